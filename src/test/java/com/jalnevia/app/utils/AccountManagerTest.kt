/*
 * Tests AccountManager's token and user storage on Robolectric. Before each test the preferences
 * file is initialized and the account logged out, so every test starts with no token and no user.
 */
package com.jalnevia.app.utils

import android.app.Application
import android.content.Context
import com.jalnevia.app.data.UserInfoResp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AccountManagerTest {
    @Before
    fun setUp() {
        SharedPreferencesUtil.init(RuntimeEnvironment.getApplication(), "hy_config", Context.MODE_PRIVATE)
        AccountManager.logout()
    }

    /**
     * The first argument is the coin balance; the name Ann and the id U7 are what the read-back
     * checks expect.
     */
    private fun user(coin: Int) = UserInfoResp(coin, null, "7", "Ann", 0, null, null, 0, 0, "U7")

    @Test
    fun tokenIsKeptUntilLogoutAndEmptyOnesAreIgnored() {
        AccountManager.saveToken("t1")
        // An empty token must not replace t1.
        AccountManager.saveToken("")
        assertEquals("t1", AccountManager.getToken())
        assertTrue(AccountManager.isLogin())
        AccountManager.logout()
        assertFalse(AccountManager.isLogin())
    }

    @Test
    fun userIsCachedStoredAndReadBackFromStorage() {
        AccountManager.saveCoins(5) // no user yet: nothing saved
        assertNull(AccountManager.user)
        AccountManager.saveUser(user(10))
        AccountManager.saveCoins(25)
        assertEquals(25, AccountManager.userCoins)
        // A snapshot of the stored user JSON; writing it back after logout shows the getters read
        // the user from storage when none is cached, the 25 coins included.
        val stored = SharedPreferencesUtil.getString("userInfo")
        AccountManager.logout()
        assertNull(AccountManager.user)
        SharedPreferencesUtil.putString("userInfo", stored)
        assertEquals("Ann", AccountManager.userName)
        assertEquals(25, AccountManager.userCoins)
        assertEquals("U7", AccountManager.userId)
    }
}
