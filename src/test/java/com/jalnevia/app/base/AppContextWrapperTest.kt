/*
 * Checks how AppContextWrapper.wrapContext turns the stored "language" and "fontScale" preferences
 * into the locale and font scale of the wrapped context, falling back to the system configuration.
 * Each case stores both values and wraps the application again, so cases don't depend on one
 * another.
 */
package com.jalnevia.app.base

import android.app.Application
import android.content.Context
import com.jalnevia.app.utils.SharedPreferencesUtil
import com.jalnevia.app.utils.sysConfiguration
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppContextWrapperTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        SharedPreferencesUtil.init(app, "hy_config", Context.MODE_PRIVATE)
    }

    /**
     * commit returns once the values are stored, so the wrap that follows sees them.
     */
    private fun wrapped(language: String?, fontScale: Int) = SharedPreferencesUtil.prefs.edit()
        .putString("language", language).putInt("fontScale", fontScale).commit()
        .let { AppContextWrapper.wrapContext(app).resources.configuration }

    @Test
    fun storedLanguageAndFontScaleApplyWithinTheirRules() {
        val system = sysConfiguration.locales[0]
        // The language and country, split at the underscore, give the full locale; the stored 12
        // gives a scale of 1.2.
        wrapped("ar_eg", 12).let {
            assertEquals(Locale("ar", "EG"), it.locales[0])
            assertEquals(1.2f, it.fontScale, 0.001f)
        }
        // no country part: the system's country; a scale outside 0.8..1.6: the system's scale
        wrapped("zh", 20).let {
            assertEquals(Locale("zh", system.country), it.locales[0])
            assertEquals(sysConfiguration.fontScale, it.fontScale, 0.001f)
        }
        // With no stored language the system locale comes back unchanged.
        assertEquals(system, wrapped(null, 0).locales[0])
    }
}
