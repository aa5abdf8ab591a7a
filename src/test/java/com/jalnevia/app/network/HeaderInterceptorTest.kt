/*
 * Robolectric tests that send requests through a real OkHttpClient whose first interceptor is
 * HeaderInterceptor and whose last interceptor records the request and answers 200 with "{}"
 * instead of going to the network. setUp makes the Robolectric application the app context, opens
 * the "hy_config" preferences and stores the language "ar_eg". The assertions expect that value to
 * come out as lang "ar" and region "eg". A GET must carry the shared parameters in its query,
 * while a JSON body must be merged with them and sent as POST with a bearer token.
 */
package com.jalnevia.app.network

import android.app.Application
import android.content.Context
import com.google.gson.JsonParser
import com.jalnevia.app.utils.AccountManager
import com.jalnevia.app.utils.SharedPreferencesUtil
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import splitties.init.injectAsAppCtx

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HeaderInterceptorTest {
    /**
     * Written by the last interceptor and read by send(). It is never cleared, so it always holds
     * the most recent request.
     */
    private var sent: Request? = null

    /** HeaderInterceptor, then a last link that keeps the request instead of sending it */
    private val client = OkHttpClient.Builder().addInterceptor(HeaderInterceptor()).addInterceptor(Interceptor {
        // it.request() here is the request after HeaderInterceptor has rewritten it, which is what
        // the tests inspect.
        sent = it.request()
        Response.Builder().request(it.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
            .body("{}".toResponseBody()).build()
    }).build()

    private fun send(request: Request.Builder): Request {
        // execute() runs the whole chain on this thread, so sent is set once it returns. close()
        // releases the made-up response body.
        client.newCall(request.build()).execute().close()
        return sent!!
    }

    @Before
    fun setUp() {
        RuntimeEnvironment.getApplication().let {
            // Runs before SharedPreferencesUtil.init, so the app context is in place before the
            // preferences are opened and written.
            it.injectAsAppCtx()
            SharedPreferencesUtil.init(it, "hy_config", Context.MODE_PRIVATE)
        }
        SharedPreferencesUtil.putString("language", "ar_eg")
    }

    @Test
    fun getCarriesSharedParamsInTheQuery() {
        // The request's own pageIndex must survive next to the parameters the interceptor adds.
        val request = send(Request.Builder().url("http://127.0.0.1/api/App/Config?pageIndex=2"))
        assertEquals("2", request.url.queryParameter("pageIndex"))
        assertEquals("ar", request.url.queryParameter("lang"))
        assertEquals("eg", request.url.queryParameter("region"))
        assertEquals("android", request.url.queryParameter("os"))
        // No token is saved in this test, so no Authorization header is expected.
        assertNull(request.header("Authorization"))
    }

    @Test
    fun jsonBodyIsMergedWithSharedParamsAndTokenIsSent() {
        AccountManager.saveToken("t1")
        // The body already holds os "mine". The assertion below expects the shared value "android"
        // to replace it, so shared keys win over the caller's keys.
        val body = """{"os":"mine","contentId":"1001"}""".toRequestBody("application/json".toMediaType())
        // Sent as PATCH, but the assertions expect POST, so the interceptor also sets the method.
        val request = send(Request.Builder().url("http://127.0.0.1/api/Order/Create").patch(body))
        // Writes the rewritten body into an okio Buffer and parses it as JSON to read single keys.
        val json = JsonParser.parseString(Buffer().also { request.body!!.writeTo(it) }.readUtf8()).asJsonObject
        assertEquals("POST", request.method)
        assertEquals("1001", json["contentId"].asString)
        assertEquals("android", json["os"].asString)
        assertEquals("ar", json["lang"].asString)
        assertEquals("Bearer t1", request.header("Authorization"))
        // Logs out after the token saved above has been checked.
        AccountManager.logout()
    }
}
