/*
 * Holds app-wide values read lazily through appCtx: each is computed on first access and then
 * kept, so appCtx must be ready before the first read.
 */
package com.jalnevia.app.constants

import android.annotation.SuppressLint
import android.content.pm.PackageInfo
import android.content.res.Configuration
import android.provider.Settings
import androidx.core.content.pm.PackageInfoCompat
import splitties.init.appCtx
import java.text.SimpleDateFormat
import java.util.Locale

@SuppressLint("SimpleDateFormat")
object AppConst {

    class AppInfo(val versionCode: Long, val versionName: String)

    /** this app's version, read from its package */
    val appInfo: AppInfo by lazy {
        val info: PackageInfo = appCtx.packageManager.getPackageInfo(appCtx.packageName, 0)
        /**
         * A null versionName becomes empty, and the version code is read in its long form.
         */
        AppInfo(PackageInfoCompat.getLongVersionCode(info), info.versionName ?: "")
    }

    val androidId: String by lazy {
        Settings.Secure.getString(appCtx.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
    }

    val dateFormat: SimpleDateFormat by lazy { SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()) }

    /** a large screen (sw600dp and up) counts as a tablet */
    fun isTablet(): Boolean {
        // Infix and binds tighter than >=, so only the size bits are compared: LARGE and XLARGE
        // pass, while NORMAL, SMALL and UNDEFINED fail.
        return appCtx.resources.configuration.screenLayout and
                Configuration.SCREENLAYOUT_SIZE_MASK >= Configuration.SCREENLAYOUT_SIZE_LARGE
    }
}
