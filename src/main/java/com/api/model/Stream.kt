/*
 * Carries a content package's playback data between Android components: each field is written to a
 * Parcel in declaration order and rebuilt by CREATOR reading that same order.
 */
package com.api.model

import android.os.Parcel
import android.os.Parcelable

/** Playback data of a content package: its stream URLs and DRM scheme. */
data class Stream(
    var availabilityId: String? = null,
    val packageid: String? = null,
    val quality: String? = null,
    val drmscheme: String? = null,
    val streams: List<String>? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(availabilityId)
        parcel.writeString(packageid)
        parcel.writeString(quality)
        parcel.writeString(drmscheme)
        // A null list is written as null and comes back null from createStringArrayList.
        parcel.writeStringList(streams)
    }

    /**
     * Naming the companion CREATOR exposes it as the static field Android looks up.
     */
    companion object CREATOR : Parcelable.Creator<Stream> {
        override fun createFromParcel(parcel: Parcel) = Stream(
            parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
            parcel.createStringArrayList()
        )

        override fun newArray(size: Int): Array<Stream?> = arrayOfNulls(size)
    }
}
