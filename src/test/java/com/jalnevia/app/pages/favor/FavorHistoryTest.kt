package com.jalnevia.app.pages.favor

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Looper
import android.widget.TextView
import apiserver.ApiServer
import com.jalnevia.app.OpenedActivities
import com.jalnevia.app.R
import com.jalnevia.app.network.Api
import com.jalnevia.app.network.RetrofitAnce
import com.jalnevia.app.pages.history.PlayHistoryActivity
import com.jalnevia.app.pages.player.PlayerActivity
import com.jalnevia.app.utils.AccountManager
import com.jalnevia.app.utils.SharedPreferencesUtil
import com.jalnevia.app.views.EasyRecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import splitties.init.injectAsAppCtx
import java.time.Duration
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FavorHistoryTest {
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

    private fun <T> call(block: suspend Api.() -> T): T = runBlocking { RetrofitAnce.androidAPI.block() }

    private fun waitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Before
    fun login() {
        RuntimeEnvironment.getApplication().let {
            it.injectAsAppCtx()
            SharedPreferencesUtil.init(it, "hy_config", Context.MODE_PRIVATE)
        }
        AccountManager.saveToken(call { login(mapOf("deviceId" to UUID.randomUUID().toString())) }.data)
    }

    /**
     * Opens a list screen and waits for its first page of [count] rows, then loads the next page
     * after [more] adds one entry on the server (the short first page had ended load-more, so it is
     * reopened here): page 2 is empty, so the rows stay as they were, neither replaced nor page 1
     * fetched again (which would now hold one more). Then taps row 0 and
     * returns its texts (name, intro) and the content id the player was opened with.
     */
    private fun listed(activityClass: Class<out Activity>, count: Int, more: () -> Unit): List<String?> {
        val activity = activities.open(activityClass)
        val list = activity.findViewById<EasyRecyclerView>(R.id.recyclerView)!!
        waitUntil { list.adapter?.itemCount == count }
        val refresh = list.findViewById<SmartRefreshLayout>(R.id.swipeRefreshLayout)!!
        more()
        refresh.setNoMoreData(false)
        assertTrue(refresh.autoLoadMore())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        waitUntil { !refresh.isLoading }
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(count, list.adapter!!.itemCount)
        val row = list.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView
        row.performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(PlayerActivity::class.java.name, started.component!!.className)
        return listOf(row.findViewById<TextView>(R.id.tvName)!!.text.toString(),
            row.findViewById<TextView>(R.id.tvIntro)!!.text.toString(), started.getStringExtra("contentId"))
    }

    @Test
    fun favouritesListTheServersFavouritesAndOpenThePlayer() {
        call { favor(mapOf("contentId" to "1002", "state" to "1")) }
        call { favor(mapOf("contentId" to "1005", "state" to "1")) }
        val (name, _, id) = listed(FavorActivity::class.java, 2) { call { favor(mapOf("contentId" to "1007", "state" to "1")) } }
        assertEquals("Second Chance Summer", name)
        assertEquals("1005", id)
    }

    @Test
    fun historyListsThePlayedContentAndWhereItStopped() {
        call { report(mapOf("contentId" to "1004", "sectionId" to "1004003", "playedSeconds" to "12")) }
        assertEquals(listOf("Lost Signal", "Watched to EP.3", "1004"), listed(PlayHistoryActivity::class.java, 1) {
            call { report(mapOf("contentId" to "1006", "sectionId" to "1006001", "playedSeconds" to "5")) }
        })
    }
}
