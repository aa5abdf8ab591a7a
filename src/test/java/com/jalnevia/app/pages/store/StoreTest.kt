/*
 * Robolectric tests for the coin store, run against a local server rule with a signed-in user. A
 * shared helper opens the recharge screen, waits for the first product card, checks its price and
 * coins, taps it and waits until the fragment holds an order number. One test buys with no billing
 * service and expects a network-error toast and no change. Another installs and binds a billing
 * service, delivers a purchase by broadcast and expects 100 more coins. A third seeds 21 orders
 * and checks that the order and transaction lists load in two pages.
 */
package com.jalnevia.app.pages.store

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.os.Binder
import android.os.Looper
import android.widget.TextView
import com.jalnevia.app.OpenedActivities
import com.jalnevia.app.R
import com.jalnevia.app.ServerRule
import com.jalnevia.app.databinding.FragmentRechargeBinding
import com.jalnevia.app.pages.store.order.OrderListActivity
import com.jalnevia.app.pages.store.product.RechargeActivity
import com.jalnevia.app.pages.store.product.RechargeFragment
import com.jalnevia.app.pages.store.transaction.TransactionActivity
import com.jalnevia.app.utils.pay.GoogleBillingManager
import com.jalnevia.app.views.EasyRecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StoreTest {
    @get:Rule val activities = OpenedActivities()
    @get:Rule val server = ServerRule()

    /**
     * Reads the balance the server reports for the signed-in user.
     */
    private fun coins() = server.call { getUserInfo(mapOf()) }.data!!.coin

    @Before
    fun login() {
        // The billing manager is held in a static field; clearing it makes each test work with a
        // new instance built against that test's own package setup.
        GoogleBillingManager.instance = null
        server.signIn()
    }

    /** Opens the store, waits for the product cards, taps the first (100 coins) and waits for its order. */
    private fun buyFirstProduct(): RechargeFragment {
        val activity = activities.open(RechargeActivity::class.java)
        val fragment = activity.supportFragmentManager.findFragmentByTag("RechargeFragment") as RechargeFragment
        val list = FragmentRechargeBinding.bind(fragment.requireView()).recyclerView
        // Cards load asynchronously; a holder at adapter position 0 means the first card has been
        // laid out.
        server.waitUntil { list.findViewHolderForAdapterPosition(0) != null }
        val card = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("0.99", card.findViewById<TextView>(R.id.tvPrice)!!.text.toString())
        assertEquals("100 Coins", card.findViewById<TextView>(R.id.tvCoins)!!.text.toString())
        card.performClick()
        // The tap must lead to an order number on the fragment; the purchase test puts that number
        // into its purchase data.
        server.waitUntil { fragment.mCurrentOrderNumber != null }
        return fragment
    }

    @Test
    fun withoutPlayStoreAPurchaseEndsUnpaid() {
        val before = coins()
        buyFirstProduct()
        val netError = server.app.getString(R.string.net_error)
        server.waitUntil { ShadowToast.getTextOfLatestToast() == netError }
        // Without a billing service the manager is not ready, so nothing is bought: the balance is
        // unchanged and the server's order list is empty.
        assertFalse(GoogleBillingManager.instance!!.isReady)
        assertEquals(before, coins())
        assertEquals(0, server.call { getOrderList(mapOf()) }.data!!.items!!.size)
    }

    @Test
    fun aPurchaseThePlayStoreDeliversIsVerifiedAndCreditsCoins() {
        // This test plays the Play Store: its billing service is installed and bound here, and it
        // delivers the purchase the way the store does, by broadcast.
        val app = server.app
        val store = ComponentName("com.android.vending", "com.android.vending.billing.InAppBillingService")
        // Registers a service for the Play billing package with the BIND action and makes binding
        // to it succeed with an empty Binder.
        shadowOf(app.packageManager).addServiceIfNotPresent(store)
        shadowOf(app.packageManager).addIntentFilterForService(store, IntentFilter("com.android.vending.billing.InAppBillingService.BIND"))
        shadowOf(app).setComponentNameAndServiceForBindService(store, Binder())
        val before = coins()

        val fragment = buyFirstProduct()
        val purchase = """{"productId":"coins_100","purchaseToken":"token-1","obfuscatedAccountId":"${fragment.mCurrentOrderNumber}"}"""
        // Response code 0 with one purchase in the data list, sent to any receiver registered for
        // this action.
        app.sendBroadcast(Intent("com.android.vending.billing.PURCHASES_UPDATED")
            .putExtra("RESPONSE_CODE", 0)
            .putStringArrayListExtra("INAPP_PURCHASE_DATA_LIST", arrayListOf(purchase)))
        server.waitUntil { ShadowToast.getTextOfLatestToast() == "pay success" }
        // The server balance is read only after the success toast, so verification has finished;
        // before!! is needed because the coin field is nullable.
        assertEquals(before!! + 100, coins())

        // That store is closed and the Play Store no longer answers: the store opens again.
        fragment.parentFragmentManager.beginTransaction().remove(fragment).commitNow()
        // With the service removed, the second buyFirstProduct passes only if the list loads
        // again, the card shows the same price and coins, and the new fragment gets an order
        // number.
        shadowOf(app.packageManager).removeService(store)
        buyFirstProduct()
    }

    /** Opens a list screen, checks its first page, loads more and checks the whole list. */
    private fun pages(activityClass: Class<out android.app.Activity>, total: Int) {
        val activity = activities.open(activityClass)
        val list = activity.findViewById<EasyRecyclerView>(R.id.recyclerView)!!
        // The first page must hold exactly 20 items before load-more; with 21 records the second
        // page then adds the last one.
        server.waitUntil { list.adapter?.itemCount == 20 }
        list.findViewById<SmartRefreshLayout>(R.id.swipeRefreshLayout)!!.autoLoadMore()
        // Two seconds of simulated time let the load started by autoLoadMore run before the test
        // waits for the full count.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        server.waitUntil { list.adapter?.itemCount == total }
    }

    @Test
    fun orderListAndTransactionsPage() {
        // 21 orders, one more than a page of 20; each is verified with its own receipt, r1 to r21.
        for (i in 1..21) {
            val order = server.call { createOrder(mapOf("productId" to "p100")) }.data!!
            server.call { verifyOrder(mapOf("orderNum" to order, "extendProductId" to "coins_100", "receipt" to "r$i")) }
        }
        // Each id is a prefix followed by a three-digit number, e.g. 1001 and 6 give 1001006; the
        // four ranges hold 7, 6, 6 and 2 ids, 21 in all.
        val locked = (6..12).map { "1001%03d".format(it) } + (5..10).map { "1002%03d".format(it) } +
            (4..9).map { "1004%03d".format(it) } + (5..6).map { "1006%03d".format(it) }
        locked.forEach { server.call { playVideo(mapOf("sectionId" to it)) } }
        pages(OrderListActivity::class.java, 21)
        pages(TransactionActivity::class.java, 21)
    }
}
