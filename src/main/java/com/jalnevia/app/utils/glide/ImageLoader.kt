package com.jalnevia.app.utils.glide

import android.widget.ImageView
import com.bumptech.glide.Glide

object ImageLoader {

    /** loads url at the screen's size, cropped to fill it */
    fun loadImageFitScreen(iv: ImageView, url: String?, height: Int, width: Int) {
        Glide.with(iv).load(url)
            .override(width, height)
            .centerCrop()
            .into(iv)
    }
}
