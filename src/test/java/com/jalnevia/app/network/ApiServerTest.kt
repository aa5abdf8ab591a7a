package com.jalnevia.app.network

import android.app.Application
import com.jalnevia.app.ServerRule
import com.jalnevia.app.utils.AccountManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.HttpException

/** The app's calls (RetrofitAnce/Api, with HeaderInterceptor's token) against the stub server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class) // only the two pieces of the app's start the calls use
class ApiServerTest {
    @get:Rule val server = ServerRule()
    private val api get() = RetrofitAnce.androidAPI

    private fun signIn(device: String) {
        AccountManager.logout()
        server.signIn(device)
    }

    private fun status(call: suspend () -> Any?) = (runCatching { runBlocking { call() } }.exceptionOrNull() as HttpException).code()

    @Test
    fun catalogueHomeAndI18n() = runBlocking {
        val i18n = api.getI18n(mapOf("i18nVersion" to "0")).data!!
        assertTrue(i18n.items!!.map { it.lang }.containsAll(listOf("en", "zh_cn")))
        assertNull(api.getI18n(mapOf("i18nVersion" to i18n.i18nVersion!!)).data) // the app keeps what it has
        assertEquals(listOf(1, 3, 2), api.getAppHome(mapOf("pageIndex" to "1", "pageSize" to "20")).data!!.map { it.boxType })
        val more = api.getContentList(mapOf("pageIndex" to "2", "pageSize" to "6", "boxId" to "303")).data!!.items!!
        assertEquals(listOf("1001", "1004"), more.map { it.contentId })
        val sections = api.getContentDetail(mapOf("contentId" to "1007")).data!!.sectionList!!
        assertEquals(listOf(false, false, true), sections.take(3).map { it.lockState })
    }

    @Test
    fun accountsByDeviceAndGoogleAccount() {
        assertEquals(401, status { api.getUserInfo(mapOf()) })
        signIn("phone-1")
        val first = runBlocking { api.getUserInfo(mapOf()).data!! }
        runBlocking { api.bindSns(mapOf("openId" to "g-1", "nickname" to "Ann")) }
        signIn("phone-2") // a new device signing in with the same Google account gets that account
        runBlocking { api.bindSns(mapOf("openId" to "g-1")) }
        val user = runBlocking { api.getUserInfo(mapOf()).data!! }
        assertEquals(first.userCode to "Ann", user.userCode to user.name)
        runBlocking { api.logout(mapOf()) }
        assertEquals(401, status { api.getUserInfo(mapOf()) })
    }

    @Test
    fun lockedSectionsUnlockOnlyWithEnoughCoins() = runBlocking {
        signIn("phone-1") // 50 coins; each locked episode of 1007 costs 35
        val play = { id: String -> runBlocking { api.playVideo(mapOf("contentId" to "1007", "sectionId" to id)).data!! } }
        val third = play("1007003")
        assertEquals(listOf(0, 35, 15), listOf(third.curr!!.code, third.curr!!.coin, third.member!!.coin))
        val fourth = play("1007004").curr!!
        assertEquals(listOf(1, 35), listOf(fourth.code, fourth.coin))
        assertNull(fourth.mediaUrl)
        val tx = api.getTransactionList(mapOf("pageIndex" to "1", "pageSize" to "20")).data!!.items!!
        assertEquals(listOf("1007003" to "35"), tx.map { it.sectionId to it.coin })
    }

    @Test
    fun positionHistoryAndNext() = runBlocking {
        signIn("phone-1")
        api.report(mapOf("contentId" to "1001", "sectionId" to "1001003", "playedSeconds" to "20"))
        val curr = api.getPlayerPosition(mapOf("contentId" to "1001")).data!!.curr!!
        assertEquals(3 to 20, curr.sectionIndex to curr.playedSeconds)
        val history = api.getHistory(mapOf("pageIndex" to "1", "pageSize" to "20")).data!!.items!!
        assertEquals(listOf("Episode 3"), history.map { it.sectionName })
        assertEquals("1002", api.playNextVideo(mapOf("contentId" to "1001")).data!!.content!!.id)
        assertEquals(1, api.playNextVideo(mapOf("contentId" to "1008")).code)
    }

    @Test
    fun likesAndFavourites() = runBlocking {
        signIn("phone-1")
        api.like(mapOf("contentId" to "1001", "sectionId" to "1001001", "state" to "1"))
        api.favor(mapOf("contentId" to "1001", "state" to "1"))
        val curr = api.playVideo(mapOf("contentId" to "1001", "sectionId" to "1001001")).data!!.curr!!
        assertEquals(listOf(1, 1, 1), listOf(curr.userLikeState, curr.userLikeCount, curr.favoriteCount))
        val page = mapOf("pageIndex" to "1", "pageSize" to "20")
        assertEquals(listOf("1001"), api.getContentFollowList(page).data!!.items!!.map { it.contentId })
        api.favor(mapOf("contentId" to "1001", "state" to "0"))
        assertEquals(0, api.getContentFollowList(page).data!!.items!!.size)
    }

    @Test
    fun verifyCreditsAPendingOrderOnce() = runBlocking {
        signIn("phone-1")
        assertEquals(3, api.getProductList(mapOf()).data!!.size)
        val order = api.createOrder(mapOf("productId" to "p500")).data!!
        val verify = { receipt: String ->
            runBlocking { api.verifyOrder(mapOf("orderNum" to order, "extendProductId" to "coins_500", "receipt" to receipt)).data!! }
        }
        assertEquals(false, verify("").verifyReceiptFlag) // no purchase token
        assertEquals(true to 550, verify("token-1").let { it.verifyReceiptFlag to it.reward })
        assertEquals(true to 0, verify("token-1").let { it.verifyReceiptFlag to it.reward }) // a restore credits nothing
        assertEquals(600, api.getUserInfo(mapOf()).data!!.coin)
        assertEquals(listOf(order), api.getOrderList(mapOf("pageIndex" to "1", "pageSize" to "20")).data!!.items!!.map { it.id })
    }
}
