/*
 * Abstract player that a VideoView drives. Sources, surface, transport, volume and speed go in
 * through the abstract members. Events come back through the listener field, which is null until
 * set.
 */
package com.jalnevia.app.utils.video.player

import android.content.res.AssetFileDescriptor
import android.graphics.SurfaceTexture
import android.view.Surface
import com.aliyun.player.bean.ErrorInfo
import com.aliyun.player.bean.InfoBean

/**
 * The player a VideoView drives. Events go back through mPlayerEventListener.
 */
abstract class VideoPlayerBase {

    var mPlayerEventListener: PlayerEventListener? = null

    abstract fun initPlayer(location: Int)

    /**
     * RenderViewFactory passes the SurfaceTexture for a TextureView and null for a SurfaceView,
     * with the new size in px.
     */
    abstract fun onSurfaceChanged(surface: SurfaceTexture?, width: Int, height: Int)

    abstract fun prepareAsync()

    abstract fun setDataSource(url: String?, headers: Map<String, String>?)

    abstract fun setDataSource(fd: AssetFileDescriptor?)

    abstract fun start()

    abstract fun pause()

    /**
     * Milliseconds. ControlWrapper.seekTo widens its Int position to this Long.
     */
    abstract fun seekTo(timeMs: Long)

    abstract fun reset()

    abstract fun release()

    abstract fun setVolume(leftVolume: Float, rightVolume: Float)

    abstract fun setSpeed(speed: Float)

    /**
     * RenderViewFactory's listeners pass null here when the render view's surface goes away.
     */
    abstract fun setSurface(surface: Surface?)

    abstract fun setLooping(isLooping: Boolean)

    abstract val isPlaying: Boolean

    abstract val currentPosition: Long

    abstract val duration: Long

    abstract val bufferedPercentage: Int

    abstract val tcpSpeed: Long

    abstract val speed: Float

    /**
     * ErrorInfo and InfoBean are types of the underlying player library, so every listener depends
     * on that library.
     */
    interface PlayerEventListener {
        fun onPrepared()

        fun onRenderingStart()

        fun onInfo(info: InfoBean)

        fun onCompletion()

        /** The player's own state number, not a play state. */
        fun onStateChanged(state: Int)

        fun onError(error: ErrorInfo)
    }
}
