package com.jalnevia.app.pages.login

import android.os.Build
import android.os.Looper
import androidx.credentials.playservices.CredentialProviderPlayServicesImpl
import apiserver.ApiServer
import com.jalnevia.app.OpenedActivities
import com.jalnevia.app.network.RetrofitAnce
import com.jalnevia.app.utils.AccountManager
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {
    @get:Rule val activities = OpenedActivities()
    private val server = ApiServer.start(0)

    @Before
    fun signInDevice() {
        RetrofitAnce.baseUrl = "http://127.0.0.1:${server.port}/"
        AccountManager.saveToken(runBlocking { RetrofitAnce.androidAPI.login(mapOf("deviceId" to "login-test")) }.data)
        // androidx.credentials 1.2.0 asks the platform's credential service from API 34 on, and
        // looks the provider up in the manifest below that: the test runs the lookup as API 33.
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", 33)
    }

    @After
    fun stop() {
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", 35)
        server.stop()
    }

    @Test
    fun googleButtonBindsTheProvidersAccount() {
        val activity = activities.open(LoginActivity::class.java)
        activity.binding.cvLoginGoogle.performClick()
        val deadline = System.currentTimeMillis() + 20_000
        while (!activity.isFinishing && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(activity.isFinishing)
        val user = runBlocking { RetrofitAnce.androidAPI.getUserInfo(emptyMap()) }.data!!
        assertEquals(CredentialProviderPlayServicesImpl.ACCOUNT_NAME, user.name)
        assertEquals(1, user.unionIdBindState)
    }
}
