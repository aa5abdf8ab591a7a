/*
 * Drives the overlay for one video item in a discover feed: a cover image, a play icon, a seek bar
 * with a time readout, and like, favor, share and list buttons. The player pushes updates in
 * through the ControlComponent callbacks (onPlayStateChanged, setProgress) once attach has
 * supplied a ControlWrapper. Root taps and finished drags go back out through that wrapper as
 * togglePlay and seekTo. The mFromUser flag is shared by the seek-bar listeners, the touch
 * handler, currentDuration and setProgress, and it stops player progress from moving the thumb
 * while a finger is dragging it. Like and favor counts are changed locally on click, and the
 * outside listener is only told about the tap.
 */
package com.jalnevia.app.pages.main.discover

import android.animation.Animator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Point
import android.graphics.Rect
import android.os.Build
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible

import com.airbnb.lottie.LottieAnimationView
import com.ctetin.expandabletextviewlibrary.ExpandableTextView
import com.jalnevia.app.R
import com.jalnevia.app.utils.DebugLog
import com.jalnevia.app.utils.DensityUtil
import com.jalnevia.app.utils.click
import com.jalnevia.app.utils.config.AppConfig
import com.jalnevia.app.utils.glide.ImageLoader
import com.jalnevia.app.pages.player.VideoView
import com.jalnevia.app.utils.video.DiscoverPlayerHelper
import com.jalnevia.app.utils.video.controller.ControlComponent
import com.jalnevia.app.utils.video.controller.ControlWrapper
import com.jalnevia.app.utils.video.player.PlayerUtils

import java.text.DecimalFormat

/**
 * Suppresses the lint warning about touch listeners that never call performClick; sbProgress and
 * llSeekBar both get raw touch listeners in init.
 */
