/*
 * A BaseVideoController that forwards each progress update to an optional PlayProgressListener,
 * returns 0 as its layout id and returns false from showNetWarning.
 */
package com.jalnevia.app.pages.player

import android.content.Context
import android.util.AttributeSet
import com.jalnevia.app.utils.video.PlayProgressListener
import com.jalnevia.app.utils.video.controller.BaseVideoController

class VideoController : BaseVideoController {

    private var progressChangeListener: PlayProgressListener? = null

    /**
     * A later call replaces any earlier listener, and passing null stops the forwarding.
     */
    fun setProgressChangeListener(progressChangeListener: PlayProgressListener?) {
        this.progressChangeListener = progressChangeListener
    }

    override fun getLayoutId(): Int {
        return 0
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    override fun showNetWarning(): Boolean {
        return false
    }

    /**
     * Duration and position go to the listener unchanged; when no listener is set, the update is
     * dropped.
     */
    override fun setProgress(duration: Int, position: Int) {
        // 听他更新
        progressChangeListener?.onProgress(duration, position)
    }

}
