/*
 * Stores the login token and the user profile through SharedPreferencesUtil, the profile as Gson
 * JSON cached in memory after its first read; getters fall back to defaults when no profile
 * exists.
 */
package com.jalnevia.app.utils

import android.text.TextUtils
import com.google.gson.Gson
import com.jalnevia.app.data.UserInfoResp

object AccountManager {

    fun saveToken(token: String?) {
        // A null or empty token is ignored, so it cannot overwrite a stored token.
        if (!TextUtils.isEmpty(token)) {
            SharedPreferencesUtil.putString("token", token)
        }
    }

    fun getToken(): String? {
        return SharedPreferencesUtil.getString("token", "")
    }

    /**
     * Is the user logged in...
     */
    fun isLogin(): Boolean = !TextUtils.isEmpty(getToken())

    /**
     * logout...
     */
    fun logout() {
        // Clearing the cache too keeps user from returning the logged-out user.
        userInfo = null
        SharedPreferencesUtil.remove("userInfo")
        SharedPreferencesUtil.remove("token")
    }


    private var userInfo: UserInfoResp? = null

    val user: UserInfoResp? get() {
        if (userInfo == null) {
            // Parsed lazily on first access; if parsing yields null, the next read tries again.
            userInfo = Gson().fromJson(SharedPreferencesUtil.getString("userInfo"), UserInfoResp::class.java)
        }
        return userInfo
    }

    fun saveUser(user: UserInfoResp?) {
        if (user == null) return
        userInfo = user
        SharedPreferencesUtil.putString("userInfo", Gson().toJson(userInfo))
    }

    val userId: String get() = user?.userCode ?: "0"

    val userName: String get() {
        return user?.name ?: ""
    }

    val avatar: String get() {
        return user?.headImgUrl ?: ""
    }

    val userCoins: Int get() {
        return user?.coin ?: 0
    }

    fun saveCoins(coins: Int?) {
        if(user == null) return
        // Reading user above loads the cache from storage, so userInfo is set before the new coin
        // count is written back.
        if(userInfo != null) userInfo!!.coin = coins
        SharedPreferencesUtil.putString("userInfo", Gson().toJson(userInfo))
    }

}
