/*
 * Robolectric tests for the web screen's file chooser. A page is opened on a local server URL and
 * the Chrome client's onShowFileChooser is called with fixed parameters. The tests check what
 * reaches the callback when the started picker returns a file, and when no app can handle the
 * picker's intent.
 */
package com.jalnevia.app.pages.web

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.webkit.WebChromeClient
import com.jalnevia.app.OpenedActivities
import com.jalnevia.app.ServerRule
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WebActivityTest {
    @get:Rule val activities = OpenedActivities()
    @get:Rule val server = ServerRule()

    /**
     * Fixed parameters, so the intent the screen starts does not depend on a real WebView.
     */
    private val params = object : WebChromeClient.FileChooserParams() {
        override fun getMode() = MODE_OPEN
        override fun getAcceptTypes() = arrayOf("image/*")
        override fun isCaptureEnabled() = false
        override fun getTitle() = null
        override fun getFilenameHint() = null
        override fun createIntent() = Intent(Intent.ACTION_GET_CONTENT)
    }

    private fun page() = activities.open(WebActivity::class.java,
        Intent().putExtra(WebActivity.URL, "http://127.0.0.1:${server.port}/page"))

    @Test
    fun pagesFileChooserGetsTheChosenFile() {
        val page = page()
        var chosen: List<Uri>? = null
        shadowOf(page.binding.webView).webChromeClient
            .onShowFileChooser(page.binding.webView, { chosen = it?.toList() }, params)
        val request = shadowOf(page).nextStartedActivityForResult
        // The picker is started for a result with request code 101; the result is then delivered
        // back with that same intent.
        assertEquals(101, request.requestCode)
        val file = Uri.parse("content://media/external/images/1")
        shadowOf(page).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(file))
        assertEquals(listOf(file), chosen)
    }

    @Test
    fun pagesFileChooserEndsWithNoFileWhenNoAppCanChoose() {
        val page = page()
        // With activity checks on, Robolectric throws ActivityNotFoundException for an intent that
        // no activity resolves.
        shadowOf(server.app).checkActivities(true) // this device has no app for the chooser's intent
        val answers = mutableListOf<List<Uri>?>()
        shadowOf(page.binding.webView).webChromeClient
            .onShowFileChooser(page.binding.webView, { answers.add(it?.toList()) }, params)
        // A single null entry: the callback is answered exactly once, and with null.
        assertEquals(listOf(null), answers)
    }
}
