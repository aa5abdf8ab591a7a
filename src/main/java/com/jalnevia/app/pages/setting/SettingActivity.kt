/*
 * Runs the settings screen, with rows for language, user agreement, privacy policy, account
 * deletion and about. fitI18n sets each row title from AppConfig.i18n and falls back to the
 * bundled string resource when that value is null. onActivityCreated wires the rows: the two
 * policy rows open WebActivity, deletion shows DeleteAccountDialog, and about opens AboutActivity.
 * The language row goes through a result launcher, and an OK result closes this screen and posts a
 * delayed "recreateApp" event.
 */
package com.jalnevia.app.pages.setting

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.activity.result.ActivityResult
import androidx.activity.viewModels

import com.jalnevia.app.R
import com.jalnevia.app.base.VMBaseActivity
import com.jalnevia.app.databinding.ActivitySettingBinding
import com.jalnevia.app.pages.about.AboutActivity
import com.jalnevia.app.pages.dialog.DeleteAccountDialog
import com.jalnevia.app.pages.language.SetLanguageActivity
import com.jalnevia.app.pages.login.LoginViewModel
import com.jalnevia.app.pages.web.WebActivity
import com.jalnevia.app.utils.AppUtil
import com.jalnevia.app.utils.StartActivityContract
import com.jalnevia.app.utils.click
import com.jalnevia.app.utils.config.AppConfig
import com.jalnevia.app.utils.launch
import com.jalnevia.app.utils.showDialogFragment
import com.jeremyliao.liveeventbus.LiveEventBus

import kotlin.LazyThreadSafetyMode

/**
 * Typed with LoginViewModel, not SettingViewModel, and obtained through the viewModels() delegate.
 */
class SettingActivity : VMBaseActivity<ActivitySettingBinding, LoginViewModel>() {
    override val viewModel: LoginViewModel by viewModels()

    // Inflated without setting the content view here
    override val binding: ActivitySettingBinding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ActivitySettingBinding.inflate(layoutInflater)
    }

    /**
     * Registered as a field initializer so the launcher exists before the activity starts, which
     * AndroidX requires; results are routed to onLanguageResult.
     */
    private val languageLunch = registerForActivityResult(StartActivityContract(SetLanguageActivity::class.java)) {
        onLanguageResult(it)
    }

    private fun onLanguageResult(result: ActivityResult) {
        // Any result other than RESULT_OK, such as a cancel, leaves this screen open and posts no
        // event.
        if (result.resultCode == Activity.RESULT_OK) {
            // The screen closes first, and the restart event follows on the bus after a 200 delay.
            finish()
            // 重启APP
            LiveEventBus.get<Boolean>("recreateApp").postDelay(true, 200)
        }
    }

    /**
     * 选择语言
     */
    private fun onLanguageClick(view: View) {
        // Opens SetLanguageActivity; the outcome arrives later in onLanguageResult.
        languageLunch.launch()
    }

    /**
     * Each title uses the same pattern: the AppConfig.i18n value if it is present, otherwise the
     * local string resource.
     */
    override fun fitI18n() {
        binding.titleBar.tvTitle.text = AppConfig.i18n?.default_settings ?: getString(R.string.default_settings)
        binding.viewLanguage.setTitle(AppConfig.i18n?.default_language ?: resources.getString(R.string.default_language))
        binding.viewUserPolicy.setTitle(AppConfig.i18n?.default_agreement_service ?: resources.getString(R.string.default_agreement_service))
        binding.viewPrivacyPolicy.setTitle(AppConfig.i18n?.default_agreement_privacy ?: resources.getString(R.string.default_agreement_privacy))
        binding.viewAccountDeletion.setTitle(AppConfig.i18n?.default_account_deletion ?: resources.getString(R.string.default_account_deletion))
        binding.viewAboutUs.setTitle(AppConfig.i18n?.default_contact_us ?: resources.getString(R.string.default_contact_us))
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // The title extra repeats the row's own label and fallback, so the web page header matches
        // the row text.
        binding.viewUserPolicy.click {
            val intent = Intent(this, WebActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra("url", AppUtil.getUserPolicyUrl())
            intent.putExtra("forceTitle", true)
            intent.putExtra(
                "title",
                AppConfig.i18n?.default_agreement_service
                    ?: getString(R.string.default_agreement_service)
            )
            startActivity(intent)
        }
        binding.viewPrivacyPolicy.click {
            val intent = Intent(this, WebActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra("url", AppUtil.getPrivacyUrl())
            intent.putExtra("forceTitle", true)
            intent.putExtra(
                "title",
                AppConfig.i18n?.default_agreement_privacy
                    ?: getString(R.string.default_agreement_privacy)
            )
            startActivity(intent)
        }
        // Any confirmation or deletion logic is left to the dialog.
        binding.viewAccountDeletion.click {
            showDialogFragment(DeleteAccountDialog())
        }
        binding.viewAboutUs.click {
            val intent = Intent(this, AboutActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
        }
        // Unlike the other rows, this one uses a plain listener with a method reference instead of
        // the click helper.
        binding.viewLanguage.setOnClickListener(this::onLanguageClick)
    }
}
