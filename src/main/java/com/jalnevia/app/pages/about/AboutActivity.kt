/*
 * Fills the contact and version screen. fitI18n sets the title bar and email label from
 * AppConfig.i18n, falling back to string resources when i18n or the field is null.
 * onActivityCreated sets the version label.
 */
package com.jalnevia.app.pages.about

import android.os.Bundle
import androidx.activity.viewModels
import com.jalnevia.app.R
import com.jalnevia.app.base.VMBaseActivity
import com.jalnevia.app.databinding.ActivityAboutBinding
import com.jalnevia.app.utils.config.AppConfig

class AboutActivity :
    VMBaseActivity<ActivityAboutBinding, AboutViewModel>() {

    override val binding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ActivityAboutBinding.inflate(layoutInflater)
    }

    override val viewModel: AboutViewModel by viewModels()

    override fun fitI18n() {
        // The fallback applies when i18n itself or default_email is null.
        binding.emailTitle.text = AppConfig.i18n?.default_email ?: getString(R.string.default_email)
        binding.titleBar.tvTitle.text =
            AppConfig.i18n?.default_contact_us ?: getString(R.string.default_contact_us)
        binding.email.text = "support@example.com"
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        binding.appVersion.text = "1.0.2"
    }
}
