// A stand-in for the ctetin ExpandableTextView library (not served), written for this project:
// a TextView that shows its content in a few lines and expands or collapses it.
package com.ctetin.expandabletextviewlibrary

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.widget.TextView
import com.ctetin.expandabletextviewlibrary.app.StatusType

class ExpandableTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    TextView(context, attrs) {

    private var mContent = ""
    private var mStatus = StatusType.STATUS_CONTRACT

    /** Lines shown while collapsed. */
    var limitLines = 2

    fun setContent(content: String) {
        mContent = content
        show()
    }

    /** Sets the state; null toggles between expanded and collapsed. */
    fun setCurrStatus(status: StatusType?) {
        mStatus = status
            ?: if (mStatus == StatusType.STATUS_EXPAND) StatusType.STATUS_CONTRACT else StatusType.STATUS_EXPAND
        show()
    }

    private fun show() {
        ellipsize = TextUtils.TruncateAt.END
        maxLines = if (mStatus == StatusType.STATUS_EXPAND) Int.MAX_VALUE else limitLines
        text = mContent
    }
}
