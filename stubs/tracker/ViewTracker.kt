// A stand-in for the exposure tracker library's tracker, written for this project: it finds the
// views under rootView tagged with config.tagId and hands those that stay on screen for
// config.viewPortration ms to exposureCallback, once for each stay (a new tag counts as a new stay).
package tracker

import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.Log
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import exposureconfig.StatBuilder

class ViewTracker {
    lateinit var rootView: View
    var config = StatBuilder()
    var exposureCallback: (ArrayList<*>) -> Unit = {}
    val focusWatchers = SparseArray<FocusChangeWatcher>()
    val scrollWatchers = SparseArray<ScrollWatcher>()
    val globalFocusWatchers = SparseArray<GlobalFocusWatcher>()
    val globalLayoutWatchers = SparseArray<GlobalLayoutWatcher>()

    private class Stay(val tag: Any, val since: Long) {
        var reported = false
    }

    private val stays = HashMap<View, Stay>()
    private val handler = Handler(Looper.getMainLooper())
    private val recheck = Runnable { checkExposure() }

    fun checkExposure() {
        if (!::rootView.isInitialized) return
        handler.removeCallbacks(recheck)
        val now = SystemClock.uptimeMillis()
        val onScreen = LinkedHashSet<View>()
        if (rootView.isShown) collect(rootView, onScreen)
        stays.keys.retainAll(onScreen)
        val exposed = ArrayList<View>()
        var nextCheck = Long.MAX_VALUE
        for (view in onScreen) {
            val tag = view.getTag(config.tagId)
            var stay = stays[view]
            if (stay == null || stay.tag !== tag) {
                stay = Stay(tag, now)
                stays[view] = stay
            }
            if (stay.reported) continue
            val due = stay.since + config.viewPortration
            if (now >= due) {
                stay.reported = true
                exposed.add(view)
            } else {
                nextCheck = minOf(nextCheck, due - now)
            }
        }
        if (nextCheck != Long.MAX_VALUE) handler.postDelayed(recheck, nextCheck)
        if (exposed.isNotEmpty()) {
            if (config.debugAble) Log.d("ViewTracker", "exposed: ${exposed.size}")
            exposureCallback(exposed)
        }
    }

    /** The screen is left: views seen again afterwards start a new stay. */
    fun onPaused() {
        handler.removeCallbacks(recheck)
        stays.clear()
    }

    private fun collect(view: View, out: MutableSet<View>) {
        if (view.visibility != View.VISIBLE || out.size >= config.cacheQueueSize) return
        if (config.unMarkTagId != 0 && view.getTag(config.unMarkTagId) != null) return
        if (config.tagId != 0 && view.getTag(config.tagId) != null && isOnScreen(view)) out.add(view)
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) collect(view.getChildAt(i), out)
        }
    }

    private fun isOnScreen(view: View): Boolean {
        val rect = Rect()
        if (!view.getGlobalVisibleRect(rect)) return false
        val screen = config.screenRect ?: return true
        return Rect.intersects(rect, screen)
    }
}
