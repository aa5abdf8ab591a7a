/*
 * Turns a video player's callbacks into an overlay drawn above it: play states and progress come
 * in through the ControlComponent methods, and the view switches the cover, the centre play button
 * and the info panel, and moves the seek bar. Taps on the root, the play button or the seek bar
 * reach the player only through the ControlWrapper given to attach, and the taps toggle playback
 * only after videoPlayable(true). One lazily built Timer hides the info panel three seconds after
 * the latest reset, and each reset cancels the previous task. Like and favor taps change the local
 * state and counts at once, without waiting for any answer from the host's listeners.
 */
package com.jalnevia.app.pages.player

import android.animation.Animator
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
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.res.ResourcesCompat

import com.airbnb.lottie.LottieAnimationView
import com.ctetin.expandabletextviewlibrary.ExpandableTextView
import com.jalnevia.app.R
import com.jalnevia.app.data.SectionBase
import com.jalnevia.app.utils.DebugLog
import com.jalnevia.app.utils.DensityUtil
import com.jalnevia.app.utils.click
import com.jalnevia.app.utils.config.AppConfig
import com.jalnevia.app.utils.glide.ImageLoader
import com.jalnevia.app.utils.gone
import com.jalnevia.app.utils.video.controller.ControlComponent
import com.jalnevia.app.utils.video.controller.ControlWrapper
import com.jalnevia.app.utils.video.player.PlayerUtils
import com.jalnevia.app.utils.visible

import java.text.DecimalFormat
import java.util.Timer
import java.util.TimerTask

class PlayerControlView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), ControlComponent {
    /** 控件树 */
    private val mTvTitle: TextView
    private val likeAnim: LottieAnimationView
    private val mTvContentNum: TextView
    private val tvSeekProgress: TextView
    private val tvSeekProgressTotal: TextView
    private val sbProgress: SeekBar
    private val llProgress: ViewGroup
    private val clProgress: ViewGroup
    private val ivCover: ImageView
    private val mIvPlay: ImageView
    private val ivList: ImageView
    private val ivShare: ImageView
    private val ivLike: ImageView
    private val ivBack: ImageView
    private val mClRoot: ViewGroup
    private val mClInfo: ViewGroup
    private val mTvLikeCount: TextView

    private val ivFavor: ImageView
    private val tvFavor: TextView
    private val mTvContentName: TextView
    private val mTvDescription: ExpandableTextView

    /**
     * Only stored here; getSectionId hands it back unchanged.
     */
    private var mSectionId = ""

    /** 视频单集Index */
    private var mIndex = -1


    /** 初始化展示播放器Info的index */
    private var initIndex = -100

    /** 视频能否播放*/
    private var mVideoPlayable = false


    /**
     * 视频状态
     */
    private var mPlayState = -10022

    /** 延迟收起控件树的计时器 */
    private var mDelayTimeTask: TimerTask? = null
    /**
     * Built on the first resetTimerTask call and reused after that; its tasks run on the timer's
     * own thread, not the main thread.
     */
    private val mDelayTimer by lazy { Timer() }

    /** 通过seekBar控制进度 */
    private var mFromUser = false

    /** 视频播放状态 */
    private var mIsPlay = false


    /**
     * 最爱观看状态
     * 0为未观看最爱，1为最爱观看
     */
    private var mFavorState: Int = 0
    /**
     * Called before the local toggle in onFavorClick.
     */
    private var mFavorClickListener: View.OnClickListener? = null

    /**
     * 点播视频的点赞数量
     */
    private var mLikeCount: Int = 0

    /**
     * 视频的点赞状态
     */
    private var mLikeState: Int = 0

    /**
     * 视频的最爱观看数量
     */
    private var mFavorCount: Int = 0

    /** 播放按钮的点击监听 */
    private var mPlayClickListener: View.OnClickListener? = null

    /**
     * Null until attach; until then, every toggle, seek and progress call is skipped.
     */
    private var mControlWrapper: ControlWrapper? = null

