// A stand-in for the zhpan indicator library's IndicatorView (not served), written for this
// project: a row of sliders, one per banner page, the selected one wider and in the checked colour.
package com.zhpan.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class IndicatorView extends View {
    /** Style 4 draws round rects; any other style draws circles of the slider height. */
    public static final int STYLE_ROUND_RECT = 4;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int normalColor = 0x80FFFFFF;
    private int checkedColor = 0xFFFFFFFF;
    private int normalWidth = 16;
    private int checkedWidth = 16;
    private int sliderHeight = 16;
    private int gap = 16;
    private int style = STYLE_ROUND_RECT;
    private int pageSize;
    private int current;

    public IndicatorView(Context context) {
        this(context, null);
    }

    public IndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSliderColor(int normal, int checked) {
        normalColor = normal;
        checkedColor = checked;
    }

    public void setSliderWidth(int normal, int checked) {
        normalWidth = normal;
        checkedWidth = checked;
    }

    public void setSliderHeight(int height) {
        sliderHeight = height;
    }

    public void setSliderGap(int sliderGap) {
        gap = sliderGap;
    }

    public void setIndicatorStyle(int indicatorStyle) {
        style = indicatorStyle;
    }

    public void setPageSize(int size) {
        pageSize = size;
        current = 0;
        requestLayout();
    }

    public void onPageSelected(int position) {
        current = position;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = pageSize <= 0 ? 0 : (pageSize - 1) * (sliderWidth(false) + gap) + sliderWidth(true);
        setMeasuredDimension(width, pageSize <= 0 ? 0 : sliderHeight);
    }

    private int sliderWidth(boolean checked) {
        if (style != STYLE_ROUND_RECT) return sliderHeight;
        return checked ? checkedWidth : normalWidth;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = 0;
        float radius = sliderHeight / 2f;
        for (int i = 0; i < pageSize; i++) {
            boolean checked = i == current;
            paint.setColor(checked ? checkedColor : normalColor);
            rect.set(left, 0, left + sliderWidth(checked), sliderHeight);
            canvas.drawRoundRect(rect, radius, radius, paint);
            left = rect.right + gap;
        }
    }
}
