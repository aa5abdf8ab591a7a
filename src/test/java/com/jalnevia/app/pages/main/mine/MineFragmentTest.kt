package com.jalnevia.app.pages.main.mine

import android.app.Application
import android.content.Context
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import apiserver.ApiServer
import com.jalnevia.app.databinding.FragmentMineBinding
import com.jalnevia.app.network.RetrofitAnce
import com.jalnevia.app.utils.AccountManager
import com.jalnevia.app.utils.SharedPreferencesUtil
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import splitties.init.injectAsAppCtx
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MineFragmentTest {
    @Test
    fun mineShowsTheLoggedInUsersCoinsAndNameFromTheServer() {
        val server = ApiServer.start(0)
        try {
            RetrofitAnce.baseUrl = "http://127.0.0.1:${server.port}/"
            RuntimeEnvironment.getApplication().let {
                it.injectAsAppCtx()
                SharedPreferencesUtil.init(it, "hy_config", Context.MODE_PRIVATE)
            }
            val api = RetrofitAnce.androidAPI
            AccountManager.saveToken(runBlocking { api.login(mapOf("deviceId" to UUID.randomUUID().toString())) }.data)
            val user = runBlocking { api.getUserInfo(mapOf()) }.data!!

            val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            val fragment = MineFragment(2)
            activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
            val binding = FragmentMineBinding.bind(fragment.requireView())
            val end = System.currentTimeMillis() + 10_000
            while (binding.tvUid.text.toString() != "UID:${user.userCode}") {
                check(System.currentTimeMillis() < end) { "timed out" }
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }
            assertEquals(user.coin.toString(), binding.tvUserCoins.text.toString())
            assertEquals(user.name, binding.userName.text.toString())
            assertEquals(2, fragment.getPosition())
            // Payment is off: the top-up group and the pay log / unlocked entries are hidden.
            assertEquals(View.GONE, binding.groupTopUp.visibility)
            assertEquals(View.GONE, binding.viewUnlock.visibility)
        } finally {
            server.stop()
        }
    }
}
