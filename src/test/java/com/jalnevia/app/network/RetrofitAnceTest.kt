/*
 * Runs a request through RetrofitAnce end to end against a JDK HttpServer on the loopback address.
 * The handler records the raw query and returns a fixed one-item page. The test points
 * RetrofitAnce.baseUrl at that server, calls getHistory, and checks both the parsed page and the
 * parameters added to the query.
 */
package com.jalnevia.app.network

import android.app.Application
import android.content.Context
import com.jalnevia.app.utils.SharedPreferencesUtil
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import splitties.init.injectAsAppCtx
import java.net.InetAddress
import java.net.InetSocketAddress

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RetrofitAnceTest {
    /**
     * Port 0 lets the system choose a free port, which is read back from server.address.port.
     * Backlog 0 means the system default.
     */
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)

    /**
     * Stops the server with no wait for exchanges still running.
     */
    @After
    fun tearDown() = server.stop(0)

    @Test
    fun apiCallReachesTheConfiguredServerAndParsesAPage() {
        RuntimeEnvironment.getApplication().let {
            it.injectAsAppCtx()
            SharedPreferencesUtil.init(it, "hy_config", Context.MODE_PRIVATE)
        }
        var query = ""
        // The handler runs on the server's own thread. query is read only after runBlocking
        // returns, once the response has been parsed.
        server.createContext("/api/Player/History") { exchange ->
            query = exchange.requestURI.rawQuery
            val body = """{"code":0,"data":{"items":[{"sectionId":"s1","sectionIndex":3}],"pageIndex":1}}""".toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            // The declared length, body.size, must match the bytes written, or the client cannot
            // read a complete body.
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        RetrofitAnce.baseUrl = "http://127.0.0.1:${server.address.port}/"
        // getHistory is a suspend function, so runBlocking waits on this thread for its result.
        val resp = runBlocking { RetrofitAnce.androidAPI.getHistory(mapOf("pageIndex" to "1")) }
        assertEquals(0, resp.code)
        assertEquals(3, resp.data?.items?.single()?.sectionIndex)
        // The query is passed as the failure message, so a failed check shows what was actually
        // sent.
        assertTrue(query, query.contains("pageIndex=1") && query.contains("os=android"))
    }
}
