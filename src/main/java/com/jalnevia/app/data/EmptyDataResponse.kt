/*
 * A status-only response; isCodeInvalid treats any code other than 200 as failure.
 */
package com.jalnevia.app.data

data class EmptyDataResponse(
     val code: Int,
     var msg: String?
){
    fun isCodeInvalid() : Boolean{
        return code != 200
    }
}
