/*
 * Gives page JavaScript an init method, and WebActivity registers it as "android"; init has an
 * empty body.
 */
package com.jalnevia.app.pages.web

import android.os.Handler
import android.webkit.JavascriptInterface

class JsInterface(private val mHandler: Handler) {
    companion object {
        const val LOAD_ERROR = 1001
    }

    @JavascriptInterface
    fun init(url: String?) {
    }
}
