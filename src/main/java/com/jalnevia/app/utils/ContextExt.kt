package com.jalnevia.app.utils

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.annotation.ColorInt
import androidx.core.graphics.ColorUtils
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBinding
import com.jeremyliao.liveeventbus.LiveEventBus

/** the system's configuration, not the app's (which follows the chosen language) */
val sysConfiguration: Configuration get() = Resources.getSystem().configuration

private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

/** runs block on the main thread: at once when already there, else posted */
fun runOnUI(block: () -> Unit) {
    if (Looper.myLooper() == Looper.getMainLooper()) block() else mainHandler.post(block)
}

fun Context.toastOnUi(msg: CharSequence?) {
    runOnUI { Toast.makeText(this, msg, Toast.LENGTH_SHORT).show() }
}

fun Fragment.toastOnUi(msg: CharSequence?) {
    requireContext().toastOnUi(msg)
}

fun printOnDebug(e: Throwable) {
    Log.e("printOnDebug", e.message, e)
}

/** observes the LiveEventBus events of the given tags while this owner is active */
inline fun <reified T> LifecycleOwner.observeEvent(vararg tags: String, noinline observer: (T) -> Unit) {
    val o = Observer<T> { observer(it) }
    tags.forEach { LiveEventBus.get(it, T::class.java).observe(this, o) }
}

/**
 * Sets the status bar colour and picks dark or light status bar icons to suit it. fullScreen lays
 * the content out under the status bar; isTransparent makes the bar itself transparent.
 */
fun Activity.setStatusBarColorAuto(@ColorInt color: Int, isTransparent: Boolean, fullScreen: Boolean) {
    if (fullScreen) {
        @Suppress("DEPRECATION")
        window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
    }
    window.statusBarColor = if (isTransparent) Color.TRANSPARENT else color
    WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars =
        Color.alpha(color) > 0 && ColorUtils.calculateLuminance(color) >= 0.5
}

fun FragmentActivity.showDialogFragment(dialog: DialogFragment) {
    dialog.show(supportFragmentManager, dialog.javaClass.simpleName)
}

/** the binding is inflated on first use; the activity sets it as its content itself */
fun <VB : ViewBinding> ComponentActivity.viewBinding(inflate: (LayoutInflater) -> VB): Lazy<VB> =
    lazy(LazyThreadSafetyMode.SYNCHRONIZED) { inflate(layoutInflater) }
