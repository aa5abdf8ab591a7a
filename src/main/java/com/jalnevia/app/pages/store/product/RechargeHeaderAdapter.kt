/*
 * Binds the single header row of a recharge dialog, showing the user's coin balance, a price
 * label, the cost passed in, a title and a close button that calls onClose. Each text comes from
 * AppConfig.i18n when that field is non-null and from the matching string resource otherwise. The
 * cost var is read only in onBindViewHolder, so a new value appears only after the header is
 * rebound.
 */
package com.jalnevia.app.pages.store.product

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseSingleItemAdapter
import com.jalnevia.app.R
import com.jalnevia.app.utils.AccountManager
import com.jalnevia.app.utils.click
import com.jalnevia.app.utils.config.AppConfig

class RechargeHeaderAdapter(var cost: String, private var onClose:()-> Unit) :
    BaseSingleItemAdapter<Any, RechargeHeaderAdapter.VH>() {

    companion object{
        /**
         * Returned by getItemViewType for every position, so the header has only this one view
         * type.
         */
        const val HEADER_VIEW_TYPE = 0x10000557
    }
    class VH(view: View) : RecyclerView.ViewHolder(view)

    override fun onBindViewHolder(holder: VH, item: Any?) {
        /**
         * The !! throws if dialog_recharge_header has no view with this id.
         */
        val tvBalance = holder.itemView.findViewById<TextView>(R.id.tvBalance)!!
        val dialogTopupWallet = AppConfig.i18n?.dialog_topup_wallet?: context.resources.getString(R.string.dialog_topup_wallet)
        /**
         * The balance is read from AccountManager.userCoins at each bind and fills the template's
         * %s slot.
         */
        tvBalance.text = String.format(dialogTopupWallet, AccountManager.userCoins.toString())
        val tvUnlockCost = holder.itemView.findViewById<TextView>(R.id.tvUnlockCost)!!
        val dialogTopupEpisodePrice = AppConfig.i18n?.dialog_topup_episode_price?: context.resources.getString(R.string.dialog_topup_episode_price)
        tvUnlockCost.text = String.format("%s:", dialogTopupEpisodePrice)
        val tvPrice = holder.itemView.findViewById<TextView>(R.id.tvPrice)!!
        /**
         * The cost comes first and the coins label is joined straight after it, with no space
         * added.
         */
        tvPrice.text = String.format("%s"+(AppConfig.i18n?.default_coins?: context.resources.getString(R.string.default_coins)), cost)
        val ivClose = holder.itemView.findViewById<View>(R.id.ivClose)!!
        ivClose.click{
            onClose()
        }

        val tvDialogTitle = holder.itemView.findViewById<TextView>(R.id.tvDialogTitle)!!
        tvDialogTitle.text = AppConfig.i18n?.topup_title?: context.resources.getString(R.string.topup_title)

    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.dialog_recharge_header, parent, false)
        return VH(view)
    }
    override fun getItemViewType(position: Int, list: List<Any>): Int = HEADER_VIEW_TYPE
}
