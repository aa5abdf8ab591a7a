/*
 * Settings view model that adds nothing to BaseViewModel.
 */
package com.jalnevia.app.pages.setting

import android.app.Application

import com.jalnevia.app.base.BaseViewModel

class SettingViewModel(application: Application) : BaseViewModel(application) {
}
