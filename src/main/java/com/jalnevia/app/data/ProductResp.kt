/*
 * Carries one top-up product across a Parcel: writeToParcel writes the six fields in declared
 * order, and the private constructor reads them back in that same order.
 */
package com.jalnevia.app.data

import android.os.Parcel
import android.os.Parcelable

/**
 * 充值商品: extendProductId is the store's product id, price the amount shown.
 */
data class ProductResp(
    val id: String? = null,
    val extendProductId: String? = null,
    val price: Double? = null,
    val description: String? = null,
    val tip: String? = null,
    val highlightState: Int? = null
) : Parcelable {

    /**
     * readValue restores the type tag that writeValue stored, so a null price or highlightState
     * stays null, which readDouble or readInt could not do.
     */
    private constructor(p: Parcel) : this(
        p.readString(), p.readString(), p.readValue(null) as Double?, p.readString(),
        p.readString(), p.readValue(null) as Int?
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(extendProductId)
        dest.writeValue(price)
        dest.writeString(description)
        dest.writeString(tip)
        dest.writeValue(highlightState)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<ProductResp> {
        override fun createFromParcel(source: Parcel) = ProductResp(source)
        override fun newArray(size: Int) = arrayOfNulls<ProductResp>(size)
    }
}
