/*
 * Shows a bottom-anchored dialog that confirms account deletion. The confirm button stays disabled
 * through a ten-second countdown started when the fragment is created, then sends a logout request
 * with empty params. On success it finishes the host activity, clears the local account and
 * broadcasts whether the server returned code 0. Texts come from AppConfig.i18n when present,
 * otherwise from string resources.
 */
package com.jalnevia.app.pages.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.jalnevia.app.R
import com.jalnevia.app.base.BaseDialogFragment
import com.jalnevia.app.databinding.DialogAccountDeletionBinding
import com.jalnevia.app.network.RetrofitAnce
import com.jalnevia.app.utils.AccountManager
import com.jalnevia.app.utils.click
import com.jalnevia.app.utils.config.AppConfig
import com.jalnevia.app.utils.viewbindingdelegate.viewBindingFragment
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class DeleteAccountDialog :
    BaseDialogFragment(R.layout.dialog_account_deletion) {
    private var mJob: Job? = null
    /**
     * Remaining countdown in milliseconds; it is never reset, so a later call to thinking()
     * resumes from the current value instead of 10000.
     */
    private var mTime: Long = 10000L

    private val binding by viewBindingFragment<DialogAccountDeletionBinding> {
        DialogAccountDeletionBinding.bind(requireView())
    }

    // Counts down before the confirm button becomes clickable.
    @SuppressLint("SetTextI18n")
    private fun thinking() {
        // Cancelling an earlier job keeps two loops from decrementing mTime at once.
        mJob?.cancel()
        binding.tvConfirm.isEnabled = false
        mJob = lifecycleScope.launch {
            while (isActive) {
                if (mTime <= 0) {
                    mJob?.cancel()
                    binding.tvConfirm.isEnabled = true
                    binding.tvConfirm.text = (AppConfig.i18n?.default_confirm ?: getString(R.string.default_confirm))
                    break
                }
                // Example: mTime 10000 shows the confirm text plus " (10s)", down to " (1s)" at
                // 1000; the pass after that sees 0 and enables the button, about ten seconds after
                // start.
                binding.tvConfirm.text = "${AppConfig.i18n?.default_confirm ?:
                getString(R.string.default_confirm) }${" (${mTime/1000}s)"}"
                mTime -= 1000
                delay(1000)
            }
        }
    }

    override fun fitI18n() {
        binding.apply {
            tvTitle.text = (AppConfig.i18n?.dialog_account_deletion_title ?: getString(R.string.dialog_account_deletion_title))
            tvTips.text = (AppConfig.i18n?.dialog_account_deletion_tips ?: getString(R.string.dialog_account_deletion_tips))
            tvConfirm.text = (AppConfig.i18n?.default_confirm ?: getString(R.string.default_confirm))
            tvCancel.text = (AppConfig.i18n?.default_cancel ?: getString(R.string.default_cancel))
        }
    }

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        binding.tvConfirm.click {
            showLoading()
            execute {
                val params = HashMap<String, String>()
                RetrofitAnce.androidAPI.logout(params)
            }.onSuccess {
                hideLoading()
                activity?.finish()
                AccountManager.logout()
                LiveEventBus
                    .get<Boolean>("accountCancellation")
                    .post(it.code == 0)
            }.onError {
                hideLoading()
            }
        }
        binding.tvCancel.click {
            dismiss()
        }
        thinking()
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setBackgroundDrawableResource(R.color.transparent)
            decorView.setPadding(0, 0, 0, 0)
            val lp = attributes
            lp.dimAmount = 0.5f
            lp.gravity = Gravity.BOTTOM
            attributes = lp
            // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
            setLayout(-1, -2)
        }
    }
}
