package com.jalnevia.app.pages.main.discover

import android.app.Application
import android.content.Context
import android.os.Looper
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.children
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import apiserver.ApiServer
import com.jalnevia.app.OpenedActivities
import com.jalnevia.app.R
import com.jalnevia.app.network.RetrofitAnce
import com.jalnevia.app.pages.player.VideoView
import com.jalnevia.app.utils.AccountManager
import com.jalnevia.app.utils.SharedPreferencesUtil
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import splitties.init.injectAsAppCtx

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DiscoverTest {
    @get:Rule val activities = OpenedActivities()
    private val server = ApiServer.start(0)

    @After
    fun stop() = server.stop()

    private fun until(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
        assertTrue(done())
    }

    private fun firstOnServer() =
        runBlocking { RetrofitAnce.androidAPI.getContentList(mapOf("pageIndex" to "1", "pageSize" to "4", "boxScene" to "discover")) }
            .data!!.items!!.first()

    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun signIn() {
        app.injectAsAppCtx()
        SharedPreferencesUtil.init(app, "hy_config", Context.MODE_PRIVATE)
        RetrofitAnce.baseUrl = "http://127.0.0.1:${server.port}/"
        AccountManager.saveToken(runBlocking { RetrofitAnce.androidAPI.login(mapOf("deviceId" to "d1")) }.data)
    }

    @Test
    fun shownTabPlaysTheFirstItemAndPausesWhenLeft() {
        val host = activities.open(FragmentActivity::class.java)
        val fragment = DiscoverFragment(1)
        // held as MainActivity's pager holds a tab that is not the current one: started, not resumed
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment)
            .setMaxLifecycle(fragment, Lifecycle.State.STARTED).commitNow()
        until { fragment.viewModel.mContentList.isNotEmpty() }
        fun showTab(state: Lifecycle.State) =
            host.supportFragmentManager.beginTransaction().setMaxLifecycle(fragment, state).commitNow()

        showTab(Lifecycle.State.RESUMED)
        val pager = fragment.requireView().findViewById<ViewGroup>(R.id.viewPager)!!
        val first = pager.children.map { it.tag as DiscoverAdapter.ViewHolder }.first { it.mPosition == 0 }
        val player = { first.mVideoPlayerView.getChildAt(0) as? VideoView }
        until { player()?.isPlaying == true }
        showTab(Lifecycle.State.STARTED)
        until { player()!!.isPlaying == false }
    }

    @Test
    fun feedLoadsAndLikeAndFavourChangeScreenAndServer() {
        val vm = DiscoverViewModel(app)
        var loaded = false
        vm.getRecommendedVideos(1) { loaded = true }
        until { loaded }
        assertEquals(4, vm.mContentList.size)
        assertEquals(firstOnServer().contentId, vm.mContentList[0].contentId)

        // the page's like and favour buttons change what it shows, and the fragment's calls what the server holds
        val adapter = DiscoverAdapter(vm.mContentList, object : DiscoverAdapter.PlayMenuCallback {
            override fun playStateChange(status: Int) {}
            override fun onClickCollect() {}
            override fun onShareClick(position: Int) {}
            override fun onListClick(position: Int) {}
            override fun onLikeClick(position: Int) { vm.mContentList[position].likeState = 1; vm.like() }
            override fun onFavorClick(position: Int) { vm.favor(1) }
        })
        val page = adapter.instantiateItem(FrameLayout(app), 0) as FrameLayout
        val item = vm.mContentList[0]
        page.findViewById<android.view.View>(R.id.ivLike)!!.performClick()
        page.findViewById<android.view.View>(R.id.ivFavor)!!.performClick()
        assertEquals("${(item.likeCount ?: 0) + 1}", page.findViewById<TextView>(R.id.tvLike)!!.text)
        assertEquals("${(item.favoriteCount ?: 0) + 1}", page.findViewById<TextView>(R.id.tvFavor)!!.text)
        until { firstOnServer().let { it.likeState == 1 && it.favoriteState == 1 } }
    }
}
