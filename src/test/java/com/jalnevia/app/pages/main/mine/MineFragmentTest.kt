/*
 * A Robolectric test that signs in and reads the user straight from the server to get the expected
 * values. It then hosts MineFragment in a plain FragmentActivity and binds FragmentMineBinding to
 * its view. It waits for the UID label and checks coins, name, position and the hidden payment
 * views.
 */
package com.jalnevia.app.pages.main.mine

import android.app.Application
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.jalnevia.app.OpenedActivities
import com.jalnevia.app.ServerRule
import com.jalnevia.app.databinding.FragmentMineBinding
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MineFragmentTest {
    @get:Rule val activities = OpenedActivities()
    @get:Rule val server = ServerRule()

    @Test
    fun mineShowsTheLoggedInUsersCoinsAndNameFromTheServer() {
        server.signIn()
        val user = server.call { getUserInfo(mapOf()) }.data!!

        val activity = activities.open(FragmentActivity::class.java)
        val fragment = MineFragment(2)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // Binding to the fragment's own root gives typed access to its views without reaching into
        // the fragment's fields.
        val binding = FragmentMineBinding.bind(fragment.requireView())
        // Waits only on the UID text. The checks after it expect the coins and name to be filled
        // in by then too.
        server.waitUntil { binding.tvUid.text.toString() == "UID:${user.userCode}" }
        assertEquals(user.coin.toString(), binding.tvUserCoins.text.toString())
        assertEquals(user.name, binding.userName.text.toString())
        // getPosition returns the 2 the fragment was built with.
        assertEquals(2, fragment.getPosition())
        // Payment is off: the top-up group and the pay log / unlocked entries are hidden.
        assertEquals(View.GONE, binding.groupTopUp.visibility)
        assertEquals(View.GONE, binding.viewUnlock.visibility)
    }
}
