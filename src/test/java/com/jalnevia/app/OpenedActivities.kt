package com.jalnevia.app

import android.app.Activity
import android.content.Intent
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController

/**
 * The activities a test opens, destroyed after it: a live AppCompat activity would be recreated in
 * a later test, when the first VideoApplication of the run sets the night mode.
 */
class OpenedActivities : ExternalResource() {
    private val opened = ArrayList<ActivityController<*>>()

    fun <T : Activity> open(activityClass: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(activityClass, intent).setup().also { opened += it }.get()

    override fun after() = opened.asReversed().forEach { it.close() }
}
