/*
 * Keeps app-wide settings in one singleton: runtime-filled fields for server config, translations,
 * language, theme and payment, plus fixed constants for display and contact.
 */
package com.jalnevia.app.utils.config

import com.jalnevia.app.data.AppConfigResp
import com.jalnevia.app.data.I18nResp
import com.jalnevia.app.utils.SharedPreferencesUtil

object AppConfig {

    var appInfo: AppConfigResp? = null
    var i18n: I18nResp.I18n? = null

    var paramsInHeader = false
    /**
     * Read from preferences only once, when AppConfig is first touched; later preference writes
     * need an explicit assignment here.
     */
    var currentLanguage = SharedPreferencesUtil.getString("language")


    var isNightTheme = true
    const val isTransparentStatusBar = false   // 是否是透明状态栏
    const val elevation = -1
    const val immNavigationBar = true   // 虚拟导航键透明
    val isTraceOpen = false
    const val EMAIL = "contact@mail.example"

    const val SERVER_CLIENT_ID =
        "YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com"

    /**
     * Starts at "0" and may be set to null.
     */
    var i18nVersion: String? = "0"

    //开启支付
    var isPayOpen = false

    //支持多语言的列表
    var langList: MutableList<I18nResp.Language> =
        mutableListOf(
            I18nResp.Language("English", "en"),
            I18nResp.Language("简体中文", "zh_cn"), //简体中文就是 zh_cn
            I18nResp.Language("繁體中文", "zh_tw"),
            I18nResp.Language("عربي", "ar"),
        )

}
