package com.jalnevia.app.utils.trace.utils

import android.app.Application

/**
 * The interface declares a method for  Application
 */
interface IContext {
    /**
     * Sets callbacks for lifecycle of all activities in the app
     *
     * @param callbacks
     */
    fun registerActivityLifecycleCallbacks(callbacks: Application.ActivityLifecycleCallbacks?)
}
