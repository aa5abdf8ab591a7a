/*
 * Base ViewModel that gives subclasses the application Context and two helpers that start work
 * through Coroutine.async, by default in viewModelScope on Dispatchers.IO, so pending work is tied
 * to the ViewModel's lifetime.
 */
package com.jalnevia.app.base

import android.app.Application
import android.content.Context

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope

import com.jalnevia.app.VideoApplication
import com.jalnevia.app.utils.coroutine.Coroutine

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers

import kotlin.coroutines.CoroutineContext

open class BaseViewModel(application: Application) : AndroidViewModel(application) {

    val context: Context by lazy { getApplication<VideoApplication>() }

    /**
     * 默认在主线程运行，超时时间默认 15 秒
     */
    fun <T> execute(
        scope: CoroutineScope = viewModelScope,
        context: CoroutineContext = Dispatchers.IO,
        start: CoroutineStart = CoroutineStart.DEFAULT,
        executeContext: CoroutineContext = Dispatchers.Main,
        timeout: Long = 15000L,
        block: suspend CoroutineScope.() -> T
    ): Coroutine<T> {
        // All five settings go straight to Coroutine.async, and only then is timeout applied to
        // the result; the default 15000 is in milliseconds.
        return Coroutine.async(scope, context, start, executeContext, block).timeout(timeout)
    }

    /**
     * 执行 block 并等待其返回的 Deferred 结果
     */
    fun <R> submit(
        scope: CoroutineScope = viewModelScope,
        context: CoroutineContext = Dispatchers.IO,
        block: suspend CoroutineScope.() -> Deferred<R>
    ): Coroutine<R> {
        return Coroutine.async(scope, context) {
            // Awaiting inside the launched coroutine unwraps the Deferred so callers get R; unlike
            // execute, no timeout, start mode or executeContext is set here.
            block().await()
        }
    }


}
