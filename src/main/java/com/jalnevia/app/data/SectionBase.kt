/*
 * Carries one section through a Parcel: eight strings are written first and then twelve boxed
 * values, and the private constructor reads them back in that order. The var fields, such as the
 * like and favorite states and counts, can be changed in place after loading.
 */
package com.jalnevia.app.data

import android.os.Parcel
import android.os.Parcelable

/**
 * 剧集: one section (episode) of a content, as the player, history and favorite lists get it.
 */
data class SectionBase(
    val sectionId: String? = null,
    val contentId: String? = null,
    var contentName: String? = null,
    val coverUrl: String? = null,
    var description: String? = null,
    var mediaUrl: String? = null,
    val sectionName: String? = null,
    val sectionUpdateDescription: String? = null,
    var userLikeState: Int? = null,
    var userLikeCount: Int? = null,
    var userFavoriteState: Int? = null,
    var favoriteCount: Int? = null,
    val contentFollowState: Int? = null,
    val coin: Int? = null,
    val sectionIndex: Int? = null,
    val playedSeconds: Int? = null,
    val code: Int? = null,
    val lockState: Boolean? = null,
    val updateDateTimeStamp: Long? = null,
    val playedSections: Int? = null
) : Parcelable {

    /**
     * Positions must match writeToParcel exactly: nine Int values come first, then lockState as
     * Boolean, updateDateTimeStamp as Long and playedSections as Int. Swapping two fields in
     * either place reads the wrong value or fails the cast.
     */
    private constructor(p: Parcel) : this(
        p.readString(), p.readString(), p.readString(), p.readString(), p.readString(),
        p.readString(), p.readString(), p.readString(),
        p.readValue(null) as Int?, p.readValue(null) as Int?, p.readValue(null) as Int?,
        p.readValue(null) as Int?, p.readValue(null) as Int?, p.readValue(null) as Int?,
        p.readValue(null) as Int?, p.readValue(null) as Int?, p.readValue(null) as Int?,
        p.readValue(null) as Boolean?, p.readValue(null) as Long?, p.readValue(null) as Int?
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        listOf(sectionId, contentId, contentName, coverUrl, description, mediaUrl, sectionName,
            sectionUpdateDescription).forEach { dest.writeString(it) }
        // A mixed listOf is a List<Any?>, so writeValue tags each element with its own type, and a
        // null stays null when it is read back.
        listOf(userLikeState, userLikeCount, userFavoriteState, favoriteCount, contentFollowState,
            coin, sectionIndex, playedSeconds, code, lockState, updateDateTimeStamp, playedSections)
            .forEach { dest.writeValue(it) }
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<SectionBase> {
        override fun createFromParcel(source: Parcel) = SectionBase(source)
        override fun newArray(size: Int) = arrayOfNulls<SectionBase>(size)
    }
}
