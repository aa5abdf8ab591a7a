/*
 * A FrameLayout that inflates item_banner in every constructor and wraps its BannerViewPager and
 * IndicatorView. setLifecycle must run first: it configures the pager once, binds it to the
 * Lifecycle and creates it empty. refreshData later feeds it items and skips lists that match what
 * is shown. Visibility callbacks start and stop auto-looping. Selecting a page posts its cover URL
 * on the "changeBackground" LiveEventBus channel, and clicking a page opens PlayerActivity with
 * that item's contentId.
 */
package com.jalnevia.app.pages.main.home

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.Px
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.widget.ViewPager2
import com.jalnevia.app.R
import com.jalnevia.app.constants.AppConst
import com.jalnevia.app.data.ContentItem
import com.jalnevia.app.pages.player.PlayerActivity
import com.jalnevia.app.utils.DensityUtil
import com.jalnevia.app.utils.dpToPx
import com.jalnevia.app.utils.getPrefString
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zhpan.bannerview.BannerViewPager
import com.zhpan.indicator.IndicatorView
import splitties.init.appCtx
import splitties.resources.color

class BigBannerView : FrameLayout {
    private var mImageBanner: BannerViewPager<ContentItem>? = null
    private var mIndicatorView: IndicatorView? = null
    /**
     * Set by the first setLifecycle call so that adapter setup, the lifecycle observer and the
     * callbacks are never added twice.
     */
    private var mIsInit = false

    constructor(context: Context) : super(context) {
        initViews(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initViews(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        initViews(context)
    }

    private fun initViews(context: Context) {
        val view = LayoutInflater.from(context).inflate(R.layout.item_banner, this)
        mImageBanner = view.findViewById(R.id.bannerViewPager)
        mIndicatorView = view.findViewById(R.id.indicatorView)
    }

    /**
     * Looping follows this view's own visibility: VISIBLE restarts it, while INVISIBLE and GONE
     * stop it.
     */
    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        when (visibility) {
            VISIBLE -> {
                mImageBanner?.startLoop()
            }
            INVISIBLE, GONE -> mImageBanner?.stopLoop()
        }
    }

    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)

        // Only an INVISIBLE window stops looping here; any other window visibility leaves the loop
        // as it is.
        if (visibility == View.INVISIBLE) {
            mImageBanner?.stopLoop()
        }
    }

    fun refreshData(data: List<ContentItem>?) {
        // isDifferent stays true when the pager has no data, when the new list is null or empty,
        // or when the sizes differ, so those cases always recreate the pager, even with null.
        var isDifferent = true
        // 如果数据不为空，比较新旧数据
        if (mImageBanner?.data != null && data != null && data.isNotEmpty()) {
            if (mImageBanner?.data != null && data.size == mImageBanner?.data!!.size) {
                isDifferent = false
                // Items are compared index by index on coverUrl, contentId and contentName with
                // the null-safe TextUtils.equals. For example, old [A, B] and new [A, B'] where B'
                // has another cover URL leave isDifferent true and trigger a rebuild. The labelled
                // return only skips the rest of the current item, and nothing resets the flag
                // afterwards.
                data.forEachIndexed { index, item ->
                    if (!TextUtils.equals(item.coverUrl, mImageBanner?.data?.get(index)?.coverUrl) ||
                        !TextUtils.equals(item.contentId, mImageBanner?.data?.get(index)?.contentId) ||
                        !TextUtils.equals(item.contentName, mImageBanner?.data?.get(index)?.contentName)
                    ) {
                        isDifferent = true
                        return@forEachIndexed  // 只退出当前forEach闭包
                    }
                }

            }
            if (!isDifferent) return  // 退出refreshData
        }
        // The rebuild is posted to the pager's message queue, so it runs after the current call
        // returns.
        mImageBanner?.post {
            mImageBanner?.create(data)
        }
    }

    fun setLifecycle(lifecycle: Lifecycle) {
        if (mIsInit) return
        mIsInit = true
        mImageBanner?.setAdapter(BannerImageAdapter())
        mImageBanner?.setScrollDuration(500)
        // Sets the scroll animation to 500 and the auto-loop interval to 5000.
        mImageBanner?.setInterval(5000)
        val sliderWidth = DensityUtil.dp2px(context, 11)
        val sliderHeight = DensityUtil.dp2px(context, 16)

        mImageBanner?.let {
            val language = context.getPrefString("language")
            // Right-to-left paging applies only when the stored "language" preference equals "ar"
            // ignoring case; a missing preference gives left-to-right.
            val isRtl = language != null && "ar".equals(language, ignoreCase = true)
            it.setRTLMode(isRtl)
        }

        if (AppConst.isTablet()) {
            val width = DensityUtil.screenWidth()
            // The reveal width is what remains beside a half-width page. For example, a 1600 px
            // screen gives (1600 - 800 - 40) / 2 = 380, minus 16 dp (32 px at density 2), so 348
            // px shows on each side.
            val revealWidth = (width - width / 2 - 40) / 2 - dpToPx(16)
            mImageBanner?.run {
                // scaled multi-page style
                setPageStyle(BannerViewPager.PAGE_STYLE_MULTI_PAGE_SCALE, 0.9005376f)
                setPageMargin(dpToPx(15))
                setRevealWidth(revealWidth, revealWidth)
            }
        } else {
            mImageBanner?.run {
                // scaled multi-page style
                setPageStyle(BannerViewPager.PAGE_STYLE_MULTI_PAGE_SCALE, 0.9005376f)

                setPageMargin(dpToPx(0))
                // Phones use no page margin and reveal 30 dp of each neighbouring page.
                setRevealWidth(dpToPx(30), dpToPx(30))
            }
        }
        mImageBanner?.run {
            // slide mode and indicator style codes
            setIndicatorSlideMode(4)
            setIndicatorStyle(IndicatorView.STYLE_ROUND_RECT)
            setIndicatorSliderGap(dpToPx(5))
            setIndicatorSliderWidth(sliderWidth, sliderHeight)
            setIndicatorHeight(dpToPx(3))
            setIndicatorSliderColor(
                appCtx.color(R.color.md_dark_disabled),
                appCtx.color(R.color.default_green)
            )
            // The pager's own indicator is hidden; when the layout provides indicatorView, that
            // view is handed to the pager instead.
            setIndicatorVisibility(View.GONE)
            if (mIndicatorView != null) {
                setIndicatorView(mIndicatorView)
            }
        }


        // The pager is registered as a lifecycle observer and created with no items; refreshData
        // supplies them later.
        mImageBanner?.let {
            lifecycle.addObserver(it)
            it.setLifecycleRegistry(lifecycle)
            it.create()
        }
        mImageBanner?.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                @Px positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // The bounds check keeps a position outside the current data from posting
                // anything.
                if (mImageBanner?.data != null && position < (mImageBanner?.data?.size ?: 0)) {
                    LiveEventBus.get<String>("changeBackground").post(
                        mImageBanner?.data?.get(position)?.coverUrl
                    )
                }

            }
        })
        mImageBanner?.setOnPageClickListener { clickedView, position ->
            run {
                // A missing item or contentId passes an empty id to PlayerActivity.play.
                PlayerActivity.play(context, mImageBanner?.data?.get(position)?.contentId ?: "")
            }
        }
    }
}
