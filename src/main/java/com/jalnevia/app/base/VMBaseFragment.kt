/*
 * Fragment base that passes its layout resource to BaseFragment and requires subclasses to supply
 * a viewModel.
 */
package com.jalnevia.app.base

import androidx.annotation.LayoutRes
import androidx.lifecycle.ViewModel

abstract class VMBaseFragment<VM : ViewModel>(@LayoutRes resId: Int) : BaseFragment(resId) {

    abstract val viewModel: VM

}
