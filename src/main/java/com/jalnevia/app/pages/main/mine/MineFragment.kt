/*
 * Shows the user's profile and wallet and opens account-related screens when their rows are
 * tapped. onFragmentCreated wires the taps, sets divider margins and loads user info. It also
 * hides the payment-related views when AppConfig.isPayOpen is false. User info is reloaded on
 * creation, on every resume and on each "getUserInfo" event, but only while AccountManager reports
 * a login. Visible texts come from AppConfig.i18n, with string resources as the fallback.
 */
package com.jalnevia.app.pages.main.mine

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.jalnevia.app.R
import com.jalnevia.app.base.VMBaseFragment
import com.jalnevia.app.databinding.FragmentMineBinding
import com.jalnevia.app.pages.favor.FavorActivity
import com.jalnevia.app.pages.history.PlayHistoryActivity
import com.jalnevia.app.pages.login.LoginActivity
import com.jalnevia.app.pages.main.MainFragmentInterface
import com.jalnevia.app.pages.setting.SettingActivity
import com.jalnevia.app.pages.store.order.OrderListActivity
import com.jalnevia.app.pages.store.product.RechargeActivity
import com.jalnevia.app.pages.store.transaction.TransactionActivity
import com.jalnevia.app.utils.AccountManager
import com.jalnevia.app.utils.click
import com.jalnevia.app.utils.config.AppConfig
import com.jalnevia.app.utils.gone
import com.jalnevia.app.utils.observeEvent
import com.jalnevia.app.utils.viewbindingdelegate.viewBindingFragment

class MineFragment() : VMBaseFragment<MineViewModel>(
    R.layout.fragment_mine
), MainFragmentInterface {

    override val viewModel: MineViewModel by viewModels()

    private val binding by viewBindingFragment<FragmentMineBinding>()

    /**
     * Stores the position in the arguments bundle rather than a field, because Android restores
     * arguments when it recreates the fragment through the no-argument constructor.
     */
    constructor(position: Int) : this() {
        val bundle = Bundle()
        bundle.putInt("position", position)
        arguments = bundle
    }

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        binding.tvLogin.click {
            startActivity(Intent(requireContext(), LoginActivity::class.java))
        }

        binding.btnRecharge.click {
            startActivity(Intent(requireContext(), RechargeActivity::class.java))
        }

        binding.viewCollect.click {
            startActivity(Intent(requireContext(), FavorActivity::class.java))
        }
        binding.viewHistory.setOnClickListener {
            startActivity(Intent(requireContext(), PlayHistoryActivity::class.java))
        }
        binding.viewPayLog.setOnClickListener {
            startActivity(Intent(requireContext(), OrderListActivity::class.java))
        }
        binding.viewUnlock.setOnClickListener {
            startActivity(Intent(requireContext(), TransactionActivity::class.java))
        }
        binding.viewSettings.setOnClickListener {
            startActivity(Intent(requireContext(), SettingActivity::class.java))
        }

        // Only these two rows get custom divider margins; the other rows keep their defaults.
        binding.viewPayLog.setBottomDividerMargin(46.5f, 14.5f)
        binding.viewHistory.setBottomDividerMargin(46.5f, 14.5f)

        getUserInfo()

        // Runs after the click wiring, so the hidden rows still hold listeners but cannot be
        // tapped while gone.
        if (!AppConfig.isPayOpen) {
            // 隐藏掉充值相关界面
            binding.groupTopUp.gone()
            binding.viewPayLog.gone()
            binding.viewUnlock.gone()
        }
    }

    override fun onResume() {
        super.onResume()
        getUserInfo()
    }

    /**
     * Does nothing when logged out, so the header keeps whatever it last showed. The callback
     * takes no arguments and fills the views from AccountManager's current values.
     */
    private fun getUserInfo() {
        if (AccountManager.isLogin()) {
            viewModel.getUserInfo {
                binding.tvUserCoins.text = AccountManager.userCoins.toString()
                binding.userName.text = AccountManager.userName
                binding.ivAvatar.setImage(AccountManager.avatar, R.mipmap.ic_avatar_default)
                // A userId of 1024 is shown as "UID:1024".
                binding.tvUid.text = String.format("UID:%s", AccountManager.userId)
            }
        }
    }

    /**
     * getInt returns 0 for a missing key, so this is null only when no arguments bundle was set at
     * all.
     */
    override fun getPosition(): Int? = arguments?.getInt("position")

    override fun observeLiveBus() {
        super.observeLiveBus()
        // The Boolean payload is ignored; any event with this key triggers a reload.
        observeEvent<Boolean>("getUserInfo") {
            getUserInfo()
        }
    }

    /**
     * Each text uses the i18n value when both AppConfig.i18n and that field are non-null;
     * otherwise it falls back to the matching string resource.
     */
    override fun fitI18n() {
        binding.tvLogin.text = AppConfig.i18n?.my_signin ?: getString(R.string.my_signin)
        binding.tvMyWallet.text = AppConfig.i18n?.my_my_wallet ?: getString(R.string.my_my_wallet)
        binding.btnRecharge.text = AppConfig.i18n?.my_top_up ?: getString(R.string.my_top_up)

        binding.viewPayLog.setTitle(AppConfig.i18n?.default_pay_log ?: getString(R.string.default_pay_log))
        binding.viewUnlock.setTitle(AppConfig.i18n?.my_episodes_unlocked ?: getString(R.string.my_episodes_unlocked))
        binding.viewHistory.setTitle(AppConfig.i18n?.my_play_history ?: getString(R.string.my_play_history))
        binding.viewCollect.setTitle(AppConfig.i18n?.my_play_favorites ?: getString(R.string.my_play_favorites))
        binding.viewSettings.setTitle(AppConfig.i18n?.default_settings ?: getString(R.string.default_settings))
    }
}
