/*
 * Adds nothing to BaseViewModel; WebActivity gets it through viewModels().
 */
package com.jalnevia.app.pages.web

import android.app.Application
import com.jalnevia.app.base.BaseViewModel

class WebViewModel(application: Application) : BaseViewModel(application)
