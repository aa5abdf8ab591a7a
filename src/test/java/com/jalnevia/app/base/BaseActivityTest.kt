/*
 * Opens a minimal BaseActivity subclass and checks what the base class does on creation. It calls
 * onActivityCreated, installs the binding's root as the content view, and applies the language
 * stored in "hy_config". The test then posts the "showLoading" event both ways and checks that a
 * dialog follows it.
 */
package com.jalnevia.app.base

import android.app.Application
import android.content.Context
import android.os.Bundle
import android.os.Looper
import com.jalnevia.app.OpenedActivities
import com.jalnevia.app.databinding.ActivitySplashBinding
import com.jalnevia.app.utils.SharedPreferencesUtil
import com.jeremyliao.liveeventbus.LiveEventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BaseActivityTest {
    @get:Rule val activities = OpenedActivities()
    class Page : BaseActivity<ActivitySplashBinding>() {
        // Lazy, so the binding is inflated from the activity's own layoutInflater on first read.
        override val binding by lazy { ActivitySplashBinding.inflate(layoutInflater) }
        var created = false
        override fun onActivityCreated(savedInstanceState: Bundle?) {
            created = true
        }
    }

    @Test
    fun pageShowsItsBindingInTheStoredLanguageAndFollowsTheLoadingEvent() {
        // Set up before the page opens, since the page's resources must already carry the stored
        // language.
        SharedPreferencesUtil.init(RuntimeEnvironment.getApplication(), "hy_config", Context.MODE_PRIVATE)
        SharedPreferencesUtil.putString("language", "ar_eg")
        val page = activities.open(Page::class.java)
        assertTrue(page.created)
        // The first child of android.R.id.content is whatever setContentView installed.
        assertSame(page.binding.root, page.findViewById<android.view.ViewGroup>(android.R.id.content)!!.getChildAt(0))
        assertEquals(Locale("ar", "EG"), page.resources.configuration.locales[0])

        LiveEventBus.get<Boolean>("showLoading").post(true)
        // The event is handled on the main looper, which is idled so that the dialog is shown
        // before the check.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        LiveEventBus.get<Boolean>("showLoading").post(false)
        shadowOf(Looper.getMainLooper()).idle()
        // The latest dialog is no longer showing once false has been handled.
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }
}
