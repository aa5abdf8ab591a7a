package com.jalnevia.app.pages

import android.content.Intent
import android.graphics.Bitmap
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import apiserver.ApiServer
import com.jalnevia.app.OpenedActivities
import com.jalnevia.app.network.RetrofitAnce
import com.jalnevia.app.pages.main.MainActivity
import com.jalnevia.app.pages.main.home.HomeFragment
import com.jalnevia.app.utils.MixedDelegate
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/** The app from its manifest: VideoApplication, the launcher activity, then the main screen. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartTest {
    @get:Rule val activities = OpenedActivities()
    companion object {
        private lateinit var server: ApiServer

        @BeforeClass @JvmStatic
        fun startServer() {
            server = ApiServer.start(0)
            RetrofitAnce.baseUrl = "http://127.0.0.1:${server.port}/"
        }

        @AfterClass @JvmStatic
        fun stopServer() = server.stop()
    }

    /** Runs the main looper until [done] holds, giving the network calls time to answer. */
    private fun waitFor(done: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (done()) return
            Thread.sleep(25)
        }
        throw AssertionError("timed out")
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() && view.isShown })
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun launcherEndsOnMainScreenWithTabsFromServer() {
        // the device id the app logs in with: a device has one, Robolectric's settings hold none
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "start-device")
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        val splash = activities.open(SplashActivity::class.java, launch)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component?.className)

        val main = activities.open(MainActivity::class.java, next)
        val binding = main.binding
        val menu = binding.navView.menu
        waitFor { binding.viewPagerMain.adapter != null && menu.getItem(2).title == "Me" }
        assertEquals(listOf("Home", "Discover", "Me"), (0 until menu.size()).map { menu.getItem(it).title.toString() }.toList())

        val home = main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().first()
        waitFor { home.binding.recyclerView.getRecyclerView().childCount > 0 }
        val root = main.window.decorView
        println("On screen: " + texts(root))
        val shot = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(android.graphics.Canvas(shot))
        File("target/main-screen.png").outputStream().use { shot.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    @Test
    fun errorOnAnotherThreadReachesCrashCatcher() {
        val catcher = MixedDelegate.instance!!
        val appHandler = catcher.exceptionHandler
        var caught: Throwable? = null
        catcher.exceptionHandler = { thread, t -> caught = t; appHandler.invoke(thread, t) }
        val error = IllegalStateException("worker failed")
        Thread { throw error }.apply { start(); join() }
        assertSame(error, caught)
    }
}
