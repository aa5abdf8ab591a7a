/*
 * Activity base that requires a viewModel and passes fullScreen and imageBg, both true by default,
 * up to BaseActivity.
 */
package com.jalnevia.app.base

import androidx.lifecycle.ViewModel
import androidx.viewbinding.ViewBinding

abstract class VMBaseActivity<VB : ViewBinding, VM : ViewModel> @JvmOverloads constructor(
    fullScreen: Boolean = true,
    imageBg: Boolean = true
) : BaseActivity<VB>(fullScreen, imageBg = imageBg) {

    abstract val viewModel: VM

}
