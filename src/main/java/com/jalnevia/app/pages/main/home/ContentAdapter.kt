/*
 * Adapter that binds ContentItem entries into ItemContentBinding cards for a grid. Each bind sizes
 * the cover so that 2 columns on a phone, or 3 on a tablet, fit the screen width with 16 dp
 * gutters.
 */
package com.jalnevia.app.pages.main.home

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.jalnevia.app.R
import com.jalnevia.app.constants.AppConst
import com.jalnevia.app.data.ContentItem
import com.jalnevia.app.databinding.ItemContentBinding
import com.jalnevia.app.utils.DensityUtil
import com.jalnevia.app.utils.visible

class ContentAdapter : BaseQuickAdapter<ContentItem, ContentAdapter.ViewHolder>() {

    override fun onBindViewHolder(holder: ViewHolder, position: Int, item: ContentItem?) {
        val width = DensityUtil.screenWidth()
        val column = if (AppConst.isTablet()) 3 else 2
        // The width of (column + 1) gutters is removed before dividing among the columns. For
        // example, a 1080 px phone at density 3 has 3 × 48 px gutters, giving (1080 - 144) / 2 =
        // 468; the height is then 468 × 473 / 338, which is 654 after integer division.
        val itemWidth = (width - DensityUtil.dp2px((column + 1) * 16f)) / column
        val itemHeight = itemWidth * 473 / 338
        holder.viewBinding.tvName.text = item?.contentName
        holder.viewBinding.tvName.visible()
        holder.viewBinding.ivCover.layoutParams.width = itemWidth
        holder.viewBinding.ivCover.layoutParams.height = itemHeight
        holder.viewBinding.ivCover.setTag(R.id.trace_mark, item?.toTraceTag())
        (holder.viewBinding.root.layoutParams as ViewGroup.MarginLayoutParams).setMargins(
            DensityUtil.dp2px(8f), DensityUtil.dp2px(8f), DensityUtil.dp2px(8f), DensityUtil.dp2px(8f)
        )

        holder.viewBinding.ivCover.setImage(item?.coverUrl)
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(parent)
    }

    /**
     * The binding is inflated into the parent without attaching, and its root becomes the holder's
     * itemView.
     */
    class ViewHolder(
        parent: ViewGroup,
        val viewBinding: ItemContentBinding = ItemContentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    ) : RecyclerView.ViewHolder(viewBinding.root)
}
