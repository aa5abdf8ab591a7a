package com.jalnevia.app.utils.video.controller

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.jalnevia.app.pages.player.VideoView

/**
 * Sits over a VideoView and hands its play state and, while playing, its progress (once a second)
 * to the components added to it and to setProgress.
 */
abstract class BaseVideoController : FrameLayout {

    private var mControlWrapper: ControlWrapper? = null

    /** Component to whether it is dissociate: dissociate ones are not laid inside this view and
     *  are dropped when the player goes idle. */
    private val mControlComponents = LinkedHashMap<ControlComponent, Boolean>()
    private val mHandler = Handler(Looper.getMainLooper())
    private var mIsStartProgress = false

    private val mShowProgress = object : Runnable {
        override fun run() {
            val wrapper = mControlWrapper ?: return
            val duration = wrapper.duration.toInt()
            val position = wrapper.currentPosition.toInt()
            for (component in mControlComponents.keys) component.setProgress(duration, position)
            setProgress(duration, position)
            if (wrapper.isPlaying) mHandler.postDelayed(this, 1000) else mIsStartProgress = false
        }
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    init {
        if (getLayoutId() != 0) LayoutInflater.from(context).inflate(getLayoutId(), this, true)
    }

    /** 0 inflates nothing. */
    protected abstract fun getLayoutId(): Int

    /** True keeps the player from starting. */
    abstract fun showNetWarning(): Boolean

    /** Called with each progress update, both in ms. */
    protected abstract fun setProgress(duration: Int, position: Int)

    fun setMediaPlayer(videoView: VideoView) {
        mControlWrapper = ControlWrapper(videoView, this).also { wrapper ->
            for (component in mControlComponents.keys) component.attach(wrapper)
        }
    }

    fun addControlComponent(component: ControlComponent, isDissociate: Boolean) {
        mControlComponents[component] = isDissociate
        mControlWrapper?.let { component.attach(it) }
        val view = component.getView()
        if (!isDissociate && view != null) addView(view, 0)
    }

    fun setPlayState(playState: Int) {
        for (component in mControlComponents.keys.toList()) component.onPlayStateChanged(playState)
        when (playState) {
            VideoView.STATE_IDLE -> {
                stopProgress()
                mControlComponents.entries.removeAll { it.value }
            }
            VideoView.STATE_ERROR, VideoView.STATE_PLAYBACK_COMPLETED -> stopProgress()
        }
    }

    fun startProgress() {
        if (mIsStartProgress) return
        mIsStartProgress = true
        mHandler.post(mShowProgress)
    }

    private fun stopProgress() {
        if (!mIsStartProgress) return
        mHandler.removeCallbacks(mShowProgress)
        mIsStartProgress = false
    }
}
