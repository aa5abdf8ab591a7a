/*
 * Shows one URL in a WebView under a title bar. It is launched through start, with the URL, a
 * title and a forceTitle flag as extras. onActivityCreated sets up the WebView, registers
 * JsInterface, installs HWebViewClient to hide the loading view when a page finishes and
 * HWebChromeClient to update the title and handle file uploads, and then loads the URL. An upload
 * passes through filePathCallback: HWebChromeClient stores it, and onActivityResult answers it and
 * clears it.
 */
package com.jalnevia.app.pages.web

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.view.View
import android.webkit.ValueCallback
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.activity.viewModels
import com.jalnevia.app.R
import com.jalnevia.app.base.VMBaseActivity
import com.jalnevia.app.databinding.ActivityWebBinding
import com.jalnevia.app.utils.WeakReferenceHandler

class WebActivity : VMBaseActivity<ActivityWebBinding, WebViewModel>() {
    private val mHandler: Handler = WeakReferenceHandler(this,
        object : WeakReferenceHandler.IHandlerMessageByRef<WebActivity> {
            override fun handleMessageByRef(t: WebActivity, msg: Message?) {
            }
        })

    companion object {
        const val URL = "url"
        const val TITLE = "title"
        const val FORCE_TITLE = "forceTitle"
        /** The request HWebChromeClient starts the page's file chooser with. */
        const val FILE_CHOOSER_REQUEST = 101

        // With the defaults, the title starts empty and the page's own title may replace it.
        fun start(context: Context, url: String, title: String = "", forceTitle: Boolean = false) {

            val intent = Intent(context, WebActivity::class.java)
            intent.putExtra(URL, url)
            intent.putExtra(TITLE, title)
            intent.putExtra(FORCE_TITLE, forceTitle)

            context.startActivity(intent)
        }

        // This returns true, and a long-click handler that returns true consumes the event.
        @JvmStatic
        fun consumeLongClick(view: View?): Boolean = true
    }

    var mUrl: String? = null
    /**
     * The match is on the exact URL string, so any other URL, a variant with a trailing slash, or
     * a null mUrl all get the generic web page name.
     */
    val pageName: String
        get() {
            return when (mUrl) {
                "https://www.baidu.com" -> {
                    getString(R.string.page_name_user_agreement)
                }
                "https://www.qq.com" -> {
                    getString(R.string.page_name_privacy_policy)
                }
                else -> {
                    resources.getString(R.string.page_name_web)
                }
            }
        }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // The loading view stays up until HWebViewClient reports onPageFinished.
        showLoading()
        title = ""
        mUrl = intent.getStringExtra(URL)
        val titleStr = intent.getStringExtra(TITLE)
        val forceTitle = intent.getBooleanExtra(FORCE_TITLE, false)
        binding.titleBar.tvTitle.text = titleStr
        val settings: WebSettings = binding.webView.settings
        settings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
        settings.domStorageEnabled = true
        settings.allowContentAccess = true
        settings.useWideViewPort = true
        settings.loadWithOverviewMode = true
        // JavaScript must be on for the page to call the interface registered on the next line.
        settings.javaScriptEnabled = true

        binding.webView.addJavascriptInterface(JsInterface(mHandler), "android")

        // The title bar's back button walks back through the WebView's history first, and it
        // leaves the activity only when there is no history.
        binding.titleBar.setNavigationOnClickListener {
            if (binding.webView.canGoBack()) {
                binding.webView.goBack()
            } else super.onBackPressed()

        }
        binding.webView.webViewClient = HWebViewClient(this,
            object : HWebViewClient.OnPageChangeListener {
                override fun onComplete(view: WebView) {

                }

                override fun onStart(view: WebView?, url: String?, favicon: Bitmap?) {

                }

                override fun onPageFinished(view: WebView) {
                    hideLoading()
                }
            })
        binding.webView.webChromeClient = HWebChromeClient(this,
            object : HWebChromeClient.OnTitleChangeListener {
                override fun onChange(title: String?) {

                    // A non-empty page title is shown unless forceTitle is set; an empty or null
                    // title, or forceTitle true, keeps the title from the intent. For example, if
                    // the activity starts with title X and forceTitle false, a page titled Y shows
                    // Y; with forceTitle true the bar keeps showing X.
                    if (!TextUtils.isEmpty(title) && !forceTitle) {
                        binding.titleBar.tvTitle.text = title
                            ?: resources.getString(R.string.my_app_name)
                    } else {
                        binding.titleBar.tvTitle.text = titleStr
                    }
                }
            })
        // Nothing is loaded when the intent carries no URL.
        mUrl?.let { binding.webView.loadUrl(it) }

        //禁止扩散
        binding.webView.setOnLongClickListener { true }
    }

    /** The page's file chooser (HWebChromeClient), answered when its request returns. */
    var filePathCallback: ValueCallback<Array<Uri>>? = null

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == FILE_CHOOSER_REQUEST) {
            // Only the file chooser request is handled here. RESULT_OK with a data Uri gives a
            // one-element array, while a cancel or a missing Uri gives null. The callback is then
            // cleared so the page gets exactly one answer.
            filePathCallback?.onReceiveValue(if (resultCode == RESULT_OK) data?.data?.let { arrayOf(it) } else null)
            filePathCallback = null
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The WebView is freed together with the activity and must not be used after this.
        binding.webView.destroy()
    }

    override val viewModel: WebViewModel by viewModels()
    /**
     * The binding is inflated on first access, and SYNCHRONIZED makes concurrent first accesses
     * share a single inflation.
     */
    override val binding: ActivityWebBinding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ActivityWebBinding.inflate(layoutInflater)
    }
}
