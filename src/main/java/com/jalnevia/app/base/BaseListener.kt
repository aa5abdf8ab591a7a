/*
 * Declares a single callback that delivers a typed result value.
 */
package com.jalnevia.app.base

interface BaseListener<T> {

    fun onResponse(content: T)
}
