/*
 * Provides app-wide helpers that read settings through the application context. They build the
 * legal-page URLs from the saved language preference, read a distribution channel from the
 * manifest meta-data, and set the global toast style. getLanguage feeds both URL builders, and
 * setToastConfig writes the ToastConfig fields directly, setting the initialized flag last.
 */
package com.jalnevia.app.utils

import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.graphics.Typeface
import android.view.Gravity
import splitties.init.appCtx
import toast.ToastConfig

object AppUtil {
    fun getPrivacyUrl(): String {
        // "en_us" and "zh_cn" get their localized page with the current time in milliseconds as a
        // query parameter, so each call returns a different URL. Any other value, including "",
        // gets the English page with no parameter.
        return when (getLanguage()) {
            "en_us" -> "https://www.app-legal.example/agreement/en_privacy.html?time=${System.currentTimeMillis()}"
            "zh_cn" -> "https://www.app-legal.example/agreement/zh_cn_privacy.html?time=${System.currentTimeMillis()}"
            else -> "https://www.app-legal.example/agreement/en_privacy.html"
        }
    }

    /**
     * Uses the same language choice as getPrivacyUrl, for the user-agreement page.
     */
    fun getUserPolicyUrl(): String {
        return when (getLanguage()) {
            "en_us" -> "https://www.app-legal.example/agreement/en_user.html?time=${System.currentTimeMillis()}"
            "zh_cn" -> "https://www.app-legal.example/agreement/zh_cn_user.html?time=${System.currentTimeMillis()}"
            else -> "https://www.app-legal.example/agreement/en_user.html"
        }
    }

    /**
     * Reads a string from the application's manifest meta-data. It is null when the package lookup
     * fails, when there is no meta-data, or when the key is absent.
     */
    val channel: String? get() {
        val applicationInfo: ApplicationInfo
        applicationInfo = try {
            val pkgMgr = appCtx.packageManager
            pkgMgr.getApplicationInfo(appCtx.packageName, PackageManager.GET_META_DATA)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            return null
        }
        return applicationInfo?.metaData?.getString("UMENG_CHANNEL")
    }

    fun getLanguage(): String {
        // Returns "" when no language preference is stored.
        return appCtx.getPrefString("language") ?: ""
    }

    fun setToastConfig() {
        // The current offsets are read first and written back unchanged, so only the typeface,
        // size, weight, gravity and initialized flag are reset.
        val xOffset = ToastConfig.xOffset
        val yOffset = ToastConfig.yOffset
        val typeface: Typeface = Typeface.DEFAULT
        val language: String? = appCtx.getPrefString("language")
        if (language != null) {
            if (language.equals("ar")) {
                // 阿拉伯文使用系统的默认字体
            }
        }
        ToastConfig.typeface = typeface
        ToastConfig.textSize = 14
        ToastConfig.isBold = false
        ToastConfig.gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL
        ToastConfig.xOffset = xOffset
        ToastConfig.yOffset = yOffset
        ToastConfig.initialized = true
    }
}
