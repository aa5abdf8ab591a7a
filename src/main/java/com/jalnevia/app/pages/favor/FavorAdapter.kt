/*
 * Binds each favourite SectionBase into a horizontal row with its name, cover, an episode line and
 * a two-colour progress line. The episode total is the first run of digits in
 * sectionUpdateDescription, or the whole description when it has none, and both text lines show
 * that value.
 */
package com.jalnevia.app.pages.favor

import android.content.Context
import android.text.Html
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.jalnevia.app.R
import com.jalnevia.app.data.SectionBase
import com.jalnevia.app.databinding.ItemContentHorizontalBinding
import com.jalnevia.app.utils.config.AppConfig
import com.jalnevia.app.utils.visible

class FavorAdapter : BaseQuickAdapter<SectionBase, FavorAdapter.VH>() {
    override fun onBindViewHolder(holder: VH, position: Int, item: SectionBase?) {
        // Set on every bind so a recycled holder shows these views whatever state it was left in.
        holder.viewBinding.tvIntro.visible()
        holder.viewBinding.tvName.visible()
        // Take the first number found in the update description
        val sectionUpdateDescription = item?.sectionUpdateDescription ?: ""
        // For example, "Updated to 24" gives "24", and a description with no digits gives null.
        val number = Regex("\\d+").find(sectionUpdateDescription)?.value
        holder.viewBinding.tvIntro.text = String.format(
            AppConfig.i18n?.history_episodes
                ?: context.resources.getString(R.string.history_episodes),
            number ?: item?.sectionUpdateDescription
        )
        holder.viewBinding.tvName.text = item?.contentName
        holder.viewBinding.cover.setImage(item?.coverUrl)
        holder.viewBinding.tvProgress.visible()
        // The played count is drawn in green and "/total" in white.
        holder.viewBinding.tvProgress.text =
            Html.fromHtml(
                "<font color=\"#00C959\">${item?.playedSections} </font>" +
                        "<font color=\"#FFFFFF\">/${number ?: sectionUpdateDescription}</font>"
            )
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int) =
        VH(parent)

    /**
     * Inflates the row against the parent for its layout params without attaching it, since
     * RecyclerView adds the row itself.
     */
    class VH(
        parent: ViewGroup,
        val viewBinding: ItemContentHorizontalBinding = ItemContentHorizontalBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    ) : RecyclerView.ViewHolder(viewBinding.root)
}
