/*
 * Produces a context whose locale and font scale come from stored preferences. wrapContext takes
 * the locale from the "language" preference via getSetLocale and the font scale from the
 * "fontScale" preference via getFontScale. It sets both on the context's configuration and returns
 * the context created from it. isSameWithSetting lets callers check whether a context's locale
 * still matches the stored preference. The system locale and system font scale are the fallbacks.
 */
package com.jalnevia.app.base

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.os.Build
import android.os.LocaleList

import com.jalnevia.app.utils.getPrefInt
import com.jalnevia.app.utils.getPrefString
import com.jalnevia.app.utils.sysConfiguration

import java.util.Locale

object AppContextWrapper {

    @SuppressLint("ObsoleteSdkInt")
    fun wrapContext(context: Context): Context {
        var newContext = context
        // apply locale 设置生效的语言
        val configuration = newContext.resources.configuration
        val locale = getSetLocale(context)

        // On API 24+ both the primary locale and a one-entry locale list are set, so the list
        // holds only the chosen locale.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            configuration.setLocale(locale)
            configuration.setLocales(LocaleList(locale))
        } else {
            configuration.locale = locale
        }
        configuration.fontScale = getFontScale(context)
        newContext = newContext.createConfigurationContext(configuration)
        return newContext
    }

    /**
     * Parses "language" as language_country. A null preference falls back to the system locale.
     * "fr_fr" gives Locale("fr", "FR"), and a single part such as "de" borrows the system's
     * country.
     */
    private fun getSetLocale(context: Context): Locale {
        var lang = getPrefString(context, "language")
        val items = lang?.split("_")
        if (items.isNullOrEmpty()) {
            return getSystemLocale()
        }
        val first = items[0]
        val country = if (items.size > 1) {
            items[1].uppercase()
        } else {
            val configuration = Resources.getSystem().configuration
            (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                configuration.locales[0]
            } else {
                configuration.locale
            }).country
        }
        return Locale(first, country)
    }

    @SuppressLint("ObsoleteSdkInt")
    private fun getSystemLocale(): Locale {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            sysConfiguration.locales[0]
        } else {
            sysConfiguration.locale
        }
    }

    @SuppressLint("ObsoleteSdkInt")
    private fun getAppLocale(context: Context): Locale {
        val locale = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            context.resources.configuration.locales[0]
        } else {
            context.resources.configuration.locale
        }
        return locale
    }

    //使用设置的local与应用当前local进行对比
    fun isSameWithSetting(context: Context): Boolean {
        val oldLan = getAppLocale(context)
        val oldLanguage = oldLan.language
        val oldCounty = oldLan.country
        val newLan = getSetLocale(context)
        val newLanguage = newLan.language
        val newCounty = newLan.country
        // Only language and country are compared; other parts of the two locales are ignored.
        return oldLanguage == newLanguage && oldCounty == newCounty
    }

    /**
     * 获取字体缩放倍数
     */
    fun getFontScale(context: Context): Float {
        // The preference stores tenths: 12 becomes 1.2f. Only 8 to 16 (0.8 to 1.6 inclusive) are
        // accepted; any other value, such as 0 or 20, returns the system font scale.
        val progress: Int = getPrefInt(context, "fontScale")
        val fontScale = progress / 10f
        return if (0.8f <= fontScale && fontScale <= 1.6f) {
            fontScale
        } else {
            sysConfiguration.fontScale
        }
    }
}
