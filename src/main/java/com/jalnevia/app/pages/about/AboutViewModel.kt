/*
 * Empty view model for AboutActivity; it adds nothing to BaseViewModel.
 */
package com.jalnevia.app.pages.about

import android.app.Application
import com.jalnevia.app.base.BaseViewModel

class AboutViewModel(application: Application):BaseViewModel(application) {
}
