package com.jalnevia.app.pages.favor

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.widget.TextView
import com.jalnevia.app.OpenedActivities
import com.jalnevia.app.R
import com.jalnevia.app.ServerRule
import com.jalnevia.app.network.RetrofitAnce
import com.jalnevia.app.pages.history.PlayHistoryActivity
import com.jalnevia.app.pages.player.PlayerActivity
import com.jalnevia.app.views.EasyRecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.sun.net.httpserver.HttpServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FavorHistoryTest {
    @get:Rule val activities = OpenedActivities()
    @get:Rule val server = ServerRule()

    @Before
    fun login() = server.signIn()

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
        server.waitUntil { list.adapter?.itemCount == count }
        val refresh = list.findViewById<SmartRefreshLayout>(R.id.swipeRefreshLayout)!!
        more()
        refresh.setNoMoreData(false)
        assertTrue(refresh.autoLoadMore())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        server.waitUntil { !refresh.isLoading }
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
        server.call { favor(mapOf("contentId" to "1002", "state" to "1")) }
        server.call { favor(mapOf("contentId" to "1005", "state" to "1")) }
        val (name, _, id) = listed(FavorActivity::class.java, 2) { server.call { favor(mapOf("contentId" to "1007", "state" to "1")) } }
        assertEquals("Second Chance Summer", name)
        assertEquals("1005", id)
    }

    @Test
    fun historyListsThePlayedContentAndWhereItStopped() {
        server.call { report(mapOf("contentId" to "1004", "sectionId" to "1004003", "playedSeconds" to "12")) }
        assertEquals(listOf("Lost Signal", "Watched to EP.3", "1004"), listed(PlayHistoryActivity::class.java, 1) {
            server.call { report(mapOf("contentId" to "1006", "sectionId" to "1006001", "playedSeconds" to "5")) }
        })
    }

    /**
     * Opens a list screen on its one row, then loads more twice from a server whose first answer
     * fails and whose second has no items: each load ends, and both ask for page 2.
     */
    private fun loadMoreAfterFailedAndItemlessAnswers(activityClass: Class<out Activity>) {
        val list = activities.open(activityClass).findViewById<EasyRecyclerView>(R.id.recyclerView)!!
        server.waitUntil { list.adapter?.itemCount == 1 }
        val refresh = list.findViewById<SmartRefreshLayout>(R.id.swipeRefreshLayout)!!
        val pages = CopyOnWriteArrayList<String?>()
        val other = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        other.createContext("/") { ex ->
            pages += Regex("pageIndex=(\\d+)").find(ex.requestURI.query)?.groupValues?.get(1)
            val body = """{"code":0,"data":{}}""".toByteArray()
            ex.sendResponseHeaders(if (pages.size == 1) 500 else 200, body.size.toLong())
            ex.responseBody.use { it.write(body) }
        }
        other.start()
        try {
            RetrofitAnce.baseUrl = "http://127.0.0.1:${other.address.port}/"
            for (n in 1..2) {
                refresh.setNoMoreData(false)
                assertTrue(refresh.autoLoadMore())
                server.waitUntil(Duration.ofMillis(50)) { pages.size == n && refresh.state == RefreshState.None }
            }
        } finally {
            RetrofitAnce.baseUrl = "http://127.0.0.1:${server.port}/"
            other.stop(0)
        }
        assertEquals(listOf("2", "2"), pages)
        assertEquals(1, list.adapter!!.itemCount)
    }

    @Test
    fun loadsEndOnFailedAndItemlessPages() {
        server.call { favor(mapOf("contentId" to "1002", "state" to "1")) }
        loadMoreAfterFailedAndItemlessAnswers(FavorActivity::class.java)
        server.call { report(mapOf("contentId" to "1004", "sectionId" to "1004003", "playedSeconds" to "12")) }
        loadMoreAfterFailedAndItemlessAnswers(PlayHistoryActivity::class.java)
    }
}
