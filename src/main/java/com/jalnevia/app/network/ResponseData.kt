/*
 * Wraps one API result: the payload, status code and message, each of which may be null.
 */
package com.jalnevia.app.network

open class ResponseData<T> (
    val data: T?,
    val code: Int?,
    var msg: String?
)
