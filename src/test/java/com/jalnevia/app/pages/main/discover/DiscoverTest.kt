package com.jalnevia.app.pages.main.discover

import android.app.Application
import android.content.Context
import android.os.Looper
import android.widget.FrameLayout
import android.widget.TextView
import apiserver.ApiServer
import com.jalnevia.app.R
import com.jalnevia.app.network.RetrofitAnce
import com.jalnevia.app.utils.AccountManager
import com.jalnevia.app.utils.SharedPreferencesUtil
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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

    @Test
    fun feedLoadsAndLikeAndFavourChangeScreenAndServer() {
        val app = RuntimeEnvironment.getApplication().apply { injectAsAppCtx() }
        SharedPreferencesUtil.init(app, "hy_config", Context.MODE_PRIVATE)
        RetrofitAnce.baseUrl = "http://127.0.0.1:${server.port}/"
        AccountManager.saveToken(runBlocking { RetrofitAnce.androidAPI.login(mapOf("deviceId" to "d1")) }.data)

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
