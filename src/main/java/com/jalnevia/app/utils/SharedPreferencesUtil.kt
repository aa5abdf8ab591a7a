/*
 * Holds one SharedPreferences opened by init and routes every string read, write and removal
 * through it. init must run before any helper, since prefs is lateinit and reading it earlier
 * throws. Writes use apply, so they change memory at once and reach disk later.
 */
package com.jalnevia.app.utils

import android.content.Context
import android.content.SharedPreferences

/**
 * The app's one preference file, opened by VideoApplication ("hy_config"). The pref helpers below
 * read and write the same file, whatever context they are handed.
 */
object SharedPreferencesUtil {

    lateinit var prefs: SharedPreferences
        private set

    fun init(ctx: Context, name: String, mode: Int) {
        prefs = ctx.getSharedPreferences(name, mode)
    }

    fun getString(key: String, def: String? = null): String? = prefs.getString(key, def)

    fun putString(key: String, value: String?) = prefs.edit().putString(key, value).apply()

    fun remove(key: String) = prefs.edit().remove(key).apply()
}

fun getPrefString(ctx: Context, key: String): String? = SharedPreferencesUtil.getString(key)

@JvmName("getPrefStringOf")
fun Context.getPrefString(key: String): String? = SharedPreferencesUtil.getString(key)

fun putPrefString(ctx: Context, key: String, value: String?) = SharedPreferencesUtil.putString(key, value)

@JvmName("putPrefStringOf")
fun Context.putPrefString(key: String, value: String?) = SharedPreferencesUtil.putString(key, value)

fun removePref(ctx: Context, key: String) = SharedPreferencesUtil.remove(key)

/**
 * A key that is missing reads as 0.
 */
fun getPrefInt(ctx: Context, key: String): Int = SharedPreferencesUtil.prefs.getInt(key, 0)
