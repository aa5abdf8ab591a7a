/*
 * Holds a receipt check result; Serializable, with page name, route source and price left mutable.
 */
package com.jalnevia.app.data

import java.io.Serializable

data class VerifyReceiptResp(
    val verifyReceiptFlag: Boolean?,
    val fillInEmailFlag: Boolean?,
    val reward: Int?,
    var pageName: String?,
    var routeSource: String?,
    var price: Float?,
    ) : Serializable
