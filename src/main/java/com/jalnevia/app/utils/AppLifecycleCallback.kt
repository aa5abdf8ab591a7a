/*
 * Tracks the app's live activities and services through lifecycle callbacks and derives page names
 * from them. Activities are held as weak references in creation order, so index 0 is the oldest
 * tracked activity and the last index the newest, and services are held the same way. A
 * started-minus-stopped counter detects the return to the foreground, and removing the last
 * tracked activity or service runs the single registered finished listener. Resuming an app
 * activity attaches view-tracker watchers to its root view. backFromPageName carries the page just
 * left: finished activities and dialogs set it, each newly created activity clears it, and
 * geRouteSource prefers it over the activity stack.
 */
package com.jalnevia.app.utils

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import com.android.billingclient.api.ProxyBillingActivity
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity
import com.jalnevia.app.R
import com.jalnevia.app.base.BaseDialogFragment
import com.jalnevia.app.base.BaseService
import com.jalnevia.app.pages.main.MainActivity
import com.jalnevia.app.pages.web.WebActivity
import com.jalnevia.app.utils.trace.ManifestUtil
import com.jalnevia.app.utils.trace.layout.StatLayout
import com.jeremyliao.liveeventbus.LiveEventBus
import tracker.FocusChangeWatcher
import tracker.GlobalFocusWatcher
import tracker.GlobalLayoutWatcher
import tracker.ScrollWatcher
import tracker.ViewTracker
import tracker.ViewTrackerRegistry
import java.lang.ref.WeakReference

object AppLifecycleCallback : Application.ActivityLifecycleCallbacks {

    /**
     * Only one listener is kept, so a later setOnAppFinishedListener call replaces the earlier
     * one.
     */
    private var appFinishedListener: (() -> Unit)? = null
    /**
     * onActivityCreated appends and onActivityDestroyed removes the matching entry. Page-name
     * lookups rely on index 0 being the oldest entry and the last index being the newest.
     */
    private val activities = ArrayList<WeakReference<Activity>>()//应用几个Activity
    private val services = ArrayList<WeakReference<BaseService>>()//应用几个Service
    private var isForeground = false
    /**
     * Number of started but not yet stopped activities; the 0 to 1 transition in onActivityStarted
     * posts the foreground event.
     */
    private var topActivityCount = 0
    /**
     * The most recently left page, set by onPageDisappear or by the sign-in and billing proxy
     * activities; null or empty means none, and geRouteSource then falls back to the stack.
     */
    private var backFromPageName: String? = ""
    var lastLaunchType: String? = "1"

    fun setOnAppFinishedListener(appFinishedListener: () -> Unit) {
        this.appFinishedListener = appFinishedListener
    }

    private fun getDisappearPageName(activity: Activity): String {
        val pageName: String
        // Callers must ensure the list is non-empty. Only onActivityFinished calls this, after
        // finding the activity in the list. When the finishing activity is the first-created
        // MainActivity, its current page name is used.
        val currentActivity = activities[0].get()
        if (currentActivity is MainActivity && currentActivity === activity) {
            pageName = currentActivity.getCurrentPageName()
        } else {
            // For any other activity, or a MainActivity that is not the oldest entry, WebActivity
            // supplies its own pageName and everything else uses the manifest label, or "" when
            // none is found.
            pageName = if (activity is WebActivity) {
                activity.pageName
            } else {
                ManifestUtil.getLabel(activity) ?: ""
            }
        }
        return pageName
    }

    private fun onAppFinished() {
        if (appFinishedListener != null) {
            appFinishedListener!!.invoke()
        }
    }

    /**
     * activity的长度
     */
    fun activitySize(): Int {
        return activities.size
    }


    /**
     * 退出传入类名的activity
     */
    fun finishActivity(vararg activityClasses: Class<*>) {
        // Matching uses exact class equality, so subclasses and cleared references never match.
        // Matches are collected first and finished in a second loop, so finish() is never called
        // while iterating activities.
        val needFinish = ArrayList<WeakReference<Activity>>()
        for (activityRf in activities) {
            for (clazz in activityClasses) {
                if (activityRf.get()?.javaClass == clazz) {
                    needFinish.add(activityRf)
                    break
                }
            }
        }
        for (activityRf in needFinish) {
            activityRf.get()?.finish()
        }
    }

