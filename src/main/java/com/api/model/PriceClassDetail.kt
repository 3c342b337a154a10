/*
 * Holds one price level and parcels it field by field in a fixed order that createFromParcel reads
 * back.
 */
package com.api.model

import android.os.Parcel
import android.os.Parcelable

/** A price level of an availability; its price is in minor units (paise, cents). */
data class PriceClassDetail(
    val priceclassid: String? = null,
    val priceclasstype: PriceClassType? = null,
    val price: Int? = null,
    val currency: String? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(priceclassid)
        // The enum is written as its name; null writes a null string that reads back as a null
        // type, while an unknown name makes valueOf throw.
        parcel.writeString(priceclasstype?.name)
        // writeValue keeps a null price distinct from zero.
        parcel.writeValue(price)
        parcel.writeString(currency)
    }

    companion object CREATOR : Parcelable.Creator<PriceClassDetail> {
        override fun createFromParcel(parcel: Parcel) = PriceClassDetail(
            parcel.readString(),
            parcel.readString()?.let { PriceClassType.valueOf(it) },
            parcel.readValue(Int::class.java.classLoader) as Int?,
            parcel.readString()
        )

        override fun newArray(size: Int): Array<PriceClassDetail?> = arrayOfNulls(size)
    }
}
