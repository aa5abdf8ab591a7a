/*
 * A full-screen loading dialog that uses the LoadingDialog theme unless another theme is passed.
 * Only instance(activity) sets up its content view and progress text, so that call must come
 * before show or setProgress. A back press closes the dialog and is then forwarded to the stored
 * activity.
 */
package com.jalnevia.app.views

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.jalnevia.app.R

class LoadingProgressView @JvmOverloads constructor(
    context: Context?, themeResId: Int = R.style.LoadingDialog
) : Dialog(context!!, themeResId) {
    private var mProgress: TextView? = null
    private var activity: Activity? = null
    fun instance(activity: Activity?): LoadingProgressView {
        this.activity = activity
        val inflate = View.inflate(activity, R.layout.view_loading, null) as ViewGroup
        mProgress = inflate.findViewById<View>(R.id.tv_progress) as TextView
        // -1 for both sizes is MATCH_PARENT.
        setContentView(inflate, ViewGroup.LayoutParams(-1, -1))
        setCanceledOnTouchOutside(false)
        return this
    }

    override fun onBackPressed() {
        super.onBackPressed()
        activity?.onBackPressed()
    }

    fun setProgress(progress: String?) {
        mProgress!!.visibility = View.VISIBLE
        mProgress!!.text = progress
    }
}
