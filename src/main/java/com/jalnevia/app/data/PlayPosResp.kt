/*
 * Groups content with its current, previous and next sections; any of them may be null.
 */
package com.jalnevia.app.data

data class PlayPosResp(
    val content: ContentBase?,
    val curr: SectionBase?,
    val hasHistory: Boolean?,
    val next: SectionBase?,
    val prev: SectionBase?
)
