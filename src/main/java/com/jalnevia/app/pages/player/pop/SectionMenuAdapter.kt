/*
 * Shows SectionBase entries as numbered menu cells and highlights the one at selectedIndex. Each
 * bind compares the row position with selectedIndex to pick the text color, the background's
 * selected state and the lock icon's margins. The lock icon is shown from the item's lockState. In
 * the code shown, selectedIndex is private and never reassigned, so the highlight stays on the
 * index given to the constructor.
 */
package com.jalnevia.app.pages.player.pop

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter4.BaseQuickAdapter
import com.jalnevia.app.R
import com.jalnevia.app.data.SectionBase
import com.jalnevia.app.databinding.ItemSectionMenuBinding
import com.jalnevia.app.utils.dp2px
import com.jalnevia.app.utils.visible

import splitties.init.appCtx
import splitties.resources.color

class SectionMenuAdapter(
    sectionList: ArrayList<SectionBase>,
    private var selectedIndex:Int,
) : BaseQuickAdapter<SectionBase, SectionMenuAdapter.VH>(sectionList) {


    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: VH, position: Int, item: SectionBase?) {

        item?.let {

            // The label is the position plus one, so position 0 shows "1"; the item's own fields
            // are not used for the text.
            holder.viewBinding.tvName.text = (position + 1).toString()
            val colorId = if (position != selectedIndex) {
                R.color.white
            }else{
                R.color.default_green
            }
            holder.viewBinding.tvName.setTextColor(appCtx.color(colorId))

            // Both a null and a false lockState hide the icon.
            holder.viewBinding.ivLock.visible(item.lockState == true)

            holder.viewBinding.vwBg.isSelected = (position == selectedIndex)

            // The selected cell moves the lock icon 2 dp in from the end and top, and other cells
            // use 1 dp. Assigning layoutParams back asks the view to lay out again.
            val params = holder.viewBinding.ivLock.layoutParams as ConstraintLayout.LayoutParams
            params.marginEnd = if (position == selectedIndex) 2f.dp2px() else 1f.dp2px()
            params.topMargin = if (position == selectedIndex) 2f.dp2px() else 1f.dp2px()
            holder.viewBinding.ivLock.layoutParams = params
        }

    }

    class VH(
        parent: ViewGroup,
        val viewBinding: ItemSectionMenuBinding = ItemSectionMenuBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
    ) : RecyclerView.ViewHolder(viewBinding.rootView)

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): VH {
        return VH(parent)
    }
}
