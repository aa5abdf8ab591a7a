/*
 * A single-item RecyclerView adapter that draws the top-up tips footer, a title with a tips text.
 * It is marked full span so that it takes the whole row in a multi-column layout.
 */
package com.jalnevia.app.pages.store.product

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseSingleItemAdapter
import com.chad.library.adapter4.fullspan.FullSpanAdapterType
import com.jalnevia.app.R
import com.jalnevia.app.utils.config.AppConfig

class RechargeFooterAdapter() : BaseSingleItemAdapter<Any, RechargeFooterAdapter.VH>(), FullSpanAdapterType {

    companion object {
        /**
         * Every position reports this one view type, which keeps the footer separate from the item
         * view types of neighboring adapters.
         */
        val FOOTER_VIEWTYPE = 0x10000556
    }

    override fun getItemViewType(position: Int, list: List<Any>): Int {
        return FOOTER_VIEWTYPE
    }

    /**
     * The item is ignored, because both texts come from i18n with a fallback to string resources.
     */
    override fun onBindViewHolder(holder: VH, item: Any?) {
        holder.tvTitle.text = AppConfig.i18n?.topup_tips_title  ?: context.resources.getString(R.string.topup_tips_title)
        holder.tvTips.text = AppConfig.i18n?.topup_tips ?: context.resources.getString(R.string.topup_tips)
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        // The view is inflated with attachToRoot set to false, because RecyclerView attaches it
        // itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_recharge_footer, parent, false)
        return VH(view)
    }

    class VH(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The !! makes the holder fail at once if the layout lacks this id.
         */
        var tvTitle: TextView = view.findViewById(R.id.tvRechargeTitle)!!
        var tvTips: TextView = view.findViewById(R.id.tvRechargeTips)!!
    }
}
