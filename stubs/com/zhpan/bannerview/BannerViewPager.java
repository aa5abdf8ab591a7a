// A stand-in for the zhpan banner library's BannerViewPager (not served), written for this
// project over androidx ViewPager2: pages from a BaseBannerAdapter, an indicator (its own or one set
// from outside), the multi-page scale style with reveal width and margin, page change callbacks,
// page clicks, and an auto loop that follows the lifecycle it is registered with.
package com.zhpan.bannerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.CompositePageTransformer;
import androidx.viewpager2.widget.MarginPageTransformer;
import androidx.viewpager2.widget.ViewPager2;

import com.zhpan.indicator.IndicatorView;

import java.util.ArrayList;
import java.util.List;

/**
 * The zhpan class's setters return the banner so that calls can be chained; the setters here
 * return nothing.
 */
public class BannerViewPager<T> extends FrameLayout implements LifecycleEventObserver {
    /** Page style 8: the pages beside the current one are scaled down by the given factor. */
    public static final int PAGE_STYLE_MULTI_PAGE_SCALE = 8;

    public interface OnPageClickListener {
        void onPageClick(View clickedView, int position);
    }

    private final ViewPager2 mViewPager;
    private final List<ViewPager2.OnPageChangeCallback> mCallbacks = new ArrayList<>();
    private IndicatorView mIndicatorView;
    private final IndicatorView mOwnIndicator;
    private BaseBannerAdapter<T> mAdapter;
    private int mInterval = 3000;
    private int mPageStyle;
    private float mPageScale = 1f;
    private int mPageMargin;
    private int mRevealLeft;
    private int mRevealRight;
    private int mIndicatorGap = -1;
    private int mIndicatorNormalWidth = -1;
    private int mIndicatorCheckedWidth = -1;
    private int mIndicatorHeight = -1;
    private int mIndicatorStyle = IndicatorView.STYLE_ROUND_RECT;
    private Integer mIndicatorNormalColor;
    private int mIndicatorCheckedColor;
    private boolean mLooping;

    private final Runnable mLoopTask = new Runnable() {
        @Override
        public void run() {
            int size = getData().size();
            if (size > 1) {
                // A looping zhpan banner reports a virtually endless page count and always moves
                // forward; here the modulo sends the last page back to the first, so that step
                // scrolls backwards across every page.
                mViewPager.setCurrentItem((mViewPager.getCurrentItem() + 1) % size, true);
                postDelayed(this, mInterval);
            }
        }
    };

