/*
 * Runs the app's startup requests through BaseViewModel's execute chain: it fetches app details,
 * fetches and caches translations, initializes the language and logs in by device id. Results go
 * into AppConfig globals and shared preferences. The outcome of the login is posted to
 * loginLiveData. Each of the other three methods hands its callback to onFinally.
 */
package com.jalnevia.app.pages.main

import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.jalnevia.app.base.BaseViewModel
import com.jalnevia.app.constants.AppConst
import com.jalnevia.app.data.I18nResp
import com.jalnevia.app.network.RetrofitAnce
import com.jalnevia.app.utils.AccountManager
import com.jalnevia.app.utils.GSON
import com.jalnevia.app.utils.LangUtils
import com.jalnevia.app.utils.SharedPreferencesUtil
import com.jalnevia.app.utils.config.AppConfig

class MainViewModel(application: Application) : BaseViewModel(application) {
    /**
     * Receives true when the user is already logged in or the login call succeeds, and false when
     * it errors. postValue lets it be set from a background thread.
     */
    var loginLiveData: MutableLiveData<Boolean> = MutableLiveData()

    fun getAppDetail(finally: () -> Unit) {
        execute {
            val params = HashMap<String, String>()
            RetrofitAnce.androidAPI.getAppDetail(params)
        }.onSuccess {
            AppConfig.appInfo = it.data
        }.onError {

        }.onFinally {
            finally.invoke()
        }
    }

    fun getI18n(finally: () -> Unit) {
        execute {
            val params = HashMap<String, String>()
            // Sends the cached i18nVersion, or "0" when none is stored.
            params["i18nVersion"] = AppConfig.i18nVersion ?: "0"
            params["i18nName"] = "hayya"
            RetrofitAnce.androidAPI.getI18n(params)
        }.onSuccess {
            // A null data body skips every update below, so the prior config and cache stay as
            // they were.
            val i18n = it.data ?: return@onSuccess
            SharedPreferencesUtil.putString("i18nResp", GSON.toJson(i18n))
            // 更新语言
            if (!TextUtils.isEmpty(i18n.currentLang)) {
                SharedPreferencesUtil.putString("language", i18n.currentLang)
                AppConfig.currentLanguage = i18n.currentLang
            }
            // Matches on the server's currentLang, falling back to AppConfig.currentLanguage when
            // that is null. For example, a null currentLang with a stored "en" picks the "en"
            // item.
            val i18nData = i18n.items?.find { item ->
                item.lang == (i18n.currentLang ?: AppConfig.currentLanguage)
            }?.data
            if (!TextUtils.isEmpty(i18nData)) {
                // Parse failures become null through getOrNull, so a bad payload clears
                // AppConfig.i18n instead of throwing. An empty or missing item leaves it
                // unchanged.
                AppConfig.i18n = runCatching {
                    if (i18nData == null) {
                        throw JsonSyntaxException("\u89e3\u6790\u5b57\u7b26\u4e32\u4e3a\u7a7a")
                    }
                    GSON.fromJson<I18nResp.I18n>(i18nData, object : TypeToken<I18nResp.I18n>() {}.type)
                }.getOrNull()
            }
            // Keeps the existing list when the response omits langList.
            AppConfig.langList = (i18n.langList ?: AppConfig.langList)
        }.onError {

        }.onFinally {
            finally.invoke()
        }
    }

    fun initI18n(finally: () -> Unit) {
        execute {
            LangUtils.initLanguage()
        }.onFinally {
            finally.invoke()
        }
    }

    fun login() {
        if (AccountManager.isLogin()) {
            loginLiveData.postValue(true)
        } else {
            execute {
                val params = HashMap<String, String>()
                params["deviceId"] = AppConst.androidId
                RetrofitAnce.androidAPI.login(params)
            }.onSuccess {
                // The token is saved before true is posted, so observers already see the new
                // token.
                AccountManager.saveToken(it.data)
                loginLiveData.postValue(true)
            }.onError {
                loginLiveData.postValue(false)
            }
        }
    }

}
