/*
 * Binds each ContentItem of the banner pager into the item_banner_image layout. It loads the cover
 * into a RoundImageView sized from the screen width, tags the image for tracing, and sets the play
 * label's text.
 */
package com.jalnevia.app.pages.main.home

import android.content.Context
import android.widget.TextView
import com.jalnevia.app.utils.DensityUtil
import com.jalnevia.app.R
import com.jalnevia.app.constants.AppConst
import com.jalnevia.app.data.ContentItem
import com.jalnevia.app.utils.config.AppConfig
import com.jalnevia.app.views.RoundImageView
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BannerImageAdapter : BaseBannerAdapter<ContentItem>() {

    // Only switches to the IO dispatcher; the body does no work.
    private suspend fun jumpWebView(url: String, context: Context) = withContext(Dispatchers.IO) {
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_banner_image
    }

    override fun bindData(
        holder: BaseViewHolder<ContentItem>,
        data: ContentItem,
        position: Int,
        pageSize: Int
    ) {
        val ivBanner = holder.findViewById<RoundImageView>(R.id.iv_banner)
        val tvPlay = holder.findViewById<TextView>(R.id.tvPlay)
        // Stores the item's trace tag under trace_mark so the image view carries the data it
        // shows.
        ivBanner.setTag(R.id.trace_mark, data.toTraceTag())
        if (AppConst.isTablet()){
            // Tablets draw the banner at half of DensityUtil.screenWidth(); phones use 0.81 of it.
            val width = DensityUtil.screenWidth() * 0.5f
            // The height keeps a 387.5:300 ratio to the width. For example, a tablet with a 1600
            // px screen gets 800 x 1033.3, and a phone with a 1080 px screen gets 874.8 x 1129.95.
            val height = width * 387.5f / 300f
            ivBanner.setImage(
                data.coverUrl,
                width,
                height
            )
        }else{
            val width = DensityUtil.screenWidth() * 0.81f
            val height = width * 387.5f / 300f
            ivBanner.setImage(
                data.coverUrl,
                width,
                height
            )
        }
        // Uses the configured i18n text when AppConfig.i18n and its field are non-null, otherwise
        // the bundled string resource.
        tvPlay.text = AppConfig.i18n?.home_banner_play ?: tvPlay.context.resources.getString(R.string.home_banner_play)
    }

}
