/*
 * Robolectric tests for the settings screen, run against a local server rule, with screens opened
 * through an activity rule. Before each test the server's i18n response and its current language
 * are written to preferences and the language is initialized. One test follows the language
 * picker's result back into settings and into a reopened screen. Another walks the
 * account-deletion dialog from cancel, through a timed confirm, to a server-side logout. A third
 * checks the intents and titles of the rows that open web pages and the about screen.
 */
package com.jalnevia.app.pages.setting

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.widget.RadioButton
import android.widget.TextView
import androidx.core.view.children
import androidx.fragment.app.DialogFragment
import com.jalnevia.app.OpenedActivities
import com.jalnevia.app.R
import com.jalnevia.app.ServerRule
import com.jalnevia.app.pages.about.AboutActivity
import com.jalnevia.app.pages.language.SetLanguageActivity
import com.jalnevia.app.pages.web.WebActivity
import com.jalnevia.app.utils.AccountManager
import com.jalnevia.app.utils.AppUtil
import com.jalnevia.app.utils.GSON
import com.jalnevia.app.utils.LangUtils
import com.jalnevia.app.utils.SharedPreferencesUtil
import com.jeremyliao.liveeventbus.LiveEventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SettingActivityTest {
    @get:Rule val activities = OpenedActivities()
    @get:Rule val server = ServerRule()
    /**
     * A getter, so every use reads the shadow of the current main looper.
     */
    private val looper get() = shadowOf(Looper.getMainLooper())

    @Before
    fun setUp() {
        // what the main screen keeps from the server's i18n before settings are opened
        val i18n = server.call { getI18n(mapOf("i18nVersion" to "0")) }.data!!
        // Both values are written before initLanguage is called.
        SharedPreferencesUtil.putString("i18nResp", GSON.toJson(i18n))
        SharedPreferencesUtil.putString("language", i18n.currentLang)
        LangUtils.initLanguage()
    }

    private fun settings() = activities.open(SettingActivity::class.java)

    @Test
    fun chosenLanguageIsStoredAndTheRecreatedScreenReadsInIt() {
        val settings = settings()
        assertEquals("Settings", settings.binding.titleBar.tvTitle.text)
        settings.binding.viewLanguage.performClick()
        // Settings starts the picker for a result; the captured intent both opens the picker and
        // is later used to deliver its result back.
        val request = shadowOf(settings).nextStartedActivityForResult
        val picker = activities.open(SetLanguageActivity::class.java, request.intent)
        // Radio buttons are keyed by their tag, so the checks name languages by code rather than
        // by position.
        val buttons = picker.binding.rgLanguage.children.filterIsInstance<RadioButton>().associateBy { it.tag }
        assertTrue(buttons.getValue("en").isChecked)
        buttons.getValue("zh_cn").performClick()
        // Tapping zh_cn only selects it; the done menu item then returns RESULT_OK, and by then
        // the choice must be stored.
        shadowOf(picker).clickMenuItem(R.id.done)
        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)
        assertEquals("zh_cn", SharedPreferencesUtil.getString("language"))

        var recreate = false
        // The observer is registered before the result reaches settings, so the recreate event it
        // sends is captured.
        LiveEventBus.get<Boolean>("recreateApp").observeForever { recreate = it }
        shadowOf(settings).receiveResult(request.intent, Activity.RESULT_OK, null)
        // 200 ms of simulated time lets delayed work that follows the result run before settings
        // is checked for finishing.
        looper.idleFor(Duration.ofMillis(200))
        assertTrue(settings.isFinishing && recreate)
        LangUtils.initLanguage() // as the restarted app does
        val again = settings()
        assertEquals("设置", again.binding.titleBar.tvTitle.text)
        // The reopened screen must show the Chinese title and a configuration whose first locale
        // is zh, so the stored zh_cn ends up as language zh.
        assertEquals("zh", again.resources.configuration.locales[0].language)
    }

    @Test
    fun accountDeletionLogsOutOnTheServerAndClearsTheToken() {
        // A real server login gives a token the server knows, so the server's rejection of it can
        // be checked at the end.
        val token = server.call { login(mapOf("deviceId" to "settings-test")) }.data!!
        AccountManager.saveToken(token)
        val settings = settings()
        // Idles the looper first so a dialog that was just shown or dismissed has settled, then
        // returns the first DialogFragment, or null if there is none.
        fun dialog(): DialogFragment? {
            looper.idle()
            return settings.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().firstOrNull()
        }
        settings.binding.viewAccountDeletion.performClick()
        dialog()!!.requireView().requireViewById<TextView>(R.id.tvCancel).performClick()
        assertEquals(null, dialog())

        settings.binding.viewAccountDeletion.performClick()
        val confirm = dialog()!!.requireView().requireViewById<TextView>(R.id.tvConfirm)
        // Confirm starts disabled and must become enabled within 10 s of simulated time.
        assertFalse(confirm.isEnabled)
        looper.idleFor(Duration.ofSeconds(10))
        assertTrue(confirm.isEnabled)
        var cancelled = false
        LiveEventBus.get<Boolean>("accountCancellation").observeForever { cancelled = it }
        confirm.performClick()
        // The flow ends by posting true on accountCancellation; only after that are finishing,
        // login state and the token checked.
        server.waitUntil { cancelled }
        assertTrue(settings.isFinishing)
        assertFalse(AccountManager.isLogin())
        // A direct HTTP request with the old token, made outside the app's client, shows that the
        // server itself now answers 401 for it.
        val old = URL("http://127.0.0.1:${server.port}/api/User/Detail").openConnection() as HttpURLConnection
        old.setRequestProperty("Authorization", "Bearer $token")
        assertEquals(401, old.responseCode)
    }

    @Test
    fun rowsOpenTheWebPageWithItsTitleAndAbout() {
        val settings = settings()
        settings.binding.viewUserPolicy.performClick()
        // The WebActivity is opened from the exact intent settings started, so it sees the extras
        // the row put in.
        val policy = activities.open(WebActivity::class.java, shadowOf(settings).nextStartedActivity)
        val web = shadowOf(policy.binding.webView)
        assertEquals(AppUtil.getUserPolicyUrl(), web.lastLoadedUrl)
        web.webChromeClient.onReceivedTitle(policy.binding.webView, "Page")
        assertEquals("Terms of Service", policy.binding.titleBar.tvTitle.text) // forced title

        // Opened through start with the title Web: here the page title Page must replace it,
        // unlike on the policy row.
        WebActivity.start(settings, "http://127.0.0.1:${server.port}/page", "Web")
        val page = activities.open(WebActivity::class.java, shadowOf(settings).nextStartedActivity)
        shadowOf(page.binding.webView).webChromeClient.onReceivedTitle(page.binding.webView, "Page")
        assertEquals("Page", page.binding.titleBar.tvTitle.text)

        settings.binding.viewAboutUs.performClick()
        // The about row is checked only by the class its intent names; that screen is not opened.
        assertEquals(AboutActivity::class.java.name, shadowOf(settings).nextStartedActivity.component!!.className)
    }
}
