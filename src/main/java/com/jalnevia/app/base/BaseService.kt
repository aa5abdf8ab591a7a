/*
 * Supplies a lifecycle-aware service base that refuses binding, runs the notification hook on
 * creation, and stops itself when its task is removed.
 */
package com.jalnevia.app.base

import android.content.Intent
import android.os.IBinder
import androidx.annotation.CallSuper
import androidx.lifecycle.LifecycleService

abstract class BaseService : LifecycleService() {

    /**
     * super.onBind is still called so LifecycleService can dispatch its lifecycle event, and
     * returning null means clients cannot bind.
     */
    override fun onBind(intent: Intent): IBinder? {
        super.onBind(intent)
        return null
    }

    @CallSuper
    override fun onCreate() {
        super.onCreate()
        checkNotificationPermission()
        upNotification()
    }

    @CallSuper
    override fun onDestroy() {
        super.onDestroy()
    }

    @CallSuper
    override fun onTaskRemoved(rootIntent: Intent?) {
        super.onTaskRemoved(rootIntent)
        stopSelf()
    }

    private fun checkNotificationPermission() {
    }

    /*** 构造通知 */
    open fun upNotification() {

    }
}
