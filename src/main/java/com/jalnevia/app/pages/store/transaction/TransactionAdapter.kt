/*
 * Fills each transaction row with the content name, the coin cost, a section label and the date.
 * Localized text comes from AppConfig.i18n when it is set, and from string resources otherwise.
 */
package com.jalnevia.app.pages.store.transaction

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.jalnevia.app.R
import com.jalnevia.app.data.TransactionResp
import com.jalnevia.app.databinding.ItemTransactionBinding
import com.jalnevia.app.utils.config.AppConfig

class TransactionAdapter: BaseQuickAdapter<TransactionResp, TransactionAdapter.VH>() {
    /**
     * Inflates its own binding from the parent's context without attaching it, leaving attachment
     * to RecyclerView.
     */
    class VH(
        parent: ViewGroup,
        val vb: ItemTransactionBinding = ItemTransactionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    ): RecyclerView.ViewHolder(vb.root)
    
    override fun onBindViewHolder(holder: VH, position: Int, item: TransactionResp?) {
        holder.vb.tvContentName.text = item?.contentName
        /**
         * For a coin value of 30 this gives "-30 " followed by the coin label.
         */
        holder.vb.tvCoins.text = "-%s ${AppConfig.i18n?.default_coins ?: context.resources.getString(R.string.default_coins)}".format(item?.coin)
        /**
         * The first run of digits in sectionName fills the template, so "Episode 12" yields "12".
         * With no digits, the whole sectionName is used.
         */
        holder.vb.tvSectionName.text = String.format((AppConfig.i18n?.episodes_unlocked_sections ?: context.resources.getString(R.string.episodes_unlocked_sections)),
            """\d+""".toRegex().find(item?.sectionName ?: "")?.value ?: item?.sectionName)
        holder.vb.tvTime.text = item?.createDate
    }
    
    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }
}
