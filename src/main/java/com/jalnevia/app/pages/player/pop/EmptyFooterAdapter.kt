/*
 * Supplies a single blank footer row whose height, in dp, is read from the mutable height field at
 * each bind. As a FullSpanAdapterType it is meant to span the whole row in grid layouts, and it
 * reports the same view type for every position.
 */
package com.jalnevia.app.pages.player.pop

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter4.BaseSingleItemAdapter
import com.chad.library.adapter4.fullspan.FullSpanAdapterType
import com.jalnevia.app.R
import com.jalnevia.app.utils.dpToPx

class EmptyFooterAdapter(var height: Int = 20) :
    BaseSingleItemAdapter<Any, EmptyFooterAdapter.VH>(), FullSpanAdapterType {

    override fun getItemViewType(
        position: Int,
        list: List<Any>
    ): Int {
        return FOOTER_VIEWTYPE
    }

    companion object {
        val FOOTER_VIEWTYPE = 268436822
    }


    override fun onBindViewHolder(holder: VH, item: Any?) {

        // The height is set again on every bind, so a new value of height shows only after the
        // item is rebound; the default 20 is passed through dpToPx.
        holder.rootView.layoutParams.height = height.dpToPx()

    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(LayoutInflater.from(parent.context).inflate(R.layout.item_empty_footer, parent,false))
    }

    class VH(view: View) : RecyclerView.ViewHolder(view) {


        /**
         * This fails at creation if item_empty_footer has no llRoot view, or if that view is not a
         * LinearLayout.
         */
        var rootView: LinearLayout = view.findViewById(R.id.llRoot)!!

    }


}
