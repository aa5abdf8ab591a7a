/*
 * Robolectric tests of PlayerActivity against ServerRule's server, each run after signing in.
 * open() gets the intent that PlayerActivity.play builds from a plain activity, opens the player
 * with it, and polls the server's stored position until a section is current. position() reads
 * that stored position, so the tests watch playback through what the player reports. The tests
 * cover moving on to the next section, the episode menu's lock rule, favour counts, giving up the
 * old player on a new intent, the progress bar during a drag, and the recharge dialog for a locked
 * section.
 */
package com.jalnevia.app.pages.player

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.ContextThemeWrapper
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import androidx.test.platform.app.InstrumentationRegistry
import com.jalnevia.app.OpenedActivities
import com.jalnevia.app.R
import com.jalnevia.app.ServerRule
import com.jalnevia.app.pages.player.pop.SectionMenuFragment
import com.jalnevia.app.pages.store.product.RechargeDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PlayerActivityTest {
    @get:Rule val activities = OpenedActivities()
    @get:Rule val server = ServerRule()

    /** Lets the player's clock run (0.1 s a step) until the condition holds. */
    private fun waitUntil(condition: () -> Boolean) = server.waitUntil(Duration.ofMillis(100), condition)

    @Before
    fun login() = server.signIn()

    /** Opens a content the way PlayerActivity.play does and waits until a section plays. */
    private fun open(contentId: String): PlayerActivity {
        // A plain activity is enough to act as the caller that play() starts from.
        val home = activities.open(android.app.Activity::class.java)
        PlayerActivity.play(home, contentId)
        // Robolectric records the intent instead of starting anything. The next line opens the
        // player with it.
        val intent: Intent = shadowOf(home).nextStartedActivity
        val activity = activities.open(PlayerActivity::class.java, intent)
        // Also stops when the player finishes, so a refused content ends the wait early instead of
        // waiting on a section that never comes.
        waitUntil { position(contentId).curr?.sectionIndex != null || activity.isFinishing }
        return activity
    }

    private fun position(contentId: String) = server.call { getPlayerPosition(mapOf("contentId" to contentId)) }.data!!

    private fun pager(activity: PlayerActivity) = activity.findViewById<VerticalViewPager>(R.id.viewPager)!!

    @Test
    fun openingAContentPlaysItsFirstSectionReportsProgressAndGoesOnToTheNext() {
        val activity = open("1001")
        // The first section's id is the content id with "001" after it.
        assertEquals("1001001", position("1001").curr?.sectionId)
        waitUntil { (position("1001").curr?.playedSeconds ?: 0) >= 10 }
        // The pager item is counted from 0 and sectionIndex from 1: pager item 1 goes with section
        // 2, and pager item 2 goes with section 3 in the menu test.
        waitUntil { pager(activity).currentItem == 1 && position("1001").curr?.sectionIndex == 2 }
    }

    @Test
    fun theEpisodeMenuJumpsToAnUnlockedSectionAndRefusesOnePastTheFirstLocked() {
        val activity = open("1002")
        activity.findViewById<android.view.View>(R.id.ivList)!!.performClick()
        // Runs the queued fragment transaction so the menu fragment exists before it is looked up
        // by its tag.
        shadowOf(Looper.getMainLooper()).idle()
        val menu = activity.supportFragmentManager.findFragmentByTag("SectionMenuFragment") as SectionMenuFragment
        val list = menu.requireView().findViewById<RecyclerView>(R.id.recyclerView)!!
        // measure(0, 0) is an unspecified measure. Laying the list out at 1000 by 2000 makes
        // holders, including the one at position 6.
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        // Position 6 lies past the first locked section, so the tap is refused with the toast
        // checked next.
        list.findViewHolderForAdapterPosition(6)!!.itemView.performClick()
        assertEquals(activity.getString(R.string.player_tips_unlock_orderly), ShadowToast.getTextOfLatestToast())
        list.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        // Position 2 is section 3, so the server must report sectionIndex 3 and the pager must
        // show item 2.
        waitUntil { position("1002").curr?.sectionIndex == 3 }
        assertEquals(2, pager(activity).currentItem)
    }

    @Test
    fun favouringAddsOneToEverySectionsCountAndUnfavouringTakesItBack() {
        val activity = open("1003")
        // A lambda, so each call reads the counts again after a tap.
        val counts = { activity.viewModel.sectionList.map { it.favoriteCount } }
        val before = counts()
        val favour = activity.findViewById<android.view.View>(R.id.ivFavor)!!
        favour.performClick()
        // The !! means every section's favoriteCount must be non-null before the tap.
        assertEquals(before.map { it!! + 1 }, counts())
        favour.performClick()
        assertEquals(before, counts())
    }

    @Test
    fun aNewIntentReleasesThePlayerOfTheContentBefore() {
        val activity = open("1001")
        // Exactly one pager child holds a VideoView. single() throws if none or several do.
        val old = pager(activity).children
            .mapNotNull { (it.tag as PlayerPagerAdapter.ViewHolder).mVideoPlayerView.getChildAt(0) as? VideoView }.single()
        waitUntil { old.isPlaying }
        val next = Intent(activity, PlayerActivity::class.java).putExtra(PlayerActivity.CONTENT_ID, "1002")
        // Delivers the new intent to the running activity through onNewIntent, as when play() is
        // called again for another content.
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(activity, next)
        assertFalse(old.isPlaying)
    }

    @Test
    fun theProgressBarStaysUnderTheFingerWhilePlaybackGoesOn() {
        val (dragged, updated) = dragThenUpdate(PlayerControlView(ContextThemeWrapper(server.app, R.style.Theme_Hiya)))
        assertEquals(dragged, updated)
    }

    @Test
    fun aLockedSectionOpensTheRechargeDialogWithItsPrice() {
        server.call { playVideo(mapOf("contentId" to "1001", "sectionId" to "1001006")) } // 50 - 30 coins: 20 left
        val activity = open("1004")
        // Asks the player to go to section index 3 through the event bus, in the same way as a
        // section chosen on screen.
        com.jeremyliao.liveeventbus.LiveEventBus.get<Int>("playSectionIndex").post(3)
        waitUntil { activity.supportFragmentManager.findFragmentByTag("RechargeDialog") != null }
        val dialog = activity.supportFragmentManager.findFragmentByTag("RechargeDialog") as RechargeDialog
        // getParcelable(String) is deprecated on newer APIs. The annotation covers the check
        // below, which reads the Params the dialog was given under "dialogParams".
        @Suppress("DEPRECATION")
        assertEquals(40, dialog.requireArguments().getParcelable<RechargeDialog.Params>("dialogParams")!!.unlockPrice)
    }
}
