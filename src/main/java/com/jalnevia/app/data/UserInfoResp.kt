/*
 * Holds nullable user profile and subscription fields.
 */
package com.jalnevia.app.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class UserInfoResp(
    var coin: Int?,
    val headImgUrl: String?,
    val id: String?,
    val name: String?,
    val popup: Int?,
    val subscribeEndDate: String?,
    val subscribeStartDate: String?,
    val type: Int?,
    val unionIdBindState: Int?,
    val userCode: String?

) : Parcelable
