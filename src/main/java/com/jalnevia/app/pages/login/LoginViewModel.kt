/*
 * Links a Google account to the current user: getGoogleAccountInfo reads a GoogleUserResp from an
 * ID token's claims, and bind sends that profile to bindSns. Both run inside execute, so callers
 * get results through callbacks or null, not exceptions.
 */
package com.jalnevia.app.pages.login

import android.app.Application
import com.auth0.android.jwt.JWT
import com.jalnevia.app.base.BaseViewModel
import com.jalnevia.app.data.GoogleUserResp
import com.jalnevia.app.network.RetrofitAnce
import com.jalnevia.app.utils.coroutine.Coroutine
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class LoginViewModel(application: Application) : BaseViewModel(application) {

    fun bind(data: Any?, thirdType: String, thirdName: String? = "", thirdAvatar: String? = null, failed: (String?) -> Unit, finally: () -> Unit) {
        execute {
            val params: MutableMap<String, String> = mutableMapOf()
            // Only a GoogleUserResp fills params; any other data sends an empty map.
            if (data is GoogleUserResp) {
                params["openId"] = data.sub ?: ""
                // A missing sub becomes an empty string, and the same value fills both openId and
                // unionId.
                params["unionId"] = data.sub ?: ""
                params["nickname"] = data.name ?: ""
                params["email"] = data.email ?: ""
                params["avatarUrl"] = data.picture ?: ""
            }

            RetrofitAnce.androidAPI.bindSns(params)
        }.onSuccess {
            // Only a code of 0 calls finally; any other code passes the server's msg to failed.
            if (it.code == 0) finally() else failed(it.msg)
        }.onError {
            failed(it.message)
        }
    }

    /**
     * Wraps execute's callbacks in a suspend call; any error, such as a malformed token, resumes
     * with null.
     */
    suspend fun getGoogleAccountInfo(idToken: String) = suspendCoroutine<GoogleUserResp?> { continuation ->
        execute {
            // Read the user's profile straight from the ID token's claims
            val claims = JWT(idToken).claims
            // Claims missing from the token leave the matching field null.
            val sub: String? = claims["sub"]?.asString()
            val name: String? = claims["name"]?.asString()
            val email: String? = claims["email"]?.asString()
            val picture: String? = claims["picture"]?.asString()

            GoogleUserResp(email = email, name = name, picture = picture, sub = sub)
        }.onSuccess {
            continuation.resume(it)
        }.onError {
            continuation.resume(null)
        }
    }
}
