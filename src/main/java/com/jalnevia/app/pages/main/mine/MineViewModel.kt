/*
 * Loads the user's profile from the server when a token is stored, then saves the returned data
 * through AccountManager and passes the caller's callback to the request's onFinally step.
 */
package com.jalnevia.app.pages.main.mine

import android.app.Application
import android.text.TextUtils
import com.jalnevia.app.base.BaseViewModel
import com.jalnevia.app.network.RetrofitAnce
import com.jalnevia.app.utils.AccountManager

class MineViewModel(application: Application) : BaseViewModel(application) {

    fun getUserInfo(finally: () -> Unit) {
        val token = AccountManager.getToken()
        // With no token the method returns before any request is made, so the finally callback is
        // not run in that case.
        if (TextUtils.isEmpty(token)) {
            return
        }
        execute {
            val hashMap = HashMap<String, String>()
            // The token passed the emptiness check above, so the fallback only satisfies the map's
            // non-null type.
            hashMap["token"] = token ?: ""
            RetrofitAnce.androidAPI.getUserInfo(hashMap)
        }.onSuccess {
            // 更新用户信息
            AccountManager.saveUser(it.data)
        }.onError {
        }.onFinally {
            finally.invoke()
        }
    }
}
