/*
 * Carries four nullable share fields; @Parcelize generates its Parcelable code.
 */
package com.jalnevia.app.data

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class ShareInfoBean(
    val desc: String?,
    val imgUrl: String?,
    val link: String?,
    val title: String?
) : Parcelable
