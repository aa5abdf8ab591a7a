/*
 * Base for the app's activities with a view binding of type VB. Subclasses supply binding and
 * onActivityCreated, and change the options menu only through the onCompat methods, because the
 * framework overrides are final. A single loading dialog, created on first use, is shared by
 * showLoading, hideLoading and the "showLoading" bus event; onDestroy dismisses it.
 */
package com.jalnevia.app.base

import android.content.Context
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.jalnevia.app.utils.runOnUI
import com.jalnevia.app.views.LoadingProgressView
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * Sets binding.root as the content view, then registers the LiveBus observers, runs
 * onActivityCreated and fits the texts to the chosen language, in that order. The context follows
 * the stored language and font scale (AppContextWrapper).
 */
abstract class BaseActivity<VB : ViewBinding>(
    val fullScreen: Boolean = true,
    val imageBg: Boolean = true
) : AppCompatActivity(), IPage {

    /**
     * Must be ready when onCreate sets binding.root as the content; the lazy viewBinding delegate
     * inflates it at that first read.
     */
    abstract val binding: VB

    val TAG: String = javaClass.simpleName

    private var dialog: LoadingProgressView? = null

    abstract fun onActivityCreated(savedInstanceState: Bundle?)

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(AppContextWrapper.wrapContext(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        observeLiveBus()
        onActivityCreated(savedInstanceState)
        fitI18n()
    }

    override fun fitI18n() {}

    /** shows or hides the loading dialog on the "showLoading" event (HomeFragment posts it) */
    override fun observeLiveBus() {
        // With this activity as owner, events stop reaching the observer once the activity is
        // destroyed.
        LiveEventBus.get("showLoading", Boolean::class.java).observe(this) {
            if (it) showLoading() else hideLoading()
        }
    }

    /**
     * Final, so every subclass goes through onCompatCreateOptionsMenu, whose default hands back to
     * the framework.
     */
    final override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return onCompatCreateOptionsMenu(menu)
    }

    open fun onCompatCreateOptionsMenu(menu: Menu): Boolean {
        return super.onCreateOptionsMenu(menu)
    }

    final override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return onCompatOptionsItemSelected(item)
    }

    open fun onCompatOptionsItemSelected(item: MenuItem): Boolean {
        return super.onOptionsItemSelected(item)
    }

    fun keepScreenOn(on: Boolean) {
        if (on) {
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }

    fun showLoading() {
        runOnUI {
            // A finishing activity cannot show a new window, so the request is dropped.
            if (isFinishing) return@runOnUI
            if (dialog == null) {
                dialog = LoadingProgressView(this).instance(this)
            }
            // Repeated calls reuse the same dialog and show it only while it is hidden.
            dialog?.takeIf { it.isShowing.not() }?.show()
        }
    }

    fun hideLoading() {
        runOnUI {
            dialog?.takeIf { it.isShowing }?.dismiss()
        }
    }

    override fun onDestroy() {
        // Dismissed here so the dialog does not outlive the activity's window.
        dialog?.dismiss()
        super.onDestroy()
    }
}
