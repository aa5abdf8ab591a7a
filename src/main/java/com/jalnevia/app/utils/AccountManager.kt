package com.jalnevia.app.utils

import android.text.TextUtils
import com.google.gson.c
import com.jalnevia.app.data.UserInfoResp

object AccountManager {

    /**
     * Empty or null tokens are ignored, keeping the stored one; only logout clears it.
     */
    fun saveToken(token: String?) {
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
    val isLogin: Boolean get() = !TextUtils.isEmpty(getToken())

    /**
     * logout...
     */
    fun logout() {
        // Clearing the cache too keeps getUser from returning the logged-out user.
        userInfo = null
        SharedPreferencesUtil.remove("userInfo")
        SharedPreferencesUtil.remove("token")
    }


    private var userInfo: UserInfoResp? = null

    fun getUser() : UserInfoResp? {
        // Storage is read only while the cached copy is null.
        if (userInfo == null) {
            userInfo = c().k(SharedPreferencesUtil.getString("userInfo"), UserInfoResp::class.java)
        }
        return userInfo
    }

    fun saveUser(user: UserInfoResp?) {
        if (user == null) return
        userInfo = user
        SharedPreferencesUtil.putString("userInfo", c().u(userInfo))
    }

    val userId: String get() = getUser()?.userCode ?: "0"

    fun getUserName(): String {
        return getUser()?.name ?: ""
    }

    fun getAvatar(): String {
        return getUser()?.headImgUrl ?: ""
    }

    fun getUserCoins(): Int {
        return getUser()?.coin ?: 0
    }

    fun saveCoins(coins: Int?) {
        // Loads the cache from storage first; with no stored user, nothing is saved.
        if(getUser() == null) return
        if(userInfo != null) userInfo!!.coin = coins
        SharedPreferencesUtil.putString("userInfo", c().u(userInfo))
    }

}
