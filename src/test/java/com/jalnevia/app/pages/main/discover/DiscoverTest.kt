/*
 * Robolectric tests of the Discover tab, all signed in as "d1". DiscoverFragment runs in a plain
 * FragmentActivity, and its maximum lifecycle is raised or lowered to act out a pager tab being
 * shown or left. The tests check that playback starts on RESUMED and pauses on STARTED. They check
 * that a tab hidden and shown before its first page arrives still loads it, and that the progress
 * bar keeps the dragged value. DiscoverViewModel is also used directly, with a DiscoverAdapter
 * page, to check that like and favour taps change both the counts shown and what the server
 * stores. firstOnServer asks the server with the same page arguments, so its answer is the
 * expected first item.
 */
package com.jalnevia.app.pages.main.discover

import android.app.Application
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.children
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import com.jalnevia.app.OpenedActivities
import com.jalnevia.app.R
import com.jalnevia.app.ServerRule
import com.jalnevia.app.pages.player.VideoView
import com.jalnevia.app.pages.player.dragThenUpdate
import com.jalnevia.app.utils.video.DiscoverPlayerHelper
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DiscoverTest {
    @get:Rule val activities = OpenedActivities()
    @get:Rule val server = ServerRule()

    /**
     * Calls the server directly with pageIndex 1, pageSize 4 and boxScene "discover". Its first
     * item is the value the view model's first item must match.
     */
    private fun firstOnServer() =
        server.call { getContentList(mapOf("pageIndex" to "1", "pageSize" to "4", "boxScene" to "discover")) }
            .data!!.items!!.first()

    @Before
    fun signIn() = server.signIn("d1")

    @Test
    fun shownTabPlaysTheFirstItemAndPausesWhenLeft() {
        val host = activities.open(FragmentActivity::class.java)
        val fragment = DiscoverFragment(1)
        // held as MainActivity's pager holds a tab that is not the current one: started, not resumed
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment)
            .setMaxLifecycle(fragment, Lifecycle.State.STARTED).commitNow()
        // The first page must load while the fragment is only STARTED, just as for a tab that is
        // not the current one.
        server.waitUntil { fragment.viewModel.mContentList.isNotEmpty() }
        fun showTab(state: Lifecycle.State) =
            host.supportFragmentManager.beginTransaction().setMaxLifecycle(fragment, state).commitNow()

        // Raising the cap to RESUMED acts as showing the tab.
        showTab(Lifecycle.State.RESUMED)
        val pager = fragment.requireView().findViewById<ViewGroup>(R.id.viewPager)!!
        // Each pager child holds its ViewHolder as its tag. The holder is picked by its mPosition,
        // not by the order of the children.
        val first = pager.children.map { it.tag as DiscoverAdapter.ViewHolder }.first { it.mPosition == 0 }
        // A lambda, so each poll looks again. as? gives null until a VideoView has been placed as
        // child 0 of mVideoPlayerView.
        val player = { first.mVideoPlayerView.getChildAt(0) as? VideoView }
        server.waitUntil { player()?.isPlaying == true }
        // Lowering the cap back to STARTED acts as leaving the tab. Playback must then stop.
        showTab(Lifecycle.State.STARTED)
        server.waitUntil { player()!!.isPlaying == false }
    }

    @Test
    fun aTabShownAgainBeforeItsFirstPageHasLoadedStillLoadsIt() {
        // Clears the shared player helper, so no URLs left by another test are still held when
        // this fragment starts.
        DiscoverPlayerHelper.playerUrls.clear()
        val fragments = activities.open(FragmentActivity::class.java).supportFragmentManager
        val fragment = DiscoverFragment(1)
        fragments.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // Hide and then show are both committed before any page has arrived. The wait below proves
        // the load still happens.
        fragments.beginTransaction().hide(fragment).commitNow()
        fragments.beginTransaction().show(fragment).commitNow()
        server.waitUntil { fragment.viewModel.mContentList.isNotEmpty() }
    }

    @Test
    fun theProgressBarStaysUnderTheFingerWhilePlaybackGoesOn() {
        // The test expects the two values to be equal, meaning the playback update left the bar
        // where the drag put it.
        val (dragged, updated) = dragThenUpdate(DiscoverControlView(server.app))
        assertEquals(dragged, updated)
    }

    @Test
    fun feedLoadsAndLikeAndFavourChangeScreenAndServer() {
        val vm = DiscoverViewModel(server.app)
        var loaded = false
        vm.getRecommendedVideos(1) { loaded = true }
        server.waitUntil { loaded }
        // 4 rows, the same pageSize that firstOnServer asks for.
        assertEquals(4, vm.mContentList.size)
        assertEquals(firstOnServer().contentId, vm.mContentList[0].contentId)

        // the page's like and favour buttons change what it shows, and the fragment's calls what the server holds
        val adapter = DiscoverAdapter(vm.mContentList, object : DiscoverAdapter.PlayMenuCallback {
            override fun playStateChange(status: Int) {}
            override fun onClickCollect() {}
            override fun onShareClick(position: Int) {}
            override fun onListClick(position: Int) {}
            // Sets likeState on the item itself before calling vm.like(). The favour callback
            // instead hands the state 1 to vm.favor.
            override fun onLikeClick(position: Int) { vm.mContentList[position].likeState = 1; vm.like() }
            override fun onFavorClick(position: Int) { vm.favor(1) }
        })
        // Builds the page for position 0, which shows the item read on the next line.
        val page = adapter.instantiateItem(FrameLayout(server.app), 0) as FrameLayout
        val item = vm.mContentList[0]
        page.findViewById<android.view.View>(R.id.ivLike)!!.performClick()
        page.findViewById<android.view.View>(R.id.ivFavor)!!.performClick()
        // A missing count counts as 0, so a likeCount of 7 must read "8" after one tap, and a null
        // count must read "1".
        assertEquals("${(item.likeCount ?: 0) + 1}", page.findViewById<TextView>(R.id.tvLike)!!.text)
        assertEquals("${(item.favoriteCount ?: 0) + 1}", page.findViewById<TextView>(R.id.tvFavor)!!.text)
        // The server calls finish later, so this polls until the first item shows both states set
        // to 1.
        server.waitUntil { firstOnServer().let { it.likeState == 1 && it.favoriteState == 1 } }
    }
}
