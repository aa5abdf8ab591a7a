package com.jalnevia.app.utils

import android.content.Context
import splitties.init.appCtx
import java.io.File

/**
 * A small file cache: each key is one file under cacheName, in the app's cache folder (cacheDir)
 * or in its files folder, which the system does not clear.
 */
class ACache private constructor(private val dir: File) {

    companion object {
        fun get(ctx: Context = appCtx, cacheName: String = "ACache", cacheDir: Boolean = true): ACache {
            val dir = File(if (cacheDir) ctx.cacheDir else ctx.filesDir, cacheName)
            dir.mkdirs()
            return ACache(dir)
        }
    }

    private fun file(key: String) = File(dir, key.hashCode().toString())

    fun put(key: String, value: String) {
        file(key).writeText(value)
    }

    fun getAsString(key: String): String? = file(key).takeIf { it.exists() }?.readText()

    fun remove(key: String): Boolean = file(key).delete()
}
