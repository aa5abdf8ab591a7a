/*
 * Robolectric tests of LoginActivity's Google button against ServerRule's server, after signing in
 * under "login-test". In the first test the tap must bind the credential provider's account, which
 * is checked by reading the user back from the server, and the screen must finish. In the second
 * test RetrofitAnce points to a port with nothing listening, so the bind fails, a toast appears
 * and the screen stays open.
 */
package com.jalnevia.app.pages.login

import androidx.credentials.playservices.CredentialProviderPlayServicesImpl
import com.jalnevia.app.OpenedActivities
import com.jalnevia.app.ServerRule
import com.jalnevia.app.network.RetrofitAnce
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {
    @get:Rule val activities = OpenedActivities()
    @get:Rule val server = ServerRule()

    @Before
    fun signInDevice() {
        server.signIn("login-test")
    }

    @Test
    fun googleButtonBindsTheProvidersAccount() {
        val activity = activities.open(LoginActivity::class.java)
        activity.binding.cvLoginGoogle.performClick()
        // Finishing the screen is the sign that the bind call has returned, and only then is the
        // user read back.
        server.waitUntil { activity.isFinishing }
        val user = server.call { getUserInfo(emptyMap()) }.data!!
        // The server stores the provider's account name as the user's name, and sets
        // unionIdBindState to 1.
        assertEquals(CredentialProviderPlayServicesImpl.ACCOUNT_NAME, user.name)
        assertEquals(1, user.unionIdBindState)
    }

    @Test
    fun aFailedBindKeepsTheScreenOpen() {
        val activity = activities.open(LoginActivity::class.java)
        // Changed after the screen has opened, so only the bind call made by the tap goes to the
        // refused port.
        RetrofitAnce.baseUrl = "http://127.0.0.1:1/" // no server there
        activity.binding.cvLoginGoogle.performClick()
        // A toast is the sign that the failed call has been handled. Only then can isFinishing be
        // trusted to stay false.
        server.waitUntil { ShadowToast.getLatestToast() != null }
        assertFalse(activity.isFinishing)
    }
}
