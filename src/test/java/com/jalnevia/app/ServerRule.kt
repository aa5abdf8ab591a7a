package com.jalnevia.app

import android.app.Application
import android.content.Context
import android.os.Looper
import apiserver.ApiServer
import com.jalnevia.app.network.Api
import com.jalnevia.app.network.RetrofitAnce
import com.jalnevia.app.utils.AccountManager
import com.jalnevia.app.utils.SharedPreferencesUtil
import com.jalnevia.app.utils.config.AppConfig
import kotlinx.coroutines.runBlocking
import org.junit.rules.ExternalResource
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowServiceManager
import splitties.init.injectAsAppCtx
import java.time.Duration
import java.util.UUID

/**
 * The stub API server for one test, with the app set up as VideoApplication sets it up (its context
 * and the "hy_config" preferences) and the app's base URL pointed at the server.
 */
class ServerRule : ExternalResource() {
    private lateinit var server: ApiServer
    val port get() = server.port
    val app: Application get() = RuntimeEnvironment.getApplication()

    override fun before() {
        // This host has no platform credential service: androidx.credentials takes the manifest's provider.
        ShadowServiceManager.setServiceAvailability("credential", false)
        app.injectAsAppCtx()
        SharedPreferencesUtil.init(app, "hy_config", Context.MODE_PRIVATE)
        server = ApiServer.start(0)
        RetrofitAnce.baseUrl = "http://127.0.0.1:$port/"
    }

    override fun after() {
        server.stop()
        AppConfig.i18n = null // the app's texts from the server are kept in a static
    }

    fun <T> call(block: suspend Api.() -> T): T = runBlocking { RetrofitAnce.androidAPI.block() }

    /** Logs a device in on the server and keeps its token, as MainViewModel.login does. */
    fun signIn(device: String = UUID.randomUUID().toString()) =
        AccountManager.saveToken(call { login(mapOf("deviceId" to device)) }.data)

    /** Runs the main looper, [step] of its clock at a time, until [condition] holds (20 s at most). */
    fun waitUntil(step: Duration = Duration.ZERO, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idleFor(step)
            Thread.sleep(10)
        }
    }
}
