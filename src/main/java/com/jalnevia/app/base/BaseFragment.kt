/*
 * Gives pages a fragment base that inflates the layout passed to its constructor, runs a fixed
 * setup order when the view is created, and exposes overridable hooks for toolbar menus, bus
 * observation and text. showLoading and hideLoading share one lazily built loading view, and both
 * act only while the fragment is added.
 */
package com.jalnevia.app.base

import android.annotation.SuppressLint
import android.content.res.Configuration
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.annotation.LayoutRes
import androidx.appcompat.view.SupportMenuInflater
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.jalnevia.app.utils.runOnUI
import com.jalnevia.app.views.LoadingProgressView

abstract class BaseFragment(@LayoutRes layoutID: Int) : Fragment(layoutID), IPage {

    var mRouteSource: String? = null

    var supportToolbar: Toolbar? = null
        private set

    private var mPageName: String = ""
    private var dialog: LoadingProgressView? = null

    /**
     * Builds a new inflater on every read, and requireContext throws if the fragment is not
     * attached.
     */
    @get:SuppressLint("RestrictedApi")
    val menuInflater: MenuInflater get() = SupportMenuInflater(requireContext())

    open val pageName: String get() = mPageName.orEmpty()

    abstract fun onFragmentCreated(view: View, savedInstanceState: Bundle?)

    private fun onMultiWindowModeChanged() = Unit

    fun hideLoading() {
        runOnUI {
            if (isAdded) {
                dialog?.takeIf { it.isShowing }?.dismiss()
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        onMultiWindowModeChanged()
    }

    /**
     * Order matters here: observeLiveBus runs before the subclass's onFragmentCreated, and fitI18n
     * runs last so it sees the views the subclass set up.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onMultiWindowModeChanged()
        observeLiveBus()
        onFragmentCreated(view, savedInstanceState)
        fitI18n()
    }

    override fun fitI18n() {}

    override fun observeLiveBus() {}

    open fun onCompatCreateOptionsMenu(menu: Menu) {
    }

    /**
     * onCompatCreateOptionsMenu is invoked only here, once per toolbar passed in, and the listener
     * returns true, so every item click counts as handled.
     */
    fun setSupportToolbar(toolbar: Toolbar) {
        supportToolbar = toolbar
        onCompatCreateOptionsMenu(toolbar.menu)
        toolbar.setOnMenuItemClickListener {
            onCompatOptionsItemSelected(it)
            true
        }
    }

    open fun onCompatOptionsItemSelected(item: MenuItem) {

    }

    fun showLoading() {
        runOnUI {
            if (isAdded.not()) return@runOnUI
            // The view is created on first use and then kept, so hideLoading later dismisses this
            // same instance.
            if (dialog == null) {
                dialog = LoadingProgressView(activity).instance(activity)
            }
            dialog?.takeIf { it.isShowing.not() }?.show()
        }
    }

    override fun onMultiWindowModeChanged(isInMultiWindowMode: Boolean) {
        super.onMultiWindowModeChanged(isInMultiWindowMode)
        onMultiWindowModeChanged()
    }

}
