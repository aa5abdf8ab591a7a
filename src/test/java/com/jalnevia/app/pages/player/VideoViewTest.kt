/*
 * Robolectric tests for the player: a helper drives a control view's progress bar by touch and
 * then feeds it a progress update. One test records a VideoView's play-state callbacks through
 * start, pause, resume and 20 seconds of simulated time. The other checks that a list player
 * paused between prepareAsync and the main looper running is not playing. Both tests drive the
 * main looper by hand, so queued callbacks and posted work only happen at the idle calls.
 */
package com.jalnevia.app.pages.player

import android.app.Application
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.SeekBar
import com.jalnevia.app.R
import com.jalnevia.app.utils.video.AliListPlayerImpl
import com.jalnevia.app.utils.video.controller.ControlComponent
import com.jalnevia.app.utils.video.player.DefaultRenderViewFactory
import com.jalnevia.app.utils.video.player.OnStateChangeListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import splitties.init.injectAsAppCtx
import java.time.Duration

/**
 * Lays out a control view, starts a drag at 80 % of its progress bar and then gives it a playback
 * update: the bar's progress after the drag, and after the update.
 */
internal fun <V> dragThenUpdate(view: V): Pair<Int, Int> where V : View, V : ControlComponent {
    // An exact 1080 by 1080 measure and layout gives the bar a real width, and the touch position
    // is computed from it; without layout bar.width is 0 and the touch would land at x 0.
    val screen = View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY)
    view.measure(screen, screen)
    view.layout(0, 0, 1080, 1080)
    val bar = view.findViewById<SeekBar>(R.id.sb_progress)!!
    view.setProgress(15_000, 1_000)
    // A down event at 80 % of the bar's width, e.g. x 800 for a bar 1000 px wide; y 1 keeps it
    // just inside the top edge.
    bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, bar.width * 0.8f, 1f, 0))
    val dragged = bar.progress
    // Same first argument, new second one: comparing the two readings shows whether an update
    // overwrites the position the drag set.
    view.setProgress(15_000, 2_000)
    return dragged to bar.progress
}

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VideoViewTest {

    @Test
    fun urlPlaysThroughPauseAndResumeToCompletion() {
        // Registers the Robolectric application as splitties' appCtx before any player object is
        // built.
        val context = RuntimeEnvironment.getApplication().apply { injectAsAppCtx() }
        val states = mutableListOf<Int>()
        val videoView = VideoView(context).apply {
            setLooping(false)
            setPlayerLocation(1)
            setRenderViewFactory(DefaultRenderViewFactory(0))
            setVideoController(VideoController(context))
            setOnStateChangeListener(object : OnStateChangeListener {
                override fun onPlayerStateChanged(playerState: Int) {}
                // Only play states are recorded; player-state changes are ignored.
                override fun onPlayStateChanged(playState: Int) { states += playState }
            })
        }
        val looper = shadowOf(Looper.getMainLooper())

        videoView.setUrl("http://127.0.0.1/video/1.m3u8", mapOf("key" to "1"))
        videoView.start()
        looper.idle()
        assertEquals(listOf(1, 2, 3), states)

        // Each step is followed by its own looper pass, so pause must add exactly one 4 and resume
        // exactly one 3.
        videoView.pause()
        looper.idle()
        videoView.resume()
        looper.idle()
        assertEquals(listOf(1, 2, 3, 4, 3), states)

        // idleFor moves the simulated clock 20 s forward and runs the delayed tasks that fall due,
        // so the last recorded state must be 5 by then.
        looper.idleFor(Duration.ofSeconds(20))
        assertEquals(5, states.last())
    }

    @Test
    fun aPauseWhileTheSourcePreparesKeepsItPaused() {
        val player = AliListPlayerImpl(RuntimeEnvironment.getApplication().apply { injectAsAppCtx() })
        player.initPlayer(1)
        player.setDataSource("http://127.0.0.1/video/2.m3u8", mapOf("key" to "2"))
        player.prepareAsync()
        // pause is called before the main looper runs anything, so any work prepareAsync posted
        // there runs after it; the player must still not be playing afterwards.
        player.pause()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(player.isPlaying)
    }
}
