/*
 * Reads per-activity entries from the app manifest through PackageManager, finding each activity
 * by a ComponentName built from the activity's own class.
 */
package com.jalnevia.app.utils.trace

import android.app.Activity
import android.content.ComponentName
import android.content.pm.PackageManager

import com.jalnevia.app.R

object ManifestUtil {

    /**
     * Returns the activity's manifest label, or the page_start string when that label equals
     * my_app_name; returns null if the activity cannot be found.
     */
    fun getLabel(activity: Activity): String? {
        try {
            val packageManager = activity.packageManager
            val packageName = ComponentName(activity, activity.javaClass)
            val activityInfo = packageManager.getActivityInfo(packageName, 0)
            val activityLabel = activityInfo.loadLabel(packageManager).toString()
            return if (activityLabel == activity.resources.getString(R.string.my_app_name))
                activity.resources.getString(R.string.page_start)
            else
                activityLabel
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            return null
        }
    }

    fun getPageId(activity: Activity): Int {
        // Stays -1 when the lookup fails or when the metadata has no hy_pageId entry.
        var pageId = -1
        try {
            val activityInfo = activity.application.packageManager.getActivityInfo(
                    ComponentName(activity.application, activity.javaClass), PackageManager.GET_META_DATA)
            if (activityInfo.metaData != null && activityInfo.metaData.get("hy_pageId") != null) {
                pageId = activityInfo.metaData.get("hy_pageId") as Int
            }
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return pageId
    }
}