@SuppressLint("ClickableViewAccessibility")
class DiscoverControlView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
                                                    defStyleAttr: Int = 0)
    : FrameLayout(context, attrs, defStyleAttr), ControlComponent {
    /**
     * Assigned in the second init block, after the first init has inflated the layout.
     */
    private val tvDescription: ExpandableTextView
    private val tvPositive: TextView

    /**
     * 真实播放时长
     */
    private var mCurrentDuration = 0

    /**
     * -1 ERROR
     * 0/1/2 IDLE
     * 3 PLAYING
     * 4 PAUSED
     */
    private var mPlayState = 0

    /**
     * Stays null until attach is called; every use goes through ?., so taps and seeks before that
     * do nothing.
     */
    private var mControlWrapper: ControlWrapper? = null

    /**
     * 判断是否播放
     */
    private var mIsPlay = false

    /**
     * 判断是否显示封面，仅在未播放且没有进度时显示
     */
    private var mShowCover = true

    /**
     * Must stay above the property initializers below, because Kotlin runs initializers and init
     * blocks in textual order; if the inflate ran later, findViewById would return null and each
     * !! would throw.
     */
    init {
        View.inflate(context, R.layout.view_discover_control, this)
    }

    private val mRootView: ViewGroup = findViewById(R.id.cl_root)!!
    private val mIvPlay: ImageView = findViewById(R.id.ivPlay)!!
    private val ivDir: ImageView = findViewById(R.id.ivDir)!!
    private val tvName: TextView = findViewById(R.id.tvName)!!
    private val llProgress: ViewGroup = findViewById(R.id.ll_progress)!!
    private val llSeekBar: ViewGroup = findViewById(R.id.cl_progress)!!
    private val sbProgress: SeekBar = findViewById(R.id.sb_progress)!!
    private val likeAnim: LottieAnimationView = findViewById(R.id.like_anim)!!
    private val tvSeekProgress: TextView = findViewById(R.id.tv_seek_progress)!!
    private val tvSeekProgressTotal: TextView = findViewById(R.id.tv_seek_progress_total)!!
    private val ivCover: ImageView = findViewById(R.id.img_bg)!!
    private val ivLike: ImageView = findViewById(R.id.ivLike)!!
    private val mTvLikeCount: TextView = findViewById(R.id.tvLike)!!
    private val ivFavor: ImageView = findViewById(R.id.ivFavor)!!
    private val tvFavor: TextView = findViewById(R.id.tvFavor)!!
    private val ivShare: ImageView = findViewById(R.id.ivShare)!!

    private var mLikeCount = 0
    private var mFavorCount = 0

    private var mLikeState = 0 // 0:未喜欢 1:已喜欢
    private var mFavorState = 0 // 0:未收藏 1:已收藏
    /**
     * Last cover URL passed to setCover, used to skip reloading the same image.
     */
    private var mUrl: String? = null

    private var mContentId: String = ""
    private var mSectionId = ""
    /**
     * True while the user drags the seek bar; set in onProgressChanged and cleared on stop
     * tracking or on ACTION_UP/ACTION_CANCEL.
     */
    private var mFromUser: Boolean = false
    private var mHasMediaUrl: Boolean = false
    private var mCurrentPlayId: String = ""
    /**
     * Read only by the debug log lines in onPlayStateChanged.
     */
    private var mIndex: Int = -1

    /**
     * Called by the favor button before the local count and state flip, so at that moment
     * mFavorState still holds the old value.
     */
    private var mFavorClickListener: OnClickListener? = null

    init {
        tvDescription = findViewById(R.id.tvDescription)!!
        tvPositive = findViewById(R.id.tvPositive)!!
        val tvShare = findViewById<TextView>(R.id.tvShare)!!
        // Falls back to the bundled string resource when AppConfig.i18n or its field is null; the
        // same pattern applies to the two labels below.
        tvShare.text = AppConfig.i18n?.default_share ?: context.resources.getString(R.string.default_share)
        val tvList = findViewById<TextView>(R.id.tvList)!!
        tvList.text = AppConfig.i18n?.default_list ?: context.resources.getString(R.string.default_list)
        tvPositive.text = AppConfig.i18n?.discover_button_positive ?: context.resources.getString(
                R.string.discover_button_positive)
        // Returns false so the SeekBar still handles the event itself; the listener only switches
        // the thick/thin style.
        sbProgress.setOnTouchListener { _, event ->
            setSeekbarStyle(event)
            false
        }
        // Lets touches on the surrounding container drive the seek bar, so the finger does not
        // have to land on the thin bar.
        llSeekBar.setOnTouchListener(View.OnTouchListener { _, event ->
            setSeekbarStyle(event)
            val rect = Rect()
            sbProgress.getHitRect(rect)

            //增大 SeekBar 上下触摸的范围
            val top = 500
            val bottom = 500
            // Accepts y within 500 of the bar's hit rect; with a rect from top 40 to bottom 60,
            // any y from -460 to 560 is forwarded.
            if (event.y in (rect.top - top).toFloat()..(rect.bottom + bottom).toFloat()) {
                // The forwarded event is pinned to the bar's vertical middle, and x is shifted to
                // the bar's left edge and clamped; with left 16 and width 300, an event at x 5
                // becomes -11 and is clamped to 0.
                val y = (rect.top + rect.height() / 2).toFloat()
                var x = event.x - rect.left
                if (x < 0) {
                    x = 0f
                } else if (x > rect.width()) {
                    x = rect.width().toFloat()
                }
                // The copy keeps the original times and action; it is recycled after the SeekBar
                // has consumed it, and the SeekBar's result decides whether the container consumes
                // the touch.
                val me = MotionEvent.obtain(event.downTime, event.eventTime, event.action, x, y,
                                            event.metaState)
                return@OnTouchListener sbProgress.onTouchEvent(me).also { me.recycle() }
            } else {
                return@OnTouchListener false
            }
        })
        // A tap anywhere on the root toggles play/pause through the wrapper.
        mRootView.setOnClickListener {
            mControlWrapper?.togglePlay()
        }
        ivFavor.setOnClickListener {
            mFavorClickListener?.onClick(ivFavor)

            // Optimistic toggle: with state 0 and count 5, the tap gives state 1 and count 6; a
            // second tap returns to 0 and 5.
            val isFavor = mFavorState == 0
            mFavorCount = if (isFavor) mFavorCount.inc() else mFavorCount.dec()
            setFavorState(if (isFavor) 1 else 0)
            setFavorCount(mFavorCount)
        }
        setOnSeekBarChangeListener()

        val parent = findViewById<View>(R.id.viewExpandParent)!!
        parent.setOnClickListener {
            tvDescription.setCurrStatus(null)
        }

        // Set to a value outside the states listed above, so the first real state passes the
        // equality check in onPlayStateChanged.
        mPlayState = -10022
    }

    /**
     * Below 1000 the number is shown as is; 1530 becomes "1.5K" and 2500000 becomes "2.5M".
     * Negative values take the first branch.
     */
    private fun formatLikeCount(count: Int): String {
        return when {
            count < 1000 -> "${count}"
            count in 1000..999999 -> "${DecimalFormat("#0.0").format(count / 1000f)}K"
            else -> "${DecimalFormat("#0.0").format(count / 1000000f)}M"
        }
    }

    fun showCover(show: Boolean?) {

    }

    fun setOnPlayClickListener(listener: OnClickListener?) {

    }

    /**
     * Called with the playback position; moves the thumb only when no drag is in progress and
     * recomputes cover visibility. With mIsPlay false and position 0, the cover shows and the play
     * icon is hidden.
     */
    fun currentDuration(currentDuration: Int) {
        mCurrentDuration = currentDuration
        if (!mFromUser) {
            sbProgress.progress = currentDuration
        }

        // 未播放且没有进度时显示封面
        mShowCover = !mIsPlay && mCurrentDuration <= 0
        if (mCurrentDuration == 0) {
            mIvPlay.visibility = GONE
        }
        if (mShowCover) {
            // The visibility checks avoid setting a value the view already has.
            if (ivCover.visibility != View.VISIBLE) ivCover.visibility = VISIBLE
        } else {
            if (ivCover.visibility != View.GONE) ivCover.visibility = View.GONE
        }
    }

    fun currentPlayId(id: String) {
        mCurrentPlayId = id
    }

    /**
     * Sets the seek range and the total label; 125000 ms gives max 125000 and "02:05".
     */
    fun duration(duration: Int) {
        sbProgress.max = duration
        tvSeekProgressTotal.text = getTime(duration)
    }

    /**
     * Default listener installed from init: the drag shows the time bubble, the label follows the
     * thumb, and releasing clears mFromUser, hides the bubble and seeks the player.
     */
    fun setOnSeekBarChangeListener() {
        sbProgress.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                llProgress.isVisible = true
            }

            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    if (!mFromUser) {
                        mFromUser = true
                    }
                    tvSeekProgress.text = getTime(progress)
                    seekBar?.progress = progress
                }
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                mFromUser = false
                llProgress.isGone = true
                // A null SeekBar ends the callback here without seeking.
                val time = seekBar?.progress ?: return
                mControlWrapper?.seekTo(time)
            }

        })
    }

    /**
     * Replaces the default listener entirely and forwards each callback to the given listener
     * first; it keeps the label and mFromUser handling but calls no seekTo itself, so seeking is
     * left to the passed listener.
     */
    fun setOnSeekBarChangeListener(onSeekBarChangeListener: SeekBar.OnSeekBarChangeListener?) {
        sbProgress.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                onSeekBarChangeListener?.onProgressChanged(seekBar, progress, fromUser)
                if (fromUser) {
                    if (!mFromUser) {
                        mFromUser = true
                    }
                    tvSeekProgress.text = getTime(progress)
                    seekBar?.progress = progress
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                onSeekBarChangeListener?.onStartTrackingTouch(seekBar)
                llProgress.isVisible = true
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                onSeekBarChangeListener?.onStopTrackingTouch(seekBar)
                llProgress.isGone = true
                mFromUser = false
            }

        })
    }

    fun hasUrl(has: Boolean) {
        mHasMediaUrl = has
    }

    fun getContentId(): CharSequence {
        return mContentId
    }

    fun setContentId(contentId: String) {
        mContentId = contentId
    }

    fun setOnShareClickListener(listener: OnClickListener?) {
        ivShare.click {
            listener?.onClick(it)
        }
    }

    /**
     * On ACTION_DOWN the bar scales to 3.5 times its height over 200 ms around its vertical
     * centre, and the thick drawables go on when the animation ends. ACTION_UP or ACTION_CANCEL
     * restores the thin drawables at once, hides the time bubble and clears mFromUser.
     */
    private fun setSeekbarStyle(event: MotionEvent) {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                mAction = 0
                val scaleAnimation = ScaleAnimation(1.0f, 1.0f, 1.0f, 3.5f,
                                                    Animation.RELATIVE_TO_SELF, 0.0f,
                                                    Animation.RELATIVE_TO_SELF, 0.5f)
                scaleAnimation.duration = 200
                sbProgress.startAnimation(scaleAnimation)
                scaleAnimation.setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation?) {

                    }

                    override fun onAnimationEnd(animation: Animation?) {
                        // If the finger was lifted during the 200 ms animation, the thin style
                        // already applied by ACTION_UP is kept.
                        if (mAction == 1) return

                        // A newly set drawable starts with empty bounds, so the old bounds are
                        // copied over and the bar keeps drawing in the same place until the next
                        // layout.
                        val position = sbProgress.progressDrawable?.bounds
                        sbProgress.progressDrawable = ResourcesCompat.getDrawable(resources,
                                R.drawable.seekbar_style_seeked_corner2, null)
                        sbProgress.thumb = ResourcesCompat.getDrawable(resources,
                                R.drawable.bg_shape_circle_big, null)
                        if (position != null) {
                            sbProgress.progressDrawable?.bounds = position
                        }
                        // setMinHeight/setMaxHeight exist only from API 29, so older devices get
                        // only the drawable swap.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            sbProgress.minHeight = DensityUtil.dp2px(7f)
                            sbProgress.maxHeight = DensityUtil.dp2px(7f)
                        }
                    }

                    override fun onAnimationRepeat(animation: Animation?) {

                    }

                })
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                mAction = 1
                llProgress.isGone = true
                mFromUser = false
                val position = sbProgress.progressDrawable?.bounds
                sbProgress.progressDrawable = ResourcesCompat.getDrawable(resources,
                        R.drawable.seekbar_style, null)
                sbProgress.thumb = ResourcesCompat.getDrawable(resources,
                        R.drawable.bg_shape_circle, null)
                if (position != null) {
                    sbProgress.progressDrawable?.bounds = position
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    sbProgress.minHeight = DensityUtil.dp2px(2f)
                    sbProgress.maxHeight = DensityUtil.dp2px(2f)
                }
            }
        }
    }

    /**
     * -1 until the first touch; read only by the animation end callback above.
     */
    private var mAction = -1
    // 0 => ACTION_DOWN 1 -> ACTION_UP || ACTION_CANCEL

    fun setFavorCount(favorCount: Int?) {
        // Null becomes 0, and the label goes through formatLikeCount.
        mFavorCount = favorCount ?: 0
        tvFavor.text = formatLikeCount(mFavorCount)
    }

    fun setFavorState(favorState: Int?) {
        // Any value other than 0 shows the selected icon.
        mFavorState = favorState ?: 0
        if (mFavorState == 0) {
            ivFavor.setImageResource(R.mipmap.ic_favor)
        } else {
            ivFavor.setImageResource(R.mipmap.ic_favor_selected)
        }
    }

    fun setInitialIndex(index: Int) {
        mIndex = index
    }

    /**
     * Shows the plain number, unlike the favor count, which is formatted.
     */
    fun setLikeCount(likeCount: Int?) {
        mLikeCount = likeCount ?: 0
        mTvLikeCount.text = mLikeCount.toString()
    }

    fun setLikeState(likeState: Int?) {
        mLikeState = likeState ?: 0
        // The icon is chosen from the raw argument, so null shows the unselected icon, matching
        // the stored 0.
        if (likeState == 1) {
            ivLike.setImageResource(R.mipmap.ic_follow_selected)
        } else {
            ivLike.setImageResource(R.mipmap.ic_follow)
        }
    }

    fun setOnLikeClickListener(listener: OnClickListener?) {
        // Each tap flips the like state and count locally, then calls the listener. Unliking swaps
        // the icon at once, while liking plays the Lottie animation and sets the selected icon
        // when it ends. With a count of 10, a like shows 11.
        ivLike.setOnClickListener { view ->
            if (mLikeState == 1) {
                // to unlike
                mLikeState = 0
                ivLike.setImageResource(R.mipmap.ic_follow)
                mLikeCount = mLikeCount.dec()
                setLikeCount(mLikeCount)
            } else {
                // to like
                mLikeState = 1
                mLikeCount = mLikeCount.inc()
                setLikeCount(mLikeCount)
                likeAnim.visibility = VISIBLE
                likeAnim.playAnimation()
                // A new listener is added on every like tap; it removes all listeners when the
                // animation ends so they do not pile up.
                likeAnim.addAnimatorListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        likeAnim.visibility = GONE
                        // The state is checked again because the user may have unliked before the
                        // animation finished.
                        if (mLikeState == 1) {
                            ivLike.setImageResource(R.mipmap.ic_follow_selected)
                        } else {
                            ivLike.setImageResource(R.mipmap.ic_follow)
                        }

                        likeAnim.removeAllAnimatorListeners()
                    }

                    override fun onAnimationCancel(animation: Animator) {
                    }

                    override fun onAnimationRepeat(animation: Animator) {
                    }

                })
            }
            listener?.onClick(view)
        }
    }

    fun setOnFavorClickListener(listener: OnClickListener?) {
        mFavorClickListener = listener
    }

    fun setName(name: String) {
        tvName.text = name
    }

    fun setDescription(description: String) {
        tvDescription.setContent(description)
    }

    fun setOnListClickListener(listener: OnClickListener?) {
        ivDir.click {
            listener?.onClick(it)
        }
        tvPositive.click {
            listener?.onClick(it)
        }
    }

    @SuppressLint("CheckResult")
    fun setCover(url: String?) {
        // An empty string returns here, but null passes through to the cache check; while mUrl is
        // still null, a null url also returns at the next line.
        if (url?.isEmpty() == true) return
        if (mUrl == url) return

        mUrl = url
        // Target size is the screen width by the real display height minus the navigation bar;
        // without a WindowManager the height starts from -1.
        val width = resources.displayMetrics.widthPixels
        val wm = splitties.init.appCtx.getSystemService(Context.WINDOW_SERVICE) as WindowManager?
        val screenHeight = if (wm == null) {
            -1
        } else {
            val point = Point()
            wm.defaultDisplay.getRealSize(point)
            point.y
        }
        val height = screenHeight - PlayerUtils.getNavigationBarHeight(context)
        ImageLoader.loadImageFitScreen(ivCover, url, height, width)
    }

    fun setSectionId(sectionId: String) {
        mSectionId = sectionId
    }

    /**
     * This view is both the control component and the view the player adds.
     */
    override fun getView(): View? {
        return this
    }

    override fun onVisibilityChanged(isVisible: Boolean, anim: Animation?) {

    }

    override fun onPlayerStateChanged(playerState: Int) {

    }

    /**
     * 必须是相同的ViewPager item
     */
    @SuppressLint("SetTextI18n")
    override fun onPlayStateChanged(playState: Int) {
        // Only the item whose section id matches the list player's current uid reacts, so pages
        // that are off screen ignore state changes.
        if (mSectionId != DiscoverPlayerHelper.aliListPlayer?.currentUid) return

        // Repeated states are dropped, so the branches below run once per change.
        if (mPlayState == playState) return

        mPlayState = playState
        playStatus(VideoView.STATE_PLAYING == playState)
        when (playState) {
            // Before playback starts, the cover stays visible over the empty surface.
            VideoView.STATE_IDLE, VideoView.STATE_PREPARING, VideoView.STATE_PREPARED -> {
                DebugLog.e("STATE_IDLE ${hashCode()}  index =$mIndex")
                ivCover.visibility = View.VISIBLE
            }
            VideoView.STATE_PLAYING -> {
                DebugLog.e("STATE_PLAYING ${hashCode()}  index =$mIndex")
                ivCover.visibility = GONE
                mIvPlay.visibility = GONE
                // Asks the wrapper to start pushing progress, which arrives through setProgress.
                mControlWrapper?.startProgress()
            }
            VideoView.STATE_PAUSED -> {
                DebugLog.e("STATE_PAUSED ${hashCode()}  index =$mIndex")
                ivCover.visibility = GONE
                mIvPlay.visibility = VISIBLE
            }
            VideoView.STATE_ERROR -> {
                DebugLog.e("STATE_ERROR ${hashCode()}  index =$mIndex")
                // On error only a toast is shown; the cover and the play icon keep their current
                // visibility.
                Toast.makeText(context, R.string.net_error, Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Only hides the play icon when playback starts; showing it again is done by the paused branch
     * of onPlayStateChanged.
     */
    fun playStatus(isPlaying: Boolean) {
        if (mIsPlay == isPlaying) return

        mIsPlay = isPlaying
        if (mIsPlay) mIvPlay.setVisibility(GONE)
    }

    override fun onLockStateChanged(isLocked: Boolean) {

    }

    /**
     * Converts milliseconds to mm:ss without wrapping minutes; 3725000 gives 62 minutes and 5
     * seconds, shown as "62:05".
     */
    private fun getTime(time: Int): String {
        val second = (time / 1000 % 60).toString()
        val minute = (time / 60000).toString()
        val sSecond = if (second.toInt() < 10) "0$second" else second
        val sMinute = if (minute.toInt() < 10) "0$minute" else minute
        return "$sMinute:$sSecond"
    }

    /**
     * Max and progress are set only when both are positive, and progress not while the user drags,
     * but duration() still runs, so a duration of 0 sets max to 0 and shows "00:00".
     */
    override fun setProgress(duration: Int, position: Int) {
        if (duration > 0 && position > 0) {
            sbProgress.max = duration
            if (!mFromUser) sbProgress.progress = position
        }
        // Example: (60000, 0) skips the block, yet duration() still sets max to 60000 and the
        // label to "01:00" while the thumb stays put.
        this.duration(duration)

    }

    override fun attach(controlWrapper: ControlWrapper) {
        // Until this runs, togglePlay, seekTo and startProgress are not called.
        mControlWrapper = controlWrapper
    }

    public override fun onAttachedToWindow() {
        super.onAttachedToWindow()
    }

    public override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }
}