    /**
     * 返回当前页面来源
     */
    fun geRouteSource(context: Context): String {
        // A recorded page left takes priority until the next activity is created, because
        // onActivityCreated clears it.
        if (!TextUtils.isEmpty(backFromPageName)) {
            return backFromPageName ?: ""
        }
        val routeSource: String
        // With one activity the source is MainActivity's current page or the start-page string.
        // With more, it is the manifest label of the entry just below the newest one; for example,
        // [MainActivity, A, B] gives the label of A.
        if (activities.size == 1) {
            routeSource = if ((activities[0].get() is MainActivity)) {
                (activities[0].get() as MainActivity).getCurrentPageName()
            } else {
                context.resources.getString(R.string.page_start)
            }
        } else {
            routeSource =
                activities[activities.size - 2].get()?.let { ManifestUtil.getLabel(it) } ?: ""
        }
        return routeSource
    }

    /**
     * 获取当前页面的名称
     */
    fun getPageName(): String {
        if (activities.size == 0) {
            return ""
        }
        val currentActivity = activities[0].get()
        // Only a lone MainActivity reports its in-app current page. In every other case, including
        // MainActivity with activities above it, the newest activity's manifest label is used, or
        // "" if that reference was cleared.
        return if (activities.size < 2 && (currentActivity is MainActivity)) {
            currentActivity.getCurrentPageName()
        } else activities[activities.size - 1].get()?.let {
            ManifestUtil.getLabel(it)
        } ?: ""
    }

    /**
     * Uses exact class equality over the tracked activities; cleared references never match.
     */
    fun isExistActivity(activityClass: Class<*>): Boolean {
        for (activityRf in activities) {
            if (activityRf.get()?.javaClass == activityClass) {
                return true
            }
        }
        return false
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        activities.add(WeakReference(activity))
        // Only activities whose class name starts with the app's package prefix get a StatLayout,
        // added as a full-size child on top of the decor view; library activities are left
        // untouched.
        if (activity.javaClass.name.startsWith("com.jalnevia.app")) {
            val decorView: View = activity.window.decorView
            if (decorView is ViewGroup) {
                val statLayout = StatLayout(activity)
                decorView.addView(
                    statLayout, ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                )
            }
        }
        // Creating any activity discards the previous left-page name. The sign-in hub and billing
        // proxy activities are the exception: they record their own simple class name, which
        // geRouteSource then reports.
        backFromPageName = null
        if (activity is SignInHubActivity || activity is ProxyBillingActivity) {
            backFromPageName = activity.javaClass.simpleName
        }
    }

    /**
     * Activity启动，首个可见Activity时通知应用回到前台
     */
    override fun onActivityStarted(activity: Activity) {
        // Posts true on the "appBackToForeGround" key only on the 0 to 1 transition. Switching
        // between activities keeps the count above zero, because the next activity starts before
        // the previous one stops.
        if (topActivityCount == 0) {
            isForeground = true
            LiveEventBus.get<Boolean>("appBackToForeGround").post(true)
        }
        topActivityCount++
    }

    /**
     * Activity停止
     */
    override fun onActivityStopped(activity: Activity) {
        // Paired with onActivityStarted; reaching zero marks the app as in the background.
        topActivityCount--
        if (topActivityCount == 0) {
            isForeground = false
        }
    }

