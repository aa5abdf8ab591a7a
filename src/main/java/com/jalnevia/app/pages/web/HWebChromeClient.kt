/*
 * Passes a WebView's page title to a listener and opens a chooser when a page asks to upload a
 * file. For uploads, onShowFileChooser gives the page's callback to the hosting WebActivity and
 * then starts the chooser. WebActivity answers that callback when the result returns under its
 * file chooser request code, so this client keeps no upload state itself. Only the two-argument
 * constructor sets the listener and the context, and a chooser opens only when that context is a
 * WebActivity.
 */
package com.jalnevia.app.pages.web

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.Toast
import androidx.activity.ComponentActivity

class HWebChromeClient() : WebChromeClient() {

    private var mContext: Context? = null
    private lateinit var titleChangeListener: OnTitleChangeListener

    constructor(context: Context?, onTitleChange: OnTitleChangeListener) : this() {
        mContext = context
        titleChangeListener = onTitleChange
    }

    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
    }

    override fun onReceivedTitle(view: WebView?, title: String?) {
        super.onReceivedTitle(view, title)
        // The title may be null, and it is passed on as it is; the listener decides what to show.
        titleChangeListener.onChange(title)
    }

    override fun onShowFileChooser(
        webView: WebView?,
        filePathCallback: ValueCallback<Array<Uri>>,
        fileChooserParams: FileChooserParams,
    ): Boolean {
        // The method returns true in every case, which tells the WebView the request is handled
        // here, even when the context is not a WebActivity and no chooser opens.
        if (mContext is WebActivity) {
            //选择文件
            val intent = Intent(Intent.ACTION_GET_CONTENT)
            intent.addCategory(Intent.CATEGORY_OPENABLE)
            intent.setType("image/*")
            try {
                // The chooser intent comes from the WebView's own params, and the image-only
                // GET_CONTENT intent built above is attached to it as EXTRA_INTENT.
                val intentCaptureAndChooser = fileChooserParams.createIntent()
                //系统自带选择方式.
                intentCaptureAndChooser.putExtra(Intent.EXTRA_INTENT, intent)
                intentCaptureAndChooser.putExtra(Intent.EXTRA_TITLE, "Image Chooser")
                (mContext as WebActivity).filePathCallback = filePathCallback
                if (mContext != null) (mContext as WebActivity).startActivityForResult(
                    intentCaptureAndChooser, WebActivity.FILE_CHOOSER_REQUEST
                )
            } catch (e: Exception) {
                Toast.makeText(mContext, "文件资源打开失败!", Toast.LENGTH_SHORT).show()
                // no chooser opened: the page's request ends with no file
                (mContext as WebActivity).filePathCallback = null
                filePathCallback.onReceiveValue(null)
            }
        }
        return true
    }

    /**
     * All three openFileChooser overloads use this. It starts a system chooser for images from the
     * activity under request code 1.
     */
    private fun openFileChooserImpl(uploadMsg: ValueCallback<Uri?>) {
        if (mContext is WebActivity) {
            val activity: ComponentActivity? = mContext as WebActivity
            val i = Intent(Intent.ACTION_GET_CONTENT)
            i.addCategory(Intent.CATEGORY_OPENABLE)
            i.type = "image/*"
            activity?.startActivityForResult(Intent.createChooser(i, "File Chooser"), 1)
        }
    }

    fun openFileChooser(uploadMsg: ValueCallback<Uri?>, acceptType: String?) {
        openFileChooserImpl(uploadMsg)
    }

    fun openFileChooser(uploadMsg: android.webkit.ValueCallback<Uri?>) {
        openFileChooserImpl(uploadMsg)
    }

    override fun openFileChooser(
        uploadMsg: ValueCallback<Uri?>,
        acceptType: String?,
        capture: String?,
    ) {
        openFileChooserImpl(uploadMsg)
    }

    interface OnTitleChangeListener {
        fun onChange(title: String?)
    }
}
