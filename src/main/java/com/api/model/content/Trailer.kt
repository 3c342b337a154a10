/*
 * Parcels a trailer's id, its title and a nullable duration, in that order.
 */
package com.api.model.content

import android.os.Parcel
import android.os.Parcelable

/** A trailer of a content. */
data class Trailer(
    val trailerid: String? = null,
    val title: String? = null,
    val duration: Int? = null
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(trailerid)
        parcel.writeString(title)
        // writeValue keeps a null duration distinct from 0; readValue then returns null, and a
        // value such as 95 comes back as Int 95.
        parcel.writeValue(duration)
    }

    companion object CREATOR : Parcelable.Creator<Trailer> {
        override fun createFromParcel(parcel: Parcel) =
            Trailer(parcel.readString(), parcel.readString(), parcel.readValue(Int::class.java.classLoader) as Int?)
        override fun newArray(size: Int): Array<Trailer?> = arrayOfNulls(size)
    }
}
