/*
 * Shows an image clipped to a rounded rectangle whose four corner radii come from XML attributes,
 * and loads pictures from a URL through Glide with a default cover. init reads the radii once,
 * onLayout records the laid-out size, and onDraw clips to that size before the image is drawn, so
 * clipping starts only after the first layout. Two of the loaders also resize the view when an
 * image arrives: one keeps the image's ratio at the current width, the other applies a fixed size.
 */
package com.jalnevia.app.views

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.jalnevia.app.R
import com.jalnevia.app.data.trace.TraceContentBean
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class RoundImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private var mLeftTopRadius = 0
    private var mRightTopRadius = 0
    private var mLeftBottomRadius = 0
    private var mRightBottomRadius = 0
    private var mWidth = 0f
    private var mHeight = 0f

    init {
        init(context, attrs)
    }

    private fun init(context: Context, attrs: AttributeSet?) {
        val a = context.obtainStyledAttributes(attrs, R.styleable.RoundImageView)
        // A corner attribute of 0 counts as unset. With rIRadius 8, rIRadiusLT 0 and rIRadiusRT
        // 16, the corners end as 8, 16, 8 and 8 (top-left, top-right, bottom-left, bottom-right),
        // so one square corner cannot be requested while the shared radius is non-zero.
        val radius = a.getDimensionPixelOffset(R.styleable.RoundImageView_rIRadius, 0)
        mLeftTopRadius = a.getDimensionPixelOffset(R.styleable.RoundImageView_rIRadiusLT, 0)
        mRightTopRadius = a.getDimensionPixelOffset(R.styleable.RoundImageView_rIRadiusRT, 0)
        mLeftBottomRadius = a.getDimensionPixelOffset(R.styleable.RoundImageView_rIRadiusLB, 0)
        mRightBottomRadius = a.getDimensionPixelOffset(R.styleable.RoundImageView_rIRadiusRB, 0)
        // Corners without their own radius fall back to the shared one
        if (mLeftTopRadius == 0) {
            mLeftTopRadius = radius
        }
        if (mRightTopRadius == 0) {
            mRightTopRadius = radius
        }
        if (mLeftBottomRadius == 0) {
            mLeftBottomRadius = radius
        }
        if (mRightBottomRadius == 0) {
            mRightBottomRadius = radius
        }
        a.recycle()
    }

    @SuppressLint("DrawAllocation")
    public override fun onDraw(canvas: Canvas) {
        // mWidth and mHeight stay 0 until onLayout runs, and a view that is 12 pixels or less on
        // either side is drawn without clipping.
        if (mWidth > 12 && mHeight > 12) {
            val path = Path()
            // Path.addRoundRect takes an x and a y radius for each corner, in clockwise order from
            // top-left, so each corner value is written twice.
            val radii = floatArrayOf(
                mLeftTopRadius.toFloat(), mLeftTopRadius.toFloat(),
                mRightTopRadius.toFloat(), mRightTopRadius.toFloat(),
                mRightBottomRadius.toFloat(), mRightBottomRadius.toFloat(),
                mLeftBottomRadius.toFloat(), mLeftBottomRadius.toFloat()
            )
            path.addRoundRect(RectF(0f, 0f, mWidth, mHeight), radii, Path.Direction.CW)
            canvas.clipPath(path)
        }
        super.onDraw(canvas)
    }

    public override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        mWidth = width.toFloat()
        mHeight = height.toFloat()
    }

    public override fun onVisibilityChanged(changedView: View, visibility: Int) {
        // changedView may be this view or an ancestor, so hiding or showing a parent also sets the
        // stored lastReportTime back to 0.
        super.onVisibilityChanged(changedView, visibility)
        val traceContentBean = getTag(R.id.trace_mark)
        if (traceContentBean is TraceContentBean) {
            traceContentBean.lastReportTime = (0).toLong()
            setTag(R.id.trace_mark, traceContentBean)
        }
    }

    fun setImage(url: String?) {
        setImage(url, R.mipmap.icon_cover_default)
    }

    fun setImageFitWidth(url: String?) {
        Glide.with(this).load(url)
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    // Returning false from both callbacks lets Glide carry on with its normal
                    // handling and set the loaded drawable or the error image on this view.
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    val imageWidth = resource.intrinsicWidth
                    val imageHeight = resource.intrinsicHeight
                    if (imageWidth > 0 && imageHeight > 0) {
                        layoutParams.width = width
                        // Integer math keeps the image's ratio at the current width: a 400 by 300
                        // image in a view 1080 pixels wide gives 300 * 1080 / 400 = 810. If the
                        // view has not been laid out yet, width is 0 and the height also becomes
                        // 0.
                        layoutParams.height = imageHeight * layoutParams.width / imageWidth
                    }
                    return false
                }
            }).error(R.mipmap.icon_cover_default)
            .placeholder(R.mipmap.icon_cover_default)
            .into(this)
    }

    fun setImage(url: String?, placeHolder: Int) {
        Glide.with(this).load(url)
            .placeholder(placeHolder)
            .into(this)
    }

    /**
     * width and height are pixel sizes applied as given and truncated to Int. They take effect
     * only when a drawable with a positive intrinsic size arrives; drawables with no intrinsic
     * size leave the layout unchanged.
     */
    fun setImage(url: String?, width: Float, height: Float, placeHolder: Int = R.mipmap.icon_cover_default) {
        Glide.with(this).load(url)
            .placeholder(placeHolder)
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    val imageWidth = resource.intrinsicWidth
                    val imageHeight = resource.intrinsicHeight
                    if (imageWidth > 0 && imageHeight > 0) {
                        layoutParams.width = width.toInt()
                        layoutParams.height = height.toInt()
                    }
                    return false
                }
            }).into(this)
    }
}
