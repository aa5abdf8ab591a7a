/*
 * Has the same fields as PlayPosResp plus member; every property may be null.
 */
package com.jalnevia.app.data

data class PlayReps(
    val content: ContentBase?,
    val curr: SectionBase?,
    val hasHistory: Boolean?,
    val member: UserInfoResp?,
    val next: SectionBase?,
    val prev: SectionBase?
)