    override fun onActivityResumed(activity: Activity) {
        // The resumed app activity becomes the tracker's root view, and its watchers are keyed by
        // activity.hashCode(). Each kind of watcher is created and added to the root
        // ViewTreeObserver only when none exists for that key, so repeated resumes register no
        // duplicates.
        val viewTracker: ViewTracker = ViewTrackerRegistry.tracker
        if (activity.javaClass.getName().startsWith("com.jalnevia.app")) {
            val mainView: View = activity.getWindow().getDecorView()
            viewTracker.rootView = mainView.getRootView()
            val key: Int = activity.hashCode()
            // Focus-change watching depends on the tracker config, while the scroll, global-focus
            // and global-layout watchers are always attached.
            if (viewTracker.config.isEnabledFocus) {
                var focusChangeListener: FocusChangeWatcher? = viewTracker.focusWatchers[key]
                if (focusChangeListener == null) {
                    focusChangeListener = FocusChangeWatcher(viewTracker)
                    viewTracker.focusWatchers.append(key, focusChangeListener)
                    viewTracker.rootView.viewTreeObserver
                        .addOnWindowFocusChangeListener(focusChangeListener)
                }
            }
            var scrollChangeListener: ScrollWatcher? = viewTracker.scrollWatchers[key]
            if (scrollChangeListener == null) {
                scrollChangeListener = ScrollWatcher(viewTracker)
                viewTracker.scrollWatchers.append(key, scrollChangeListener)
                viewTracker.rootView.viewTreeObserver
                    .addOnScrollChangedListener(scrollChangeListener)
            }
            var globalFocusChangeListener: GlobalFocusWatcher? =
                viewTracker.globalFocusWatchers[key]
            if (globalFocusChangeListener == null) {
                globalFocusChangeListener = GlobalFocusWatcher(viewTracker)
                viewTracker.globalFocusWatchers.append(key, globalFocusChangeListener)
                viewTracker.rootView.viewTreeObserver
                    .addOnGlobalFocusChangeListener(globalFocusChangeListener)
            }
            var globalLayoutChangeListener: GlobalLayoutWatcher? =
                viewTracker.globalLayoutWatchers[key]
            if (globalLayoutChangeListener == null) {
                globalLayoutChangeListener = GlobalLayoutWatcher(viewTracker)
                viewTracker.globalLayoutWatchers.append(key, globalLayoutChangeListener)
                viewTracker.rootView.viewTreeObserver
                    .addOnGlobalLayoutListener(globalLayoutChangeListener)
            }
        }
    }

    override fun onActivityPaused(activity: Activity) {
        // Runs for every activity, not only those with the app's package prefix.
        ViewTrackerRegistry.tracker.onPaused()
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {
        val viewTracker: ViewTracker = ViewTrackerRegistry.tracker
        // All four watcher maps are emptied when any activity is destroyed, whatever its key, so
        // the next resume of any app activity creates and registers fresh watchers.
        viewTracker.focusWatchers.clear()
        viewTracker.scrollWatchers.clear()
        viewTracker.globalLayoutWatchers.clear()
        viewTracker.globalFocusWatchers.clear()
        // Removes the first entry that matches and stops there. If this leaves no tracked
        // activities and no tracked services, the finished listener runs.
        val activityIt = activities.iterator()
        while (activityIt.hasNext()) {
            val ac = activityIt.next()
            if (ac.get() != null && ac.get() == activity) {
                activities.remove(ac)
                if (services.size == 0 && activities.size == 0) {
                    onAppFinished()
                }
                break
            }
        }
    }

    /**
     * Has an effect only while the activity is still tracked, that is, before onActivityDestroyed
     * removes it. The name found becomes backFromPageName through onPageDisappear.
     */
    fun onActivityFinished(activity: Activity) {
        for (ac in activities) {
            if (ac.get() != null && ac.get() == activity) {
                onPageDisappear(getDisappearPageName(activity))
                break
            }
        }
    }

    fun onPageDisappear(pageName: String) {
        backFromPageName = pageName
    }

    /**
     * A dialog reports its pageName the same way a finished activity does, so geRouteSource treats
     * the dialog as the page just left.
     */
    fun onDialogFinished(dialog: BaseDialogFragment) {
        onPageDisappear(dialog.pageName)
    }

    @Synchronized
    fun onServiceCreate(service: BaseService) {
        services.add(WeakReference(service))
    }

    /**
     * Mirrors onActivityDestroyed: whichever method removes the last entry while the other list is
     * already empty triggers the finished listener.
     */
    @Synchronized
    fun onServiceDestroy(service: BaseService) {
        val serviceIt = services.iterator()
        while (serviceIt.hasNext()) {
            val ac = serviceIt.next()
            if (ac.get() != null && ac.get() == service) {
                services.remove(ac)
                if (services.size == 0 && activities.size == 0) {
                    onAppFinished()
                }
                break
            }
        }
    }
}
