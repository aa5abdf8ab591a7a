/*
 * Tests the Coroutine helper's callback chain. A block runs on IO under a timeout, and its
 * success, error and finally callbacks are checked in order on a single-thread dispatcher that
 * plays the main thread.
 */
package com.jalnevia.app.utils.coroutine

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.Collections
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

class CoroutineTest {
    /** stands for the main thread: the chain is built on it before the callbacks can run there */
    private val main = Executors.newSingleThreadExecutor().asCoroutineDispatcher()

    private fun run(timeout: Long, block: suspend CoroutineScope.() -> String): List<String> {
        // Callbacks run off the test thread, so the log is synchronized; the latch, counted down
        // in finally, tells the test when to read the log, and the wait is capped at 5 s.
        val log = Collections.synchronizedList(mutableListOf<String>())
        val done = CountDownLatch(1)
        runBlocking(main) {
            Coroutine.async(CoroutineScope(Job()), Dispatchers.IO, CoroutineStart.DEFAULT, main, block)
                .timeout(timeout)
                .onSuccess { delay(1); log.add("success $it") }
                .onError { log.add("error ${it.javaClass.simpleName}") }
                .onFinally { log.add("finally"); done.countDown() }
        }
        done.await(5, TimeUnit.SECONDS)
        return log
    }

    @Test
    fun successErrorAndTimeoutEachEndInFinally() {
        assertEquals(listOf("success v", "finally"), run(0) { withContext(Dispatchers.IO) { "v" } })
        assertEquals(listOf("error IllegalStateException", "finally"), run(0) { error("x") })
        // The block sleeps 5 s against a 50 ms timeout, so it must end as a
        // TimeoutCancellationException that reaches onError.
        assertEquals(listOf("error TimeoutCancellationException", "finally"), run(50) { delay(5000); "late" })
    }
}
