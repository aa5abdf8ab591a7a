/*
 * Shows the home page as a vertical list of sections, one per ContentListResp, each drawn either
 * as a banner carousel or as a titled grid of content cards. For each position, the view-type
 * selector maps the item's boxType to a view type. The listener registered for that type then
 * inflates a holder and binds the item's items into it. The banner is tied to the lifecycle passed
 * to the constructor, and grid taps open the player for the tapped content.
 */
package com.jalnevia.app.pages.main.home

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.chad.library.adapter4.BaseMultiItemAdapter
import com.jalnevia.app.R
import com.jalnevia.app.constants.AppConst
import com.jalnevia.app.data.ContentListResp
import com.jalnevia.app.databinding.ItemHomeBannerBinding
import com.jalnevia.app.databinding.ItemHomeBinding
import com.jalnevia.app.pages.player.PlayerActivity
import com.jalnevia.app.utils.gone
import com.jalnevia.app.utils.visible

class HomeAdapter(context: Context, lifecycle: Lifecycle) :
    BaseMultiItemAdapter<ContentListResp>() {

    init {
        addItemType(BANNER, object : OnMultiItemAdapterListener<ContentListResp, BannerVH> {
            override fun onCreate(
                context: Context,
                parent: ViewGroup,
                viewType: Int
            ): BannerVH {
                return BannerVH(ItemHomeBannerBinding.inflate(LayoutInflater.from(context), parent, false))
            }

            override fun onBind(holder: BannerVH, position: Int, item: ContentListResp?) {
                // The host lifecycle is handed to the banner view on every bind, so each recycled
                // banner holder is tied to the same lifecycle.
                holder.vb.bannerView.setLifecycle(lifecycle)
                holder.vb.bannerView.refreshData(item?.items)
            }
        }).addItemType(JINGXUAN, object : OnMultiItemAdapterListener<ContentListResp, ItemContentVH> {
            override fun onCreate(
                context: Context,
                parent: ViewGroup,
                viewType: Int
            ): ItemContentVH {
                return ItemContentVH(ItemHomeBinding.inflate(LayoutInflater.from(context), parent, false))
            }

            override fun onBind(holder: ItemContentVH, position: Int, item: ContentListResp?) {
                // A fresh inner adapter and layout manager are created on every bind, so a
                // recycled holder carries nothing over from the section it showed before.
                val adapter = ContentAdapter()
                holder.vbContent.recyclerView.adapter = adapter
                // Tablets get three columns and other devices get two.
                holder.vbContent.recyclerView.layoutManager = GridLayoutManager(context, if (AppConst.isTablet()) 3 else 2)
                adapter.submitList(item?.items)
                // A null item or a blank title hides both the title and the icon.
                if(item?.boxTitle.isNullOrEmpty()){
                    holder.vbContent.tvTitle.gone()
                    holder.vbContent.ivIcon.gone()
                }else{
                    holder.vbContent.tvTitle.visible()
                    holder.vbContent.ivIcon.visible()
                    holder.vbContent.tvTitle.text = item?.boxTitle
                    Glide.with(context).load(item?.boxIcon).placeholder(R.mipmap.icon_fire).into(holder.vbContent.ivIcon)
                }
                // The click position indexes the same items list that was submitted to the inner
                // adapter above.
                adapter.setOnItemClickListener { _, _,position ->
                    PlayerActivity.play(context, item?.items?.get(position)?.contentId ?: "")
                }
            }

        })
            // box type 1 is the banner; every other type is shown as a content grid
            .onItemViewType { position, list ->
                when (list[position].boxType) {
                    BANNER -> BANNER
                    JINGXUAN -> JINGXUAN
                    else -> JINGXUAN
                }
            }
    }

    class ItemContentVH(val vbContent: ItemHomeBinding) : RecyclerView.ViewHolder(vbContent.root)
    class BannerVH(val vb: ItemHomeBannerBinding) : RecyclerView.ViewHolder(vb.root)

    companion object {

        /**
         * These view-type values match the boxType numbers that the selector compares against.
         */
        val BANNER = 1
        val JINGXUAN = 3
    }
}
