/*
 * Shows play history entries as horizontal content rows. onCreateViewHolder builds a VH with its
 * own binding, and onBindViewHolder fills that binding from one SectionBase with intro text, name,
 * cover and last-update date.
 */
package com.jalnevia.app.pages.history

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.jalnevia.app.R
import com.jalnevia.app.constants.AppConst
import com.jalnevia.app.data.SectionBase
import com.jalnevia.app.databinding.ItemContentHorizontalBinding
import com.jalnevia.app.utils.config.AppConfig
import com.jalnevia.app.utils.visible

class PlayHistoryAdapter : BaseQuickAdapter<SectionBase, PlayHistoryAdapter.VH>() {


    override fun onBindViewHolder(holder: VH, position: Int, item: SectionBase?) {
        // The intro template comes from AppConfig.i18n when it is set, and otherwise from the
        // string resource.
        holder.viewBinding.run {
            tvIntro.visible()
            tvName.visible()
            // Uses the first number in the section name, or the whole name if it has none
            holder.viewBinding.tvIntro.text = String.format(
                AppConfig.i18n?.history_played_to ?: context.resources.getString(R.string.history_played_to),
                Regex("\\d+").find(item?.sectionName?:"")?.value ?: item?.sectionName
            )
            holder.viewBinding.tvName.text = item?.contentName
            holder.viewBinding.cover.setImage(item?.coverUrl)
            // The timestamp is in seconds and is scaled to milliseconds for the formatter, so
            // 1700000000 becomes 1700000000000; a missing item or timestamp formats as 0.
            holder.viewBinding.tvDate.text = AppConst.dateFormat.format((item?.updateDateTimeStamp?:0L )*1000)
            tvDate.visible()
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

    /**
     * The binding is inflated by default with the parent's context, so the adapter passes only the
     * parent.
     */
    class VH(
        parent: ViewGroup,
        val viewBinding: ItemContentHorizontalBinding = ItemContentHorizontalBinding
            .inflate(LayoutInflater.from(parent.context), parent)
    ) : RecyclerView.ViewHolder(viewBinding.root)

}
