/*
 * Parcels a title and a deep link as two strings, read back in the order written.
 */
package com.api.model.config

import android.os.Parcel
import android.os.Parcelable

/** A sub-content link of a section or content. */
data class SubContents(
    val title: String? = null,
    val deepLink: String? = null
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(deepLink)
    }

    companion object CREATOR : Parcelable.Creator<SubContents> {
        /**
         * Reads title then deepLink, matching writeToParcel; swapping either side would swap the
         * two values.
         */
        override fun createFromParcel(parcel: Parcel) = SubContents(parcel.readString(), parcel.readString())
        override fun newArray(size: Int): Array<SubContents?> = arrayOfNulls(size)
    }
}
