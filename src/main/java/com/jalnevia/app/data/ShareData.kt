/*
 * Holds four nullable share fields; data class equality compares all four.
 */
package com.jalnevia.app.data

data class ShareData(
    val desc: String?,
    val imgUrl: String?,
    val link: String?,
    val title: String?
)
