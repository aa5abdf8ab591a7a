/*
 * Holds one transaction record; every field is a nullable String, including coin and createDate.
 */
package com.jalnevia.app.data

data class TransactionResp(
    val id: String?,
    val contentId: String?,
    val contentName: String?,
    val contentCoverUrl: String?,
    val sectionId: String?,
    val sectionName: String?,
    val coin: String?,
    val createDate: String?

)
