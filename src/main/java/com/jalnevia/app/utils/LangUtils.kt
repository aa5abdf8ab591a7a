/*
 * Works out the app's language and region from a stored "language" preference shaped like
 * "lang_region", and falls back to the system locale for any part that isn't stored. It also loads
 * a cached i18n response from preferences into AppConfig and rewrites that cache's current
 * language. getAppLanguage and getAppRegion read the same preference key independently, while
 * initLanguage and saveCurrentLanguage both parse the "i18nResp" JSON the same way. Parse failures
 * are absorbed by runCatching, so callers get defaults or unchanged state rather than exceptions.
 */
package com.jalnevia.app.utils

import android.os.Build
import android.text.TextUtils
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.jalnevia.app.data.I18nResp
import com.jalnevia.app.utils.config.AppConfig
import java.util.Locale

object LangUtils {
    /**
     * From API 24 the first entry of the locale list is used; older devices use the single
     * deprecated locale field.
     */
    private fun getSystemLocale(): Locale {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            sysConfiguration.locales.get(0)
        } else {
            sysConfiguration.locale
        }
    }

    fun getAppLanguage(): String {
        val lang = SharedPreferencesUtil.getString("language")
        if (!lang.isNullOrEmpty()) {
            // A stored "pt_BR" yields "pt"; a stored value without "_" is returned whole.
            return lang.split("_").getOrNull(0) ?: ""
        }
        return getSystemLocale().language
    }

    fun getAppRegion(): String {
        val lang = SharedPreferencesUtil.getString("language")
        if (!lang.isNullOrEmpty()) {
            // Fall back to the system country when no region part is stored
            if (lang.split("_").size > 1) {
                // A stored "pt_BR" yields "BR"; a stored "pt" has one part and falls through to
                // the system country.
                return lang.split("_")[1]
            }
        }
        return getSystemLocale().country
    }

    fun getAppScript(): String {
        return getSystemLocale().script
    }

    /**
     * Builds language, then country, then script, each joined by "_" only when non-empty, so
     * en/US/no script gives "en_US" and zh/TW/Hant gives "zh_TW_Hant".
     */
    fun getSystemLanguage(): String {
        val locale = getSystemLocale()
        locale.toString()
        val hasRegion = locale.country.length > 0
        var hasScript = false
        if (locale.script.length > 0) hasScript = true

        // language[_country][_script]
        val strLanguage = StringBuilder(locale.language)
        if (hasRegion) {
            strLanguage.append("_")
            strLanguage.append(locale.country)
        }
        if (hasScript) {
            strLanguage.append("_")
            strLanguage.append(locale.script)
        }
        return strLanguage.toString()
    }

    /**
     * AppConfig.i18nVersion is always written, as "0" when the cache fails to parse or has no
     * version, but i18n and langList are written only when an item whose lang equals currentLang
     * has non-empty data; otherwise they keep their earlier values.
     */
    fun initLanguage() {
        val i18NRespStr = SharedPreferencesUtil.getString("i18nResp")
        try {
            if (!TextUtils.isEmpty(i18NRespStr)) {
                // a failed parse yields null
                runCatching {
                    if (i18NRespStr == null) throw JsonSyntaxException("\u89e3\u6790\u5b57\u7b26\u4e32\u4e3a\u7a7a")
                    GSON.fromJson<I18nResp>(i18NRespStr, object : TypeToken<I18nResp>() {}.type)
                }.getOrNull().let {
                    AppConfig.i18nVersion = it?.i18nVersion ?: "0"
                    it?.let { objs ->
                        objs.items?.find {
                            it.lang == objs.currentLang
                        }?.data?.takeIf {
                            !TextUtils.isEmpty(it)
                        }?.let {
                            // The item's data is itself a JSON string and is parsed a second time;
                            // if that parse fails, i18n becomes null while langList is still
                            // replaced.
                            AppConfig.i18n = runCatching {
                                GSON.fromJson<I18nResp.I18n>(it, object : TypeToken<I18nResp.I18n>() {}.type)
                            }.getOrNull()
                            AppConfig.langList = objs.langList ?: mutableListOf()
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Null or empty input is ignored, and only an existing cached response is updated; nothing is
     * created when the cache is empty.
     */
    fun saveCurrentLanguage(currentLang: String?) {
        if (TextUtils.isEmpty(currentLang)) return
        val i18NRespStr = SharedPreferencesUtil.getString("i18nResp")
        try {
            if (!TextUtils.isEmpty(i18NRespStr)) {
                val resp = runCatching {
                    if (i18NRespStr == null) throw JsonSyntaxException("\u89e3\u6790\u5b57\u7b26\u4e32\u4e3a\u7a7a")
                    GSON.fromJson<I18nResp>(i18NRespStr, object : TypeToken<I18nResp>() {}.type)
                }.getOrNull()
                resp?.currentLang = currentLang
                SharedPreferencesUtil.putString("i18nResp", GSON.toJson(resp))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
