/*
 * Thin wrappers over android.util.Log at error and debug level; the one-argument e logs under the
 * fixed tag "DebugLog".
 */
package com.jalnevia.app.utils

import android.util.Log

object DebugLog {
    private const val TAG = "DebugLog"

    fun e(msg: String) {
        Log.e(TAG, msg)
    }

    fun e(tag: String, msg: String) {
        Log.e(tag, msg)
    }

    fun e(tag: String, msg: String?, tr: Throwable?) {
        Log.e(tag, msg, tr)
    }

    fun d(tag: String, msg: String) {
        Log.d(tag, msg)
    }
}