    public BannerViewPager(Context context) {
        this(context, null);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new ViewPager2(context);
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mOwnIndicator = new IndicatorView(context);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        addView(mOwnIndicator, lp);
        mIndicatorView = mOwnIndicator;
        mViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                mIndicatorView.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // A finger on the banner holds the loop until the page settles
                if (state == ViewPager2.SCROLL_STATE_DRAGGING) removeCallbacks(mLoopTask);
                else if (state == ViewPager2.SCROLL_STATE_IDLE && mLooping) restartLoop();
            }
        });
    }

    public void setAdapter(BaseBannerAdapter<T> adapter) {
        mAdapter = adapter;
    }

    /** Kept for the caller; ViewPager2 scrolls at its own speed. */
    public void setScrollDuration(int duration) {
    }

    public void setInterval(int interval) {
        mInterval = interval;
    }

    public void setRTLMode(boolean rtl) {
        mViewPager.setLayoutDirection(rtl ? LAYOUT_DIRECTION_RTL : LAYOUT_DIRECTION_LTR);
    }

    public void setPageStyle(int pageStyle, float pageScale) {
        mPageStyle = pageStyle;
        mPageScale = pageScale;
    }

    public void setPageMargin(int margin) {
        mPageMargin = margin;
    }

    public void setRevealWidth(int left, int right) {
        mRevealLeft = left;
        mRevealRight = right;
    }

    /** The indicator has one slide mode: the checked slider is drawn in its own width. */
    public void setIndicatorSlideMode(int mode) {
    }

    public void setIndicatorStyle(int style) {
        mIndicatorStyle = style;
    }

    public void setIndicatorSliderGap(int gap) {
        mIndicatorGap = gap;
    }

    public void setIndicatorSliderWidth(int normalWidth, int checkedWidth) {
        mIndicatorNormalWidth = normalWidth;
        mIndicatorCheckedWidth = checkedWidth;
    }

    public void setIndicatorHeight(int height) {
        mIndicatorHeight = height;
    }

    public void setIndicatorSliderColor(int normalColor, int checkedColor) {
        mIndicatorNormalColor = normalColor;
        mIndicatorCheckedColor = checkedColor;
    }

    public void setIndicatorVisibility(int visibility) {
        mIndicatorView.setVisibility(visibility);
    }

    /** An indicator from the caller's layout replaces the banner's own. */
    public void setIndicatorView(IndicatorView indicatorView) {
        if (indicatorView == null || indicatorView == mIndicatorView) return;
        removeView(mOwnIndicator);
        mIndicatorView = indicatorView;
    }

    public void setLifecycleRegistry(Lifecycle lifecycle) {
        lifecycle.addObserver(this);
    }

    public void registerOnPageChangeCallback(ViewPager2.OnPageChangeCallback callback) {
        mCallbacks.add(callback);
        mViewPager.registerOnPageChangeCallback(callback);
    }

    public void setOnPageClickListener(OnPageClickListener listener) {
        // The zhpan class keeps the listener itself and hands it to the adapter later, so it may
        // be set before the adapter; here it is dropped when no adapter is set yet.
        if (mAdapter != null) mAdapter.mPageClickListener = listener;
    }

    public List<T> getData() {
        return mAdapter == null ? new ArrayList<>() : mAdapter.mList;
    }

    public void create() {
        create(new ArrayList<>());
    }

    /** Shows the data from its first page, which is reported selected, and starts the loop. */
    public void create(List<? extends T> data) {
        if (mAdapter == null) throw new IllegalStateException("You must set adapter for BannerViewPager");
        if (mViewPager.getAdapter() == null) setupViewPager();
        mAdapter.setData(data);
        setupIndicator();
        mViewPager.setCurrentItem(0, false);
        if (!getData().isEmpty()) {
            for (ViewPager2.OnPageChangeCallback callback : mCallbacks) callback.onPageSelected(0);
        }
        startLoop();
    }

    private void setupViewPager() {
        mViewPager.setAdapter(mAdapter);
        mViewPager.setOffscreenPageLimit(1);
        CompositePageTransformer transformer = new CompositePageTransformer();
        if (mPageMargin > 0) transformer.addTransformer(new MarginPageTransformer(mPageMargin));
        if (mPageStyle == PAGE_STYLE_MULTI_PAGE_SCALE) {
            transformer.addTransformer((page, position) -> {
                float scale = mPageScale + (1 - mPageScale) * (1 - Math.min(1f, Math.abs(position)));
                page.setScaleX(scale);
                page.setScaleY(scale);
            });
        }
        mViewPager.setPageTransformer(transformer);
        // The reveal width shows the neighbour pages at the sides
        RecyclerView recyclerView = (RecyclerView) mViewPager.getChildAt(0);
        recyclerView.setPadding(mRevealLeft + mPageMargin, 0, mRevealRight + mPageMargin, 0);
        recyclerView.setClipToPadding(false);
    }

    private void setupIndicator() {
        IndicatorView indicator = mIndicatorView;
        indicator.setIndicatorStyle(mIndicatorStyle);
        if (mIndicatorNormalColor != null) indicator.setSliderColor(mIndicatorNormalColor, mIndicatorCheckedColor);
        if (mIndicatorNormalWidth >= 0) indicator.setSliderWidth(mIndicatorNormalWidth, mIndicatorCheckedWidth);
        if (mIndicatorHeight >= 0) indicator.setSliderHeight(mIndicatorHeight);
        if (mIndicatorGap >= 0) indicator.setSliderGap(mIndicatorGap);
        indicator.setPageSize(getData().size());
    }

    public void startLoop() {
        mLooping = true;
        restartLoop();
    }

    private void restartLoop() {
        removeCallbacks(mLoopTask);
        if (getData().size() > 1) postDelayed(mLoopTask, mInterval);
    }

    public void stopLoop() {
        mLooping = false;
        removeCallbacks(mLoopTask);
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner owner, @NonNull Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_RESUME) startLoop();
        else if (event == Lifecycle.Event.ON_PAUSE || event == Lifecycle.Event.ON_DESTROY) stopLoop();
    }
}
