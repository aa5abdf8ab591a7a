/*
 * Adapts a shared Aliyun list player to VideoPlayerBase. initPlayer picks the player by location
 * and forwards its callbacks to mPlayerEventListener. setDataSource then registers the URL with
 * the matching helper under a key and moves the list player to that key. When a source is
 * prepared, it starts only if neither pause nor viewPause asked it to stay paused. Position and
 * duration are read from the last CurrentPosition info event. Because every call goes through
 * mPlayer?., calls made before initPlayer do nothing and the getters return defaults.
 */
package com.jalnevia.app.utils.video

import android.content.Context
import android.content.res.AssetFileDescriptor
import android.graphics.SurfaceTexture
import android.text.TextUtils
import android.view.Surface
import android.view.SurfaceHolder
import com.aliyun.player.AliListPlayer
import com.aliyun.player.IPlayer
import com.aliyun.player.bean.ErrorInfo
import com.aliyun.player.bean.InfoBean
import com.aliyun.player.bean.InfoCode
import com.aliyun.player.nativeclass.TrackInfo
import com.jalnevia.app.utils.video.player.VideoPlayerBase

/**
 * 阿里播放器实现
 */
class AliListPlayerImpl(context: Context?) : VideoPlayerBase() {
    /**
     * Taken from a helper object in initPlayer rather than created here, and null until then.
     */
    private var mPlayer: AliListPlayer? = null
    private var mInfoBean: InfoBean? = null
    private var context: Context? = null
    /**
     * Set only by viewPause; like isPause, it decides only what happens at the next prepared
     * callback.
     */
    private var isViewPause = false
    /**
     * Set by pause and cleared by start and setDataSource.
     */
    private var isPause = false
    private var isPrepared = false
    /**
     * Holds the last status from the state listener; isPlaying is true only when it equals
     * IPlayer.started.
     */
    private var mPlayerStatus = 0
    /**
     * A value of 0 selects DiscoverPlayerHelper and any other value selects VideoPlayerHelper, so
     * setDataSource registers URLs with the same helper whose player initPlayer took.
     */
    private var mPlayerLocation: Int = 0

    init {
        this.context = context
    }

    override fun initPlayer(location: Int) {
        mPlayerLocation = location
        mPlayer = if (location == 0) {
            DiscoverPlayerHelper.aliListPlayer
        } else {
            VideoPlayerHelper.aliListPlayer
        }
        mPlayer?.setOnPreparedListener {
            isPrepared = true
            // Keep the player paused while the view or the caller has paused it
            if (!isViewPause && !isPause) {
                mPlayer?.start()
            } else {
                mPlayer?.pause()
            }
            mPlayerEventListener?.onPrepared()
        }
        mPlayer?.setOnTrackChangedListener(object : IPlayer.OnTrackChangedListener {
            override fun onChangedSuccess(trackInfo: TrackInfo?) {
            }

            override fun onChangedFail(trackInfo: TrackInfo?, errorInfo: ErrorInfo?) {
            }

        })
        mPlayer?.setOnRenderingStartListener {
            mPlayerEventListener?.onRenderingStart()
        }
        // Only CurrentPosition events are forwarded and cached; all other info codes are dropped.
        mPlayer?.setOnInfoListener { infoBean ->
            if (infoBean?.code == InfoCode.CurrentPosition) {
                mPlayerEventListener?.onInfo(infoBean)
                mInfoBean = infoBean
            }
        }
        mPlayer?.setOnCompletionListener {
            mPlayerEventListener?.onCompletion()
        }
        mPlayer?.setOnStateChangedListener { status ->
            mPlayerEventListener?.onStateChanged(status)
            mPlayerStatus = status
        }
        mPlayer?.setOnErrorListener { info ->
            mPlayerEventListener?.onError(info)
        }
        mPlayer?.setOnLoadingStatusListener(object : IPlayer.OnLoadingStatusListener {
            override fun onLoadingBegin() {
            }

            override fun onLoadingProgress(percent: Int, netSpeed: Float) {
            }

            override fun onLoadingEnd() {
            }
        })

    }

    override fun onSurfaceChanged(surface: SurfaceTexture?, width: Int, height: Int) {
        mPlayer?.surfaceChanged()
    }

    override val isPlaying: Boolean
        get() = mPlayerStatus == IPlayer.started

    fun setOptions() {
    }

    override fun prepareAsync() {
        mPlayer?.prepare()
    }

    override fun setDataSource(url: String?, headers: Map<String, String>?) {
        // The key defaults to the URL's hash code as text, and a null URL gives "0"; a non-empty
        // "key" header overrides it.
        var key = (url?.hashCode() ?: 0).toString()
        if (headers != null) {
            if (headers.containsKey("key") && !TextUtils.isEmpty(headers["key"])) {
                key = headers["key"]!!
            }
        }

        if (mPlayerLocation == 0) {
            DiscoverPlayerHelper.addUrl(url, key)
        } else {
            VideoPlayerHelper.addUrl(url, key)
        }
        // Clears a caller pause so the prepared listener starts the new source, unless viewPause
        // is set.
        isPause = false
        // Switches the list player to the source added under this key.
        mPlayer?.moveTo(key)
    }

    override fun setDataSource(fd: AssetFileDescriptor?) {
        // Not supported
    }

    fun setDisplay(holder: SurfaceHolder?) {
        mPlayer?.setDisplay(holder)
    }

    override fun start() {
        isPause = false
        mPlayer?.start()
    }

    override fun pause() {
        isPause = true
        mPlayer?.pause()
    }

    fun stop() {
        mPlayer?.stop()
    }

    /**
     * Stores the flag only; it does not pause or resume current playback.
     */
    fun viewPause(pause: Boolean) {
        isViewPause = pause
    }

    override fun seekTo(timeMs: Long) {
        mPlayer?.seekTo(timeMs)
    }

    //停止播放，清楚之前缓的数据等。
    override fun reset() {
        mPlayer?.reset()
    }

    override fun release() {
    }

    override fun setVolume(leftVolume: Float, rightVolume: Float) {
        mPlayer?.setVolume(leftVolume)
    }

    /**
     * Returns the cached event's extraValue as the position, or 0 before any CurrentPosition event
     * arrives.
     */
    override val currentPosition: Long
        get() = if (mInfoBean?.code == InfoCode.CurrentPosition) mInfoBean?.extraValue ?: 0L else 0L

    /**
     * Reports 0 until the first CurrentPosition event has been cached, and only after that asks
     * the player for its duration.
     */
    override val duration: Long
        get() = if (mInfoBean?.code == InfoCode.CurrentPosition) mPlayer?.duration ?: 0L else 0L

    override val bufferedPercentage: Int
        get() = 0

    override val tcpSpeed: Long
        get() = 0

    override fun setSpeed(speed: Float) {
        mPlayer?.speed = speed
    }

    override val speed: Float
        get() = mPlayer?.speed ?: 0f

    override fun setSurface(surface: Surface?) {
        mPlayer?.setSurface(surface)
    }

    override fun setLooping(isLooping: Boolean) {
        mPlayer?.isLoop = isLooping
    }
}
