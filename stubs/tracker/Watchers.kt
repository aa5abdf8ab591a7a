// Stand-ins for the exposure tracker library's view-tree watchers, written for this project: each
// asks its tracker to look at the screen again.
package tracker

import android.view.View
import android.view.ViewTreeObserver

class FocusChangeWatcher(private val tracker: ViewTracker) : ViewTreeObserver.OnWindowFocusChangeListener {
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        if (hasFocus) tracker.checkExposure()
    }
}

class ScrollWatcher(private val tracker: ViewTracker) : ViewTreeObserver.OnScrollChangedListener {
    override fun onScrollChanged() = tracker.checkExposure()
}

class GlobalFocusWatcher(private val tracker: ViewTracker) : ViewTreeObserver.OnGlobalFocusChangeListener {
    override fun onGlobalFocusChanged(oldFocus: View?, newFocus: View?) = tracker.checkExposure()
}

class GlobalLayoutWatcher(private val tracker: ViewTracker) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() = tracker.checkExposure()
}
