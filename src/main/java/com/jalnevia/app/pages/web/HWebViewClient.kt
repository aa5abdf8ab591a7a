/*
 * Reports page start and finish to a listener and decides where each navigated URL goes.
 * onPageStarted calls onStart. onPageFinished calls onPageFinished and then onComplete, and both
 * error callbacks also call onComplete, so onComplete marks the end of a load whether it succeeded
 * or failed. shouldOverrideUrlLoading sends the pay scheme and app-scheme URLs to other apps
 * through ACTION_VIEW intents, and it loads every other URL in the same view.
 */
package com.jalnevia.app.pages.web

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast

class HWebViewClient : WebViewClient {

    private var mContext: Context? = null
    private var pageChangeListener: OnPageChangeListener? = null

    constructor() {}
    constructor(ctx: Context, pageChangeListener: OnPageChangeListener) {

        mContext = ctx
        this.pageChangeListener = pageChangeListener
    }

    private fun loadComplete(view: WebView) {
        if (pageChangeListener != null) {

            pageChangeListener!!.onComplete(view)

        }
    }

    override fun onPageFinished(view: WebView, url: String?) {
        super.onPageFinished(view, url)
        if (pageChangeListener != null) {
            pageChangeListener!!.onPageFinished(view)
        }
        loadComplete(view)
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        if (pageChangeListener != null) {
            pageChangeListener!!.onStart(view, url, favicon)
        }
        super.onPageStarted(view, url, favicon)
    }

    override fun onReceivedError(view: WebView, request: WebResourceRequest?, error: WebResourceError?) {
        super.onReceivedError(view, request, error)
        loadComplete(view)
    }

    override fun onReceivedHttpError(
        view: WebView,
        request: WebResourceRequest?,
        errorResponse: WebResourceResponse?,
    ) {
        super.onReceivedHttpError(view, request, errorResponse)
        loadComplete(view)
    }

    /**
     * This always returns true, so the WebView never navigates on its own. External URLs go to
     * another app, and the rest are loaded again explicitly.
     */
    @Deprecated("Deprecated in Java")
    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        if (url.startsWith("weixin://wap/pay?")) {
            try {
                val intent = Intent()
                intent.setAction(Intent.ACTION_VIEW)
                intent.addCategory(Intent.CATEGORY_BROWSABLE)
                intent.setData(Uri.parse(url))
                // Clearing the component and the selector leaves the system to find the target app
                // from the URL's scheme alone.
                intent.setComponent(null)
                intent.setSelector(null)
                mContext!!.startActivity(intent)
            } catch (e: Exception) {
                // If no app can open the pay URL, a toast is shown and the view is sent to a
                // fallback page.
                Toast.makeText(mContext, "Unable to pay, please install wechat!", Toast.LENGTH_SHORT).show()
                view.loadUrl("http://log.umsns.com/link/weixin/download/")
            }

            return true
        }
        if (parseScheme(url)) {
            val intent = Intent()
            try {
                intent.setAction(Intent.ACTION_VIEW)
                intent.addCategory(Intent.CATEGORY_BROWSABLE)
                intent.setData(Uri.parse(url))
                intent.setComponent(null)
                intent.setSelector(null)
                mContext!!.startActivity(intent)
            } catch (e: Exception) {
                // A failed launch is only logged; the URL is still consumed and the view stays on
                // its current page.
                e.printStackTrace()
            }

            return true
        }
        // Ordinary http URLs stay in this WebView.
        view.loadUrl(url)
        return true
    }

    /**
     * In Kotlin && binds tighter than ||. So this is true when the URL contains either app-launch
     * substring, or when it neither contains "web-other" nor starts with "http". For example,
     * "tel:123" is true and opens outside; an "https:" URL without either substring is false and
     * loads in the view; a non-http URL that contains "web-other" is also false.
     */
    private fun parseScheme(url: String): Boolean {
        return url.contains("platformapi/startapp") || url.contains("alipay") || !url.contains("web-other") && !url.startsWith(
            "http"
        )
    }

    interface OnPageChangeListener {
        fun onComplete(view: android.webkit.WebView)
        fun onStart(view: android.webkit.WebView?, url: String?, favicon: android.graphics.Bitmap?)
        fun onPageFinished(view: android.webkit.WebView)
    }
}
