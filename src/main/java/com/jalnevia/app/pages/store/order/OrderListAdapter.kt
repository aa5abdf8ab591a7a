/*
 * Fills each order row from an OrderResp: name, coins bought, an optional bonus line and the
 * creation date. Items may be null, so every field is read null-safely. VH inflates its own
 * ItemOrderBinding from the parent's context.
 */
package com.jalnevia.app.pages.store.order

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.jalnevia.app.data.OrderResp
import com.jalnevia.app.databinding.ItemOrderBinding
import com.jalnevia.app.utils.visible

class OrderListAdapter : BaseQuickAdapter<OrderResp, OrderListAdapter.VH>() {

    override fun onBindViewHolder(holder: VH, position: Int, item: OrderResp?) {
        holder.vb.tvName.text = item?.name
        holder.vb.tvCoins.text = "%s".format(item?.coinsBuyText)
        holder.vb.tvBonus.let {
            // The bonus view is shown only when the bonus text is neither null nor empty, although
            // its text is set either way.
            it.visible(!TextUtils.isEmpty(item?.coinsBonusText))
            it.text = "%s".format(item?.coinsBonusText)
        }
        holder.vb.tvTime.text = item?.createDate

    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

    class VH(parent: ViewGroup, val vb: ItemOrderBinding) : RecyclerView.ViewHolder(vb.root) {
        /**
         * Inflates with attachToRoot false because RecyclerView attaches the row view itself.
         */
        constructor(parent: ViewGroup) : this(
            parent,
            ItemOrderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }
}
