package com.jalnevia.app.base

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import com.jalnevia.app.utils.coroutine.Coroutine
import com.jalnevia.app.utils.runOnUI
import com.jalnevia.app.views.LoadingProgressView
import kotlinx.coroutines.CoroutineScope

/**
 * A dialog whose view is inflated from layoutId. Like BaseFragment, it registers its observers,
 * then runs onFragmentCreated and fitI18n once the view exists.
 */
abstract class BaseDialogFragment(@LayoutRes layoutId: Int, val flag: Boolean = false) :
    DialogFragment(layoutId), IPage {

    val pageName: String get() = javaClass.simpleName

    private var loading: LoadingProgressView? = null

    abstract fun onFragmentCreated(view: View, savedInstanceState: Bundle?)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeLiveBus()
        onFragmentCreated(view, savedInstanceState)
        fitI18n()
    }

    override fun fitI18n() {}

    override fun observeLiveBus() {}

    /** runs block off the main thread for as long as this dialog lives */
    fun <T> execute(block: suspend CoroutineScope.() -> T): Coroutine<T> {
        return Coroutine.async(lifecycleScope, block = block)
    }

    fun showLoading() {
        runOnUI {
            if (isAdded.not()) return@runOnUI
            if (loading == null) {
                loading = LoadingProgressView(activity).instance(activity)
            }
            loading?.takeIf { it.isShowing.not() }?.show()
        }
    }

    fun hideLoading() {
        runOnUI {
            loading?.takeIf { it.isShowing }?.dismiss()
        }
    }
}
