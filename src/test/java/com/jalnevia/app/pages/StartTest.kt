/*
 * Robolectric tests that start the app from its real manifest, with no application override,
 * against the test server that ServerRule provides. The first test follows the launcher intent
 * from SplashActivity to MainActivity. It waits for the server's tab titles and home rows, then
 * swipes to Discover. The second test checks that an exception thrown on another thread reaches
 * the handler held by MixedDelegate. Waits step the clock in 50 ms steps through server.waitUntil,
 * and texts() is used only to print what the screen shows.
 */
package com.jalnevia.app.pages

import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import com.jalnevia.app.OpenedActivities
import com.jalnevia.app.R
import com.jalnevia.app.ServerRule
import com.jalnevia.app.pages.main.MainActivity
import com.jalnevia.app.pages.main.home.HomeFragment
import com.jalnevia.app.utils.MixedDelegate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The app from its manifest: VideoApplication, the launcher activity, then the main screen. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    @get:Rule val activities = OpenedActivities()
    @get:Rule val server = ServerRule()

    /** Runs the main looper until [done] holds, giving the network calls time to answer. */
    private fun waitFor(done: () -> Boolean) = server.waitUntil(Duration.ofMillis(50), done)

    /**
     * Walks the view tree depth first and keeps the text of each TextView that is shown and not
     * blank. Other leaf views add nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() && view.isShown })
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun launcherEndsOnMainScreenWithTabsFromServer() {
        // the device id the app logs in with: a device has one, Robolectric's settings hold none
        Settings.Secure.putString(server.app.contentResolver, Settings.Secure.ANDROID_ID, "start-device")
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        val splash = activities.open(SplashActivity::class.java, launch)
        // Moves the main looper clock on by 200 ms, so the splash screen has asked for its next
        // activity before that intent is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        // Robolectric records the started intent instead of running it, so MainActivity is opened
        // from this intent by hand below.
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component?.className)

        val main = activities.open(MainActivity::class.java, next)
        val binding = main.binding
        val menu = binding.navView.menu
        // Tab titles arrive from the server. The wait ends when the pager has an adapter and the
        // third item reads "Me".
        waitFor { binding.viewPagerMain.adapter != null && menu.getItem(2).title == "Me" }
        assertEquals(listOf("Home", "Discover", "Me"), (0 until menu.size()).map { menu.getItem(it).title.toString() }.toList())

        val home = main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().first()
        // The home list counts as loaded once its inner RecyclerView has at least one child view.
        waitFor { home.binding.recyclerView.getRecyclerView().childCount > 0 }
        println("On screen: " + texts(main.window.decorView))

        // a swipe to Discover: the screen names that tab and keeps itself on, as a tap on the bar does
        binding.viewPagerMain.currentItem = 1
        assertEquals(main.getString(R.string.page_name_discover), main.getCurrentPageName())
        assertTrue(main.window.attributes.flags and WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON != 0)
    }

    @Test
    fun errorOnAnotherThreadReachesCrashCatcher() {
        // The !! throws if the app did not set MixedDelegate.instance while it started.
        val catcher = MixedDelegate.instance!!
        val appHandler = catcher.exceptionHandler
        var caught: Throwable? = null
        // Records the throwable, then passes it on to the app's own handler, so the app still
        // handles it as usual.
        catcher.exceptionHandler = { thread, t -> caught = t; appHandler.invoke(thread, t) }
        val error = IllegalStateException("worker failed")
        // join() waits for the thread to end. The uncaught handler runs on that thread before it
        // ends, so caught is set before the assertion.
        Thread { throw error }.apply { start(); join() }
        assertSame(error, caught)
    }
}
