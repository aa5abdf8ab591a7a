/*
 * Holds one page of SectionBase items with paging counts; items can be null, which is not the same
 * as an empty list.
 */
package com.jalnevia.app.data

data class SectionListResp(
    val contentFollowState: Int?,
    val contentName: String?,
    val hasNextPage: Boolean?,
    val items: List<SectionBase>?,
    val pageIndex: Int?,
    val pageSize: Int?,
    val sectionUpdateInfo: String?,
    val totalItems: Int?,
    val totalPages: Int?
)
