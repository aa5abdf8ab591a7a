/*
 * Hosts a list player in a FrameLayout, with a render view at index 0 behind an optional
 * controller view, and keeps its own play state. setPlayerLocation must come first, since every
 * control call does nothing while there is no player. start hands the stored url and headers to
 * the player, and the player's callbacks then move the state on. setPlayState passes each change
 * to the controller and then to the listener. release returns the view to idle, so the next start
 * loads the source again.
 */
package com.jalnevia.app.pages.player

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.aliyun.player.IPlayer
import com.aliyun.player.bean.ErrorInfo
import com.aliyun.player.bean.InfoBean
import com.jalnevia.app.utils.video.AliListPlayerImpl
import com.jalnevia.app.utils.video.controller.BaseVideoController
import com.jalnevia.app.utils.video.player.OnStateChangeListener
import com.jalnevia.app.utils.video.player.PlayerManager
import com.jalnevia.app.utils.video.player.RenderViewFactory
import com.jalnevia.app.utils.video.player.VideoPlayerBase

/**
 * Plays one url at a time on the shared list player of its location, in a render view under its
 * controller, and reports play states: -1 error, 0 idle, 1 preparing, 2 prepared, 3 playing,
 * 4 paused, 5 playback completed.
 */
class VideoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private var mMediaPlayer: AliListPlayerImpl? = null
    private var mRenderViewFactory: RenderViewFactory? = null
    private var mRenderView: View? = null
    private var mVideoController: BaseVideoController? = null
    private var mOnStateChangeListener: OnStateChangeListener? = null
    private var mUrl: String? = null
    private var mHeaders: Map<String, String>? = null
    private var mIsLooping = false
    private var mCurrentPlayState = STATE_IDLE

    /**
     * Turns the player's callbacks into this view's play states; onRenderingStart and onInfo
     * change nothing.
     */
    private val mEventListener = object : VideoPlayerBase.PlayerEventListener {
        override fun onPrepared() = setPlayState(STATE_PREPARED)

        override fun onRenderingStart() {}

        override fun onInfo(info: InfoBean) {}

        override fun onCompletion() = setPlayState(STATE_PLAYBACK_COMPLETED)

        // The player's own numbers: 0 idle, 1 initialized, 2 prepared, 3 started, 4 paused,
        // 5 stopped, 6 completion, 7 error. A stop leaves the player idle; it is no completion.
        override fun onStateChanged(state: Int) {
            when (state) {
                // Mapping stopped to STATE_IDLE means the next start prepares the source again
                // rather than resuming.
                IPlayer.idle, IPlayer.stopped -> setPlayState(STATE_IDLE)
                IPlayer.initalized -> setPlayState(STATE_PREPARING)
                IPlayer.prepared -> setPlayState(STATE_PREPARED)
                IPlayer.started -> setPlayState(STATE_PLAYING)
                IPlayer.paused -> setPlayState(STATE_PAUSED)
                IPlayer.completion -> setPlayState(STATE_PLAYBACK_COMPLETED)
                IPlayer.error -> setPlayState(STATE_ERROR)
            }
        }

        override fun onError(error: ErrorInfo) = setPlayState(STATE_ERROR)
    }

    val isPlaying: Boolean
        get() = mCurrentPlayState == STATE_PLAYING

    /**
     * The player is read only while prepared, playing or paused; in any other state, or with no
     * player, both values are 0.
     */
    val currentPosition: Long
        get() = if (isInPlaybackState()) mMediaPlayer?.currentPosition ?: 0 else 0

    val duration: Long
        get() = if (isInPlaybackState()) mMediaPlayer?.duration ?: 0 else 0

    /** 0 plays on DiscoverPlayerHelper's player, any other value on VideoPlayerHelper's. */
    fun setPlayerLocation(location: Int) {
        // Each call builds a new player wrapper tied to this view's event listener and replaces
        // any earlier one.
        mMediaPlayer = AliListPlayerImpl(context).apply {
            mPlayerEventListener = mEventListener
            initPlayer(location)
        }
    }

    fun setLooping(looping: Boolean) {
        mIsLooping = looping
        // The flag is also kept in mIsLooping, because start applies it to the player again before
        // preparing.
        mMediaPlayer?.setLooping(looping)
    }

    fun setRenderViewFactory(renderViewFactory: RenderViewFactory) {
        mRenderViewFactory = renderViewFactory
    }

    fun setVideoController(controller: BaseVideoController?) {
        // The old controller's view is removed first, so at most one controller is a child;
        // passing null leaves none.
        mVideoController?.let { removeView(it) }
        mVideoController = controller
        if (controller != null) {
            controller.setMediaPlayer(this)
            addView(controller, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        }
    }

    fun setOnStateChangeListener(listener: OnStateChangeListener) {
        mOnStateChangeListener = listener
    }

    /** Header values that are null are dropped; a "key" header names the source in the list. */
    fun setUrl(url: String?, headers: Map<String, String?>) {
        mUrl = url
        mHeaders = headers.filterValues { it != null }.mapValues { it.value!! }
    }

    fun start() {
        val player = mMediaPlayer ?: return
        player.viewPause(false)
        when (mCurrentPlayState) {
            STATE_IDLE -> {
                // When the controller shows a network warning, start stops here with the state
                // still idle, so a later start tries again.
                if (mVideoController?.showNetWarning() == true) return
                addRenderView(player)
                player.setLooping(mIsLooping)
                player.setDataSource(mUrl, mHeaders)
                player.prepareAsync()
                // The state is set at once; when the player then reports initalized, setPlayState
                // sees the same state and ignores it.
                setPlayState(STATE_PREPARING)
            }
            STATE_PREPARED, STATE_PAUSED -> player.start()
        }
    }

    fun pause() {
        mMediaPlayer?.viewPause(true)
        // Only a prepared or playing player is paused; in other states only the viewPause flag
        // changes.
        if (mCurrentPlayState == STATE_PREPARED || mCurrentPlayState == STATE_PLAYING) mMediaPlayer?.pause()
    }

    fun resume() {
        mMediaPlayer?.viewPause(false)
        if (mCurrentPlayState == STATE_PREPARED || mCurrentPlayState == STATE_PAUSED) mMediaPlayer?.start()
    }

    fun seekTo(pos: Long) {
        if (isInPlaybackState()) mMediaPlayer?.seekTo(pos)
    }

    /** Leaves the source to the next start; the shared player itself stays. */
    fun release() {
        // An idle view has nothing to release, so a second call does nothing and listeners hear of
        // no change.
        if (mCurrentPlayState == STATE_IDLE) return
        mMediaPlayer?.release()
        mRenderView?.let { removeView(it) }
        mRenderView = null
        setPlayState(STATE_IDLE)
    }

    private fun addRenderView(player: VideoPlayerBase) {
        mRenderView?.let { removeView(it) }
        // The view's own factory wins over PlayerManager.config's; with neither, no render view is
        // added and mRenderView stays null. Index 0 keeps it below the controller.
        mRenderView = (mRenderViewFactory ?: PlayerManager.config?.renderFactory)
            ?.createRenderView(context, player)
            ?.also { addView(it, 0, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)) }
    }

    private fun isInPlaybackState() =
        mCurrentPlayState == STATE_PREPARED || mCurrentPlayState == STATE_PLAYING || mCurrentPlayState == STATE_PAUSED

    private fun setPlayState(playState: Int) {
        // Repeats of the current state are dropped, so the controller and listener each see a
        // change once, controller first.
        if (mCurrentPlayState == playState) return
        mCurrentPlayState = playState
        mVideoController?.setPlayState(playState)
        mOnStateChangeListener?.onPlayStateChanged(playState)
    }

    companion object {
        const val STATE_ERROR = -1
        const val STATE_IDLE = 0
        const val STATE_PREPARING = 1
        const val STATE_PREPARED = 2
        const val STATE_PLAYING = 3
        const val STATE_PAUSED = 4
        const val STATE_PLAYBACK_COMPLETED = 5
    }
}
