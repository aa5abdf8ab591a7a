/*
 * Numeric result codes to compare against ResponseData.code, with zero meaning success.
 */
package com.jalnevia.app.network

object ApiCode {
    const val SUCCESS = 0
    const val NO_CONNECTION = 888404
    const val TokenError = 401
    const val UserForbidden = 501
}
