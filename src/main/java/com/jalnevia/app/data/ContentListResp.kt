/*
 * Describes one box and its ContentItem list; every field is nullable.
 */
package com.jalnevia.app.data

data class ContentListResp(
    val boxId: String?,
    val boxTitle: String?,
    val boxType: Int?,
    val boxIcon: String?,
    val boxScene: String?,
    val items: List<ContentItem>?
)
