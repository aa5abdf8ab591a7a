/*
 * Binds a list of ProductResp recharge options, one row per item, through a view binding held in
 * VH. A highlightState of 1 picks the colored style, and any other value or a null item picks the
 * light style. Both branches set the same background and text colors, so a recycled row keeps
 * nothing of the previous item's style. The tip label is shown only for a non-empty tip.
 */
package com.jalnevia.app.pages.store.product

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.jalnevia.app.R
import com.jalnevia.app.data.ProductResp
import com.jalnevia.app.databinding.ItemRechargeProductBinding
import com.jalnevia.app.utils.visible
import splitties.init.appCtx
import splitties.resources.color

class RechargeProductAdapter: BaseQuickAdapter<ProductResp, RechargeProductAdapter.VH>() {

    /**
     * The default argument inflates the row with attachToParent false, because RecyclerView
     * attaches the view itself.
     */
    class VH(parent: ViewGroup, val viewBinding: ItemRechargeProductBinding = inflate(parent)) :
        RecyclerView.ViewHolder(viewBinding.root) {
        companion object {
            private fun inflate(parent: ViewGroup): ItemRechargeProductBinding =
                ItemRechargeProductBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
        }
    }

    override fun onBindViewHolder(holder: VH, position: Int, item: ProductResp?) {
        if(item?.highlightState==1) {
            holder.viewBinding.llRecharge.background = context.resources.getDrawable(R.drawable.bg_recharge_colored)
            holder.viewBinding.tvDollar.setTextColor(appCtx.color(R.color.white))
            holder.viewBinding.tvPrice.setTextColor(appCtx.color(R.color.white))
            holder.viewBinding.tvCoins.setTextColor(appCtx.color(R.color.white_80))
            holder.viewBinding.tvTips.setTextColor(appCtx.color(R.color.white_80))
            holder.viewBinding.tvTips.background = context.resources.getDrawable(R.drawable.bg_recharge_tips)
        }else{
            holder.viewBinding.llRecharge.background = context.resources.getDrawable(R.drawable.bg_recharge_light)
            holder.viewBinding.tvDollar.setTextColor(appCtx.color(R.color.text_deep_brown))
            holder.viewBinding.tvPrice.setTextColor(appCtx.color(R.color.text_deep_brown))
            holder.viewBinding.tvCoins.setTextColor(appCtx.color(R.color.text_dusky_brown))
            holder.viewBinding.tvTips.setTextColor(appCtx.color(R.color.white))
            holder.viewBinding.tvTips.background = context.resources.getDrawable(R.drawable.bg_recharge_tips_light)
        }
        // For a null item, toString on the null price gives the text "null".
        holder.viewBinding.tvPrice.text = item?.price.toString()
        holder.viewBinding.tvCoins.text = item?.description
        // TextUtils.isEmpty treats null as empty, so a missing tip hides the label, and the text
        // is still set on the next line.
        holder.viewBinding.tvTips.visible(!TextUtils.isEmpty(item?.tip))
        holder.viewBinding.tvTips.text = item?.tip
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }
}
