/*
 * Sets the app-wide AppCompat night mode to yes or no from AppConfig.isNightTheme; no
 * follow-system mode is ever chosen.
 */
package com.jalnevia.app.utils.config

import android.content.Context
import androidx.appcompat.app.AppCompatDelegate

object ThemeConfig {

    /** follows AppConfig.isNightTheme */
    fun applyDayNight(ctx: Context) {
        AppCompatDelegate.setDefaultNightMode(
            if (AppConfig.isNightTheme) AppCompatDelegate.MODE_NIGHT_YES else AppCompatDelegate.MODE_NIGHT_NO
        )
    }
}
