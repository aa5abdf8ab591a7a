package com.jalnevia.app.pages.player

import android.app.Application
import android.os.Looper
import com.jalnevia.app.utils.video.player.DefaultRenderViewFactory
import com.jalnevia.app.utils.video.player.OnStateChangeListener
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import splitties.init.injectAsAppCtx
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VideoViewTest {

    @Test
    fun urlPlaysThroughPauseAndResumeToCompletion() {
        val context = RuntimeEnvironment.getApplication().apply { injectAsAppCtx() }
        val states = mutableListOf<Int>()
        val videoView = VideoView(context).apply {
            setLooping(false)
            setPlayerLocation(1)
            setRenderViewFactory(DefaultRenderViewFactory(0))
            setVideoController(VideoController(context))
            setOnStateChangeListener(object : OnStateChangeListener {
                override fun onPlayerStateChanged(playerState: Int) {}
                override fun onPlayStateChanged(playState: Int) { states += playState }
            })
        }
        val looper = shadowOf(Looper.getMainLooper())

        videoView.setUrl("http://127.0.0.1/video/1.m3u8", mapOf("key" to "1"))
        videoView.start()
        looper.idle()
        assertEquals(listOf(1, 2, 3), states)

        videoView.pause()
        looper.idle()
        videoView.resume()
        looper.idle()
        assertEquals(listOf(1, 2, 3, 4, 3), states)

        looper.idleFor(Duration.ofSeconds(20))
        assertEquals(5, states.last())
    }
}
