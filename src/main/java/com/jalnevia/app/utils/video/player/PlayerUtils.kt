package com.jalnevia.app.utils.video.player

import android.content.Context
import android.view.View
import android.view.ViewGroup

object PlayerUtils {
    /** The system navigation bar height in px, 0 where the system defines none. */
    fun getNavigationBarHeight(context: Context): Int {
        val resources = context.resources
        val id = resources.getIdentifier("navigation_bar_height", "dimen", "android")
        return if (id > 0) resources.getDimensionPixelSize(id) else 0
    }

    fun removeViewFormParent(v: View?) {
        (v?.parent as? ViewGroup)?.removeView(v)
    }
}
