/*
 * A Robolectric test of HomeFragment inside a Host activity that applies the app theme, signed in
 * by saving a token directly. It checks that the first page holds the banner box 301 and the
 * featured box 303. It then checks that the banner receives its 3 contents and that a tap on a
 * featured cell opens PlayerActivity for content 1005. Finally it checks that pull-to-refresh
 * rebuilds the two rows, and that load-more appends a third row with page 2 of box 303.
 */
package com.jalnevia.app.pages.main.home

import android.app.Application
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.jalnevia.app.OpenedActivities
import com.jalnevia.app.R
import com.jalnevia.app.ServerRule
import com.jalnevia.app.pages.player.PlayerActivity
import com.jalnevia.app.utils.AccountManager
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.zhpan.bannerview.BannerViewPager
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HomeFragmentTest {
    @get:Rule val activities = OpenedActivities()
    /**
     * setTheme runs before super.onCreate, so Theme_Hiya is in place before any of the fragment's
     * views are inflated.
     */
    class Host : AppCompatActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(R.style.Theme_Hiya)
            super.onCreate(savedInstanceState)
        }
    }

    @get:Rule val server = ServerRule()

    private fun waitUntil(done: () -> Boolean) = server.waitUntil(Duration.ofMillis(50), done)

    @Test
    fun tabShowsBannerAndFeaturedRowsRefreshReloadsAndLoadMoreAppendsTheNextPage() {
        AccountManager.saveToken("token")
        val host = activities.open(Host::class.java)
        val fragment = HomeFragment(0)
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // recyclerView is the binding's list wrapper. The plain RecyclerView inside it is reached
        // through getRecyclerView().
        val list = fragment.binding.recyclerView
        val adapter = list.adapter as HomeAdapter
        waitUntil { adapter.itemCount == 2 }
        // the server's banner box (3 contents) and featured box (its first 6 contents); box 302 is left out
        assertEquals(listOf("301", "303"), adapter.items.map { it.boxId })
        // The featured row holds only the first 6 contents of box 303. Its last 2 come back as
        // page 2 below.
        assertEquals(6, adapter.items[1].items?.size)
        // A holder exists only after layout, so this waits before searching it for the banner.
        waitUntil { list.getRecyclerView().findViewHolderForAdapterPosition(0) != null }
        val banner = list.getRecyclerView().findViewHolderForAdapterPosition(0)!!.itemView
            .findViewById<BannerViewPager<*>>(R.id.bannerViewPager)!!
        waitUntil { banner.data.size == 3 }
        // a tap on a featured cell opens the player for its content
        val grid = list.getRecyclerView().findViewHolderForAdapterPosition(1)!!.itemView
            .findViewById<RecyclerView>(R.id.recyclerView)!!
        // Grid position 1 is the second featured content, and its id must be "1005".
        waitUntil { grid.findViewHolderForAdapterPosition(1) != null }
        grid.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val started = shadowOf(host).nextStartedActivity
        assertEquals(PlayerActivity::class.java.name, started.component?.className)
        assertEquals("1005", started.getStringExtra(PlayerActivity.CONTENT_ID))

        // Empties the adapter first, so getting back to 2 rows proves the refresh really loaded
        // again.
        adapter.submitList(emptyList())
        val refresh = list.findViewById<SmartRefreshLayout>(R.id.swipeRefreshLayout)!!
        refresh.autoRefresh()
        waitUntil { adapter.itemCount == 2 }

        refresh.autoLoadMore()
        // Load-more adds a row and does not replace the first page, so the count goes from 2 to 3.
        waitUntil { adapter.itemCount == 3 }
        // page 2 of the featured box holds its last 2 contents
        assertEquals("303", adapter.items[2].boxId)
        assertEquals(2, adapter.items[2].items?.size)
    }
}
