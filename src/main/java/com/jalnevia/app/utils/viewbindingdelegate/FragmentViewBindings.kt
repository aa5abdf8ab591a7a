package com.jalnevia.app.utils.viewbindingdelegate

import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * A fragment's view binding, bound on first use after the view is created and dropped when that
 * view is destroyed, so the next view gets a fresh one.
 */
class FragmentViewBindingProperty<T : ViewBinding>(
    private val viewBinder: (Fragment) -> T
) : ReadOnlyProperty<Fragment, T> {

    private var binding: T? = null

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        binding?.let { return it }
        val lifecycle = thisRef.viewLifecycleOwner.lifecycle
        return viewBinder(thisRef).also {
            if (lifecycle.currentState != Lifecycle.State.DESTROYED) {
                binding = it
                lifecycle.addObserver(LifecycleEventObserver { _, event ->
                    // cleared after onDestroyView, which may still read the binding
                    if (event == Lifecycle.Event.ON_DESTROY) Handler(Looper.getMainLooper()).post { binding = null }
                })
            }
        }
    }
}

fun <T : ViewBinding> Fragment.viewBindingFragment(viewBinder: (View) -> T): ReadOnlyProperty<Fragment, T> =
    FragmentViewBindingProperty { viewBinder(it.requireView()) }

/** low priority: a lambda that names no parameter type goes to the (View) -> T form */
@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UnusedReceiverParameter")
@kotlin.internal.LowPriorityInOverloadResolution
@JvmName("viewBindingFragmentOf")
fun <T : ViewBinding> Fragment.viewBindingFragment(viewBinder: (Fragment) -> T): ReadOnlyProperty<Fragment, T> =
    FragmentViewBindingProperty(viewBinder)

/** binds through the binding class's static bind(View) */
inline fun <reified T : ViewBinding> Fragment.viewBindingFragment(): ReadOnlyProperty<Fragment, T> {
    val bind = T::class.java.getMethod("bind", View::class.java)
    return viewBindingFragment { view: View -> bind.invoke(null, view) as T }
}
