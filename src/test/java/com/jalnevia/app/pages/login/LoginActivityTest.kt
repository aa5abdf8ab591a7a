package com.jalnevia.app.pages.login

import android.os.Build
import androidx.credentials.playservices.CredentialProviderPlayServicesImpl
import com.jalnevia.app.OpenedActivities
import com.jalnevia.app.ServerRule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {
    @get:Rule val activities = OpenedActivities()
    @get:Rule val server = ServerRule()

    @Before
    fun signInDevice() {
        server.signIn("login-test")
        // androidx.credentials 1.2.0 asks the platform's credential service from API 34 on, and
        // looks the provider up in the manifest below that: the test runs the lookup as API 33.
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", 33)
    }

    @After
    fun stop() {
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", 35)
    }

    @Test
    fun googleButtonBindsTheProvidersAccount() {
        val activity = activities.open(LoginActivity::class.java)
        activity.binding.cvLoginGoogle.performClick()
        server.waitUntil { activity.isFinishing }
        val user = server.call { getUserInfo(emptyMap()) }.data!!
        assertEquals(CredentialProviderPlayServicesImpl.ACCOUNT_NAME, user.name)
        assertEquals(1, user.unionIdBindState)
    }
}
