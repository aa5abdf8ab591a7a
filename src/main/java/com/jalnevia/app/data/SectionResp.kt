/*
 * Holds one section record whose fields are all nullable; only the var properties can change after
 * construction.
 */
package com.jalnevia.app.data

/**
 * duration and curDuration lack defaults, so each constructor call must supply them.
 */
data class SectionResp(
    val author: String?,
    var contentFollowState: Int? = 0,
    val coverUrl: String?,
    val description: String?,
    val id: String?,
    val name: String?,
    val secondSectionId: String?,
    val secondSectionName: String?,
    val sectionCount: Int?,
    val sectionId: String?,
    val sectionName: String?,
    val sectionNumber: Int?,
    var isPlaying: Boolean? = false,
    var duration: Int?,
    var curDuration: Int?,
    var likeCount: Int? = 0,
    var favoriteState: Int? = 0,
    var favoriteCount: Int? = 0
)
