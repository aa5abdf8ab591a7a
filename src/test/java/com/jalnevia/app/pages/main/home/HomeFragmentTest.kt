package com.jalnevia.app.pages.main.home

import android.app.Application
import android.content.Context
import android.os.Bundle
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import apiserver.ApiServer
import com.jalnevia.app.OpenedActivities
import com.jalnevia.app.R
import com.jalnevia.app.network.RetrofitAnce
import com.jalnevia.app.pages.player.PlayerActivity
import com.jalnevia.app.utils.AccountManager
import com.jalnevia.app.utils.SharedPreferencesUtil
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.zhpan.bannerview.BannerViewPager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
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
class HomeFragmentTest {
    @get:Rule val activities = OpenedActivities()
    class Host : AppCompatActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(R.style.Theme_Hiya)
            super.onCreate(savedInstanceState)
        }
    }

    private val server = ApiServer.start(0)

    @After
    fun tearDown() = server.stop()

    private fun waitUntil(done: () -> Boolean) {
        repeat(200) {
            if (done()) return
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
        throw AssertionError("timed out")
    }

    @Test
    fun tabShowsBannerAndFeaturedRowsRefreshReloadsAndLoadMoreAppendsTheNextPage() {
        RuntimeEnvironment.getApplication().let {
            it.injectAsAppCtx()
            SharedPreferencesUtil.init(it, "hy_config", Context.MODE_PRIVATE)
        }
        AccountManager.saveToken("token")
        RetrofitAnce.baseUrl = "http://127.0.0.1:${server.port}/"
        val host = activities.open(Host::class.java)
        val fragment = HomeFragment(0)
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val list = fragment.binding.recyclerView
        val adapter = list.adapter as HomeAdapter
        waitUntil { adapter.itemCount == 2 }
        // the server's banner box (3 contents) and featured box (its first 6 contents); box 302 is left out
        assertEquals(listOf("301", "303"), adapter.items.map { it.boxId })
        assertEquals(6, adapter.items[1].items?.size)
        waitUntil { list.getRecyclerView().findViewHolderForAdapterPosition(0) != null }
        val banner = list.getRecyclerView().findViewHolderForAdapterPosition(0)!!.itemView
            .findViewById<BannerViewPager<*>>(R.id.bannerViewPager)!!
        waitUntil { banner.data.size == 3 }
        // a tap on a featured cell opens the player for its content
        val grid = list.getRecyclerView().findViewHolderForAdapterPosition(1)!!.itemView
            .findViewById<RecyclerView>(R.id.recyclerView)!!
        waitUntil { grid.findViewHolderForAdapterPosition(1) != null }
        grid.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val started = shadowOf(host).nextStartedActivity
        assertEquals(PlayerActivity::class.java.name, started.component?.className)
        assertEquals("1005", started.getStringExtra(PlayerActivity.CONTENT_ID))

        adapter.submitList(emptyList())
        val refresh = list.findViewById<SmartRefreshLayout>(R.id.swipeRefreshLayout)!!
        refresh.autoRefresh()
        waitUntil { adapter.itemCount == 2 }

        refresh.autoLoadMore()
        waitUntil { adapter.itemCount == 3 }
        // page 2 of the featured box holds its last 2 contents
        assertEquals("303", adapter.items[2].boxId)
        assertEquals(2, adapter.items[2].items?.size)
    }
}
