/*
 * Hosts the top-up screen. It sets the title bar text, places a RechargeFragment with isDialog set
 * to false in the fl_fragment container, and builds a store menu whose restore item forwards taps
 * to that fragment. Creation and menu handling both find the fragment by the tag
 * "RechargeFragment", so that tag is what links the two paths.
 */
package com.jalnevia.app.pages.store.product

import android.os.Bundle
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.Menu
import android.view.MenuItem
import com.jalnevia.app.R
import com.jalnevia.app.base.BaseActivity
import com.jalnevia.app.databinding.ActivityRechargeBinding
import com.jalnevia.app.utils.config.AppConfig
import splitties.init.appCtx
import splitties.resources.color

class RechargeActivity : BaseActivity<ActivityRechargeBinding>() {
    // The layout is inflated here; the content view is not set by this delegate
    override val binding : ActivityRechargeBinding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        // The synchronized lazy block inflates only once, on first access, and every later access
        // returns that same binding.
        ActivityRechargeBinding.inflate(layoutInflater)
    }

    override fun fitI18n() {
        // Uses the server-provided i18n text when both AppConfig.i18n and its field are non-null,
        // and otherwise the bundled string resource.
        binding.titleBar.tvTitle.text = AppConfig.i18n?.my_top_up ?: getString(R.string.my_top_up)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // After a recreation the fragment manager may still hold the old fragment under this tag,
        // so it is reused rather than duplicated.
        var fragment = supportFragmentManager.findFragmentByTag("RechargeFragment")
        if (fragment == null) {
            fragment = RechargeFragment()
        }
        val bundle = Bundle()
        // The false value tells RechargeFragment it is shown full screen, while RechargeDialog
        // passes true for the bottom-sheet case.
        bundle.putBoolean("isDialog", false)
        fragment.arguments = bundle
        supportFragmentManager.beginTransaction()
            .replace(R.id.fl_fragment, fragment, "RechargeFragment")
            .commit()
    }

    override fun onCompatCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_store, menu)
        menu.findItem(R.id.restore).apply {
            // The localized title is assigned first so that the span built below wraps that text
            // rather than the menu resource's title.
            title = AppConfig.i18n?.default_restore ?: getString(R.string.default_restore)
            // 获取原始标题文本
            val title = this.title
            // 创建一个 SpannableString
            val spannableTitle = SpannableString(title)
            // 设置文本颜色
            val startSpan = 0
            val endSpan = spannableTitle.length
            // A span from 0 to the full length colors the whole title green.
            spannableTitle.setSpan(ForegroundColorSpan(appCtx.color(R.color.default_green)), startSpan, endSpan, 0)
            // 将 SpannableString 设置为 MenuItem 的标题
            this.title = spannableTitle
            // The item is built but hidden, so the restore branch below only runs if the item is
            // made visible elsewhere.
            isVisible = false
        }
        return super.onCompatCreateOptionsMenu(menu)
    }

    override fun onCompatOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.restore) {
            val fragment = supportFragmentManager.findFragmentByTag("RechargeFragment")
            // The type check also covers a missing fragment, since null is not a RechargeFragment.
            if (fragment is RechargeFragment) {
                fragment.clickRestore()
            }
        }
        // The base handling still runs after a restore tap.
        return super.onCompatOptionsItemSelected(item)
    }

    override fun onOptionsMenuClosed(menu: Menu?) {
        super.onOptionsMenuClosed(menu)
    }

}