    init {
        // 初始化父页面
        View.inflate(context, R.layout.view_player_control, this)
        mTvTitle = findViewById(R.id.tvTitle)!!
        likeAnim = findViewById(R.id.like_anim)!!
        mTvContentNum = findViewById(R.id.tvContentNum)!!
        tvSeekProgress = findViewById(R.id.tv_seek_progress)!!
        tvSeekProgressTotal = findViewById(R.id.tv_seek_progress_total)!!
        sbProgress = findViewById(R.id.sb_progress)!!
        llProgress = findViewById(R.id.ll_progress)!!
        clProgress = findViewById(R.id.cl_progress)!!
        ivCover = findViewById(R.id.img_bg)!!
        mIvPlay = findViewById(R.id.ivPlay)!!
        ivList = findViewById(R.id.ivList)!!
        ivShare = findViewById(R.id.ivShare)!!
        ivLike = findViewById(R.id.ivLike)!!
        ivBack = findViewById(R.id.ivBack)!!
        mClRoot = findViewById(R.id.clRoot)!!
        mClInfo = findViewById(R.id.cl_info)!!
        mTvLikeCount = findViewById(R.id.tvLike)!!

        ivFavor = findViewById(R.id.ivFavor)!!
        tvFavor = findViewById(R.id.tvFavor)!!
        mTvContentName = findViewById(R.id.tvContentName)!!
        mTvDescription = findViewById(R.id.tvDescription)!!
        // Uses the configured text when i18n and its field are non-null, and the bundled string
        // resource otherwise.
        findViewById<TextView>(R.id.tvShare)!!.text =
            AppConfig.i18n?.default_share ?: context.resources.getString(R.string.default_share)
        findViewById<TextView>(R.id.tvList)!!.text =
            AppConfig.i18n?.default_list ?: context.resources.getString(R.string.default_list)
        // Only swaps the bar's look; the listener returns false, so the SeekBar still handles the
        // touch itself.
        sbProgress.setOnTouchListener(::onSeekbarTouch)
        clProgress.setOnTouchListener(object : OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent): Boolean {
                setSeekbarStyle(event)
                val rect = Rect()
                sbProgress.getHitRect(rect)
                // Widens the bar's touch zone. With a hit rect from 1000 to 1030, a touch at y=600
                // (400 above) is forwarded, while one at y=400 (600 above) is refused.
                if (event.y < rect.top - 500 || event.y > rect.bottom + 500) {
                    return false
                }
                // Pins the copied event to the bar's vertical centre and clamps x to the bar's
                // width. With left 40 and width 600, an event.x of 20 becomes 0 and an event.x of
                // 700 becomes 600.
                val y = rect.top.toFloat() + rect.height() / 2
                var x = event.x - rect.left
                x = if (x < 0) 0f else x.coerceAtMost(rect.width().toFloat())

                val me = MotionEvent.obtain(
                    event.downTime,
                    event.eventTime, event.action, x, y, event.metaState
                )
                // Forwards the copied event, then recycles it once the bar has consumed it.
                return sbProgress.onTouchEvent(me).also { me.recycle() }
            }
        })
        mClRoot.setOnClickListener { onRootClick(it) }
        mIvPlay.setOnClickListener { onPlayClick(it) }

        ivFavor.setOnClickListener { onFavorClick(it) }
        setOnSeekBarChangeListener()
        findViewById<View>(R.id.viewExpandParent)!!.setOnClickListener { onExpandClick(it) }
    }

    private fun onSeekbarTouch(v: View?, event: MotionEvent): Boolean {
        setSeekbarStyle(event)
        return false
    }

    /**
     * When paused and playable, the tap is about to start playback, so the hide timer starts. In
     * any other case the timer stops and the panel stays shown. The host listener runs even when
     * nothing is playable.
     */
    private fun onPlayClick(view: View) {
        if (!mIsPlay && mVideoPlayable) {
            mIvPlay.visibility = VISIBLE
            resetTimerTask()
        } else {
            mDelayTimeTask?.cancel()
            mClInfo.visibility = VISIBLE
            mIvPlay.visibility = VISIBLE
        }
        if (mVideoPlayable) {
            mControlWrapper?.togglePlay()
        }
        mPlayClickListener?.onClick(mIvPlay)
    }

    /**
     * Like onPlayClick, but the non-starting branch leaves visibility alone. The host still
     * receives mIvPlay rather than the root view.
     */
    private fun onRootClick(view: View) {
        if (!mIsPlay && mVideoPlayable) {
            mIvPlay.visibility = VISIBLE
            resetTimerTask()
        } else {
            mDelayTimeTask?.cancel()
        }
        if (mVideoPlayable) {
            mControlWrapper?.togglePlay()
        }
        mPlayClickListener?.onClick(mIvPlay)
    }

    /**
     * The host listener sees the old state. For example, state 0 with count 5 becomes state 1 with
     * count 6, and state 1 with count 0 goes to -1, which setFavorCount clamps to 0.
     */
    private fun onFavorClick(view: View) {
        mFavorClickListener?.onClick(ivFavor)
        val oldState = mFavorState
        var favorCount = mFavorCount
        if (oldState == 0) {
            favorCount += 1
        } else {
            favorCount -= 1
        }
        setFavorState(if (oldState == 0) 1 else 0)
        setFavorCount(favorCount)
    }

    private fun onExpandClick(view: View) {
        mTvDescription.setCurrStatus(null)
    }

    /**
     * The hide timer is only restarted while playing. Unliking swaps the icon at once, while
     * liking waits for the animation to end. Either way the count moves by one, for example 9
     * becomes 10, and setLikeCount clamps it at 0.
     */
    private fun onLikeClick(listener: OnClickListener?, view: View) {
        if (mIsPlay) {
            resetTimerTask()
        }
        if (mLikeState == 1) {
            mLikeState = 0
            ivLike.setImageResource(R.mipmap.ic_follow)
            setLikeCount(mLikeCount - 1)
        } else {
            mLikeState = 1
            setLikeCount(mLikeCount + 1)
            likeAnim.visibility = VISIBLE
            likeAnim.playAnimation()
            // Each like adds a fresh listener, and onAnimationEnd removes all of them.
            likeAnim.addAnimatorListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                    likeAnim.visibility = GONE
                    // 结束动画回调后图片再变化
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
        // 将点击监听回调交给外部
        listener?.onClick(view)
    }

    private fun setOnSeekBarChangeListener() {
        sbProgress.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Only user drags update the time label and call start; the actual seek waits for
                // onStopTrackingTouch.
                if (fromUser) {
                    if (!mFromUser) {
                        mFromUser = true
                    }
                    tvSeekProgress.text = getTime(progress)
                    seekBar?.progress = progress
                    mControlWrapper?.start()
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                // Shows the drag time label and cancels the hide timer, so the panel stays up
                // while dragging.
                llProgress.visibility = VISIBLE
                mDelayTimeTask?.cancel()
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                // Clearing the flag lets setProgress move the bar again. Progress is in
                // milliseconds because setProgress sets max to the duration.
                mFromUser = false
                llProgress.visibility = GONE
                resetTimerTask();
                seekBar?.let {
                    mControlWrapper?.seekTo(it.progress)
                }
            }
        })
    }

    /**
     * A press switches to the seeked drawable, the big thumb and a 7dp bar, and a release restores
     * the normal drawable, the medium thumb and a 3dp bar. The old bounds are copied over so the
     * new drawable draws in place before the next layout. The height setters exist only from API
     * 29.
     */
    private fun setSeekbarStyle(event: MotionEvent) {
        when (event.action) {
            MotionEvent.ACTION_UP -> {
                val bounds = sbProgress.progressDrawable?.bounds
                sbProgress.setProgressDrawable(
                    ResourcesCompat.getDrawable(
                        resources,
                        R.drawable.seekbar_style,
                        null
                    )
                )
                sbProgress.thumb = ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.bg_shape_circle_medium,
                    null
                )
                if (bounds != null) {
                    sbProgress.progressDrawable?.bounds = bounds
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    sbProgress.minHeight = DensityUtil.dp2px(3f)
                    sbProgress.maxHeight = DensityUtil.dp2px(3f)
                }
            }
            MotionEvent.ACTION_DOWN -> {
                val bounds = sbProgress.progressDrawable?.bounds
                sbProgress.setProgressDrawable(
                    ResourcesCompat.getDrawable(
                        resources,
                        R.drawable.seekbar_style_seeked,
                        null
                    )
                )
                sbProgress.thumb = ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.bg_shape_circle_big,
                    null
                )
                if (bounds != null) {
                    sbProgress.progressDrawable?.bounds = bounds
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    sbProgress.minHeight = DensityUtil.dp2px(7f)
                    sbProgress.maxHeight = DensityUtil.dp2px(7f)
                }
            }
        }
    }

    /**
     * For example, 999 gives "999", 1234 gives "1.2K" and 2500000 gives "2.5M". DecimalFormat uses
     * the default locale's decimal separator. Negative values would fall into the first branch,
     * but the callers clamp them first.
     */
    private fun formatLikeCount(count: Int): String {
        return if (count < 1000) {
            //小于1K
            "$count"
        } else if (count in 1000..999999) {
            //大于1K小于1M（999,999）
            "${DecimalFormat("#0.0").format(count / 1000f)}K"
        } else {
            // 大于1M
            "${DecimalFormat("#0.0").format(count / 1000000f)}M"
        }
    }

    /**
     * @param time 单位毫秒
     */
    private fun getTime(time: Int): String {
        // For example, 125000 ms gives seconds 5 and minutes 2, which format as "02:05". Minutes
        // do not wrap at 60, so 3900000 ms gives "65:00".
        val second: String = ((time / 1000) % 60).toString()
        val minute: String = (time / 60000).toString()
        return "${if (minute.toInt() < 10) "0$minute" else minute}:${if (second.toInt() < 10) "0$second" else second}"
    }

    /**
     * 状态变更
     */
    private fun playStatus(isPlay: Boolean) {
        // Returning early means the timer is reset only on a change to playing, not on each call.
        if (mIsPlay == isPlay) return
        mIsPlay = isPlay
        if (mIsPlay) {
            resetTimerTask()
        }
    }

    /**
     * 定时隐藏
     */
    private fun resetTimerTask() {
        // Cancels the pending task first so that only the newest one hides the panel after 3000
        // ms.
        mDelayTimeTask?.cancel()
        mDelayTimeTask = null
        mDelayTimeTask = object : TimerTask() {
            override fun run() {
                // 延迟回调不在主线程中。所以隐藏控制树操作交给主线程
                mClRoot.post { hideClInfo() }
            }
        }
        mDelayTimer.schedule(mDelayTimeTask, 3 * 1000.toLong())
    }

    private fun hideClInfo() {
        // Runs on the main thread by way of mClRoot.post.
        if (mClInfo.visibility == VISIBLE)
            mClInfo.visibility = GONE
    }

    override fun attach(controlWrapper: ControlWrapper) {
        mControlWrapper = controlWrapper
    }

    override fun onPlayerStateChanged(playerState: Int) {

    }

    /**
     * 播放状态变化更新UI
     */
    override fun onPlayStateChanged(playState: Int) {
        // onPlayStateChanged returns early on a repeat, so every branch below runs at most once
        // per state change.
        if (mPlayState == playState) return
        mPlayState = playState
        // mIsPlay is updated before the switch, so only STATE_PLAYING counts as playing.
        playStatus(playState == VideoView.STATE_PLAYING)
        when (playState) {
            // The idle-like states show the cover and the info panel again.
            VideoView.STATE_IDLE, VideoView.STATE_PREPARING, VideoView.STATE_PREPARED -> {
                // The log includes hashCode so that overlays on different pages can be told apart.
                DebugLog.e("STATE_IDLE ${hashCode()}  index =$mIndex")
                ivCover.visibility = VISIBLE
                mClInfo.visible()
            }
            VideoView.STATE_PLAYING -> {
                DebugLog.e("STATE_PLAYING ${hashCode()}  index =$mIndex")
                // 正在播放时，尝试隐藏中间的大播放按钮
                ivCover.visibility = GONE
                mIvPlay.visibility = GONE
                // 重置计时隐藏时长
                resetTimerTask()
                // 更新进度信息
                mControlWrapper?.startProgress()
            }
            VideoView.STATE_PAUSED -> {
                DebugLog.e("STATE_PAUSED ${hashCode()}  index =$mIndex")
                // The play button is left as it was, so a paused overlay keeps whatever
                // onPlayClick showed.
                ivCover.visibility = GONE
            }
            VideoView.STATE_ERROR -> {
                DebugLog.e("STATE_ERROR ${hashCode()}  index =$mIndex")
                Toast.makeText(context, R.string.net_error, Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * 锁定状态变化
     */
    override fun onLockStateChanged(isLocked: Boolean) {

    }

    override fun onVisibilityChanged(isVisible: Boolean, anim: Animation?) {
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops a pending hide from posting after detach. Nulling the task lets initialIndex start
        // a new timer after the view is attached again.
        mDelayTimeTask?.cancel()
        mDelayTimeTask = null
    }

    override fun getView(): View {
        return this
    }

    /**
     * 当前播放的进度变更,单位毫秒
     */
    override fun setProgress(duration: Int, position: Int) {
        // Max and position are only applied when both are positive, and position not while the user
        // drags, but duration() below still sets max and the total label even for 0.
        if (duration > 0 && position > 0) {
            // For example, duration 60000 with position 15000 places the thumb at a quarter,
            // unless a drag is in progress.
            sbProgress.max = duration
            if (!mFromUser) sbProgress.progress = position
        }
        duration(duration)
    }

    fun duration(duration: Int) {
        // Takes milliseconds, the same unit as getTime and seekTo.
        sbProgress.max = duration
        tvSeekProgressTotal.text = getTime(duration)
    }

    fun setOnLikeClickListener(onClickListener: OnClickListener?) {
        // Until this is called, ivLike has no click handling; once set, a null listener still
        // toggles the like locally.
        ivLike.setOnClickListener { v ->
            onLikeClick(onClickListener, v)
        }
    }

    fun setOnPlayClickListener(onClickListener: OnClickListener?) {
        mPlayClickListener = onClickListener
    }

    fun setContentName(name: String) {
        // Clears the title line and puts the name in the content-name view instead.
        mTvTitle.text = ""
        mTvContentName.text = name
    }

    fun setContentNum(number: String) {
        mTvContentNum.text = number
    }

    fun setDescription(name: String) {
        mTvDescription.setContent(name)
    }

    fun setOnShareClickListener(onClickListener: OnClickListener?) {
        // click is a project helper; the host receives the tapped view.
        ivShare.click {
            onClickListener?.onClick(it)
        }
    }

    fun setOnDirClickListener(onClickListener: OnClickListener?) {
        ivList.click {
            onClickListener?.onClick(it)
        }
    }

    fun setOnBackClickListener(onClickListener: OnClickListener?) {
        ivBack.click {
            onClickListener?.onClick(it)
        }
    }

    fun setOnFavorClickListener(onClickListener: OnClickListener?) {
        mFavorClickListener = onClickListener
    }

    fun setSectionId(sectionId: String) {
        mSectionId = sectionId
    }

    fun getSectionId(): CharSequence {
        return mSectionId
    }

    fun setLikeState(likeState: Int) {
        // Any value other than 1 shows the unselected icon.
        mLikeState = likeState
        if (mLikeState == 1) {
            ivLike.setImageResource(R.mipmap.ic_follow_selected)
        } else {
            ivLike.setImageResource(R.mipmap.ic_follow)
        }
    }

    fun setLikeCount(count: Int?) {
        // Null and negative counts both become 0 before formatting.
        var safeNumber = count ?: 0
        if (safeNumber < 0) {
            safeNumber = 0
        }
        mLikeCount = safeNumber
        mTvLikeCount.text = formatLikeCount(mLikeCount)
    }

    fun setFavorState(state: Int) {
        mFavorState = state
        if (mFavorState == 1) {
            ivFavor.setImageResource(R.mipmap.ic_favor_selected)
        } else {
            ivFavor.setImageResource(R.mipmap.ic_favor)
        }
    }

    fun setFavorCount(count: Int?) {
        var safeNumber = count ?: 0
        if (safeNumber < 0) {
            safeNumber = 0
        }
        mFavorCount = safeNumber
        tvFavor.text = formatLikeCount(mFavorCount)
    }

    fun setCover(url: String?) {
        // 给一个空链接不加载
        if (url != null && url.isEmpty()) return
        val screenWidth = resources.displayMetrics.widthPixels
        val wm = splitties.init.appCtx
            .getSystemService(Context.WINDOW_SERVICE) as WindowManager?
        val screenHeight = wm?.run {
            val point = Point()
            // 如果要全屏幕显示，使用realSize
            defaultDisplay.getRealSize(point)
            point.y
        } ?: -1

        // 当前未获取到更优良的navigationBar高度获取方法，暂时先采用隐藏后的结果，以规避这块区域的展示
        val fitHeight = screenHeight - PlayerUtils.getNavigationBarHeight(context)
        val fitNavigationHeight = fitHeight - PlayerUtils.getNavigationBarHeight(context)
        ImageLoader.loadImageFitScreen(
            ivCover,
            url,
            fitNavigationHeight,
            screenWidth
        )

    }

    /**
     * 初始化当前控件显示的Info信息
     */
    fun initialIndex(index: Int) {
        // -1 and a repeat of the last index are ignored. The timer starts only if no task has been
        // scheduled since the view was created or last detached.
        if (index == -1) return
        if (initIndex == index) return
        initIndex = index
        mClInfo.visibility = VISIBLE
        if (mDelayTimeTask == null) {
            resetTimerTask()
        }
    }

    fun setIndex(index: Int) {
        mIndex = index
    }

    fun showControlView() {
        // Hides the centre play button and shows the info panel, without touching the timer.
        mIvPlay.gone()
        mClInfo.visible()
    }

    fun updateUi(videoInfo: SectionBase) {
        // Null counts become 0 through the setters, and null states default to 0.
        setLikeCount(videoInfo.userLikeCount)
        setLikeState(videoInfo.userLikeState ?: 0)
        setFavorCount(videoInfo.favoriteCount)
        setFavorState(videoInfo.userFavoriteState ?: 0)
        setDescription(videoInfo.description ?: "")
    }

    /**
     * 设置能否播放视频
     */
    fun videoPlayable(videoPlayable: Boolean) {
        // Gates togglePlay in both tap handlers; it has no effect on seeking.
        mVideoPlayable = videoPlayable
    }
}
