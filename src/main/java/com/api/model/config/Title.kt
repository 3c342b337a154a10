/*
 * Holds three nullable title strings mapped from the JSON keys default, en and hi, and parcels
 * them as three strings. createFromParcel reads them back in the same default, en, hi order, so
 * reordering either side would swap the values.
 */
package com.api.model.config

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Title(
    @SerializedName("default")
    val default: String?,
    @SerializedName("en")
    val en: String?,
    @SerializedName("hi")
    val hi: String?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(default)
        parcel.writeString(en)
        parcel.writeString(hi)
    }

    companion object CREATOR : Parcelable.Creator<Title> {
        override fun createFromParcel(parcel: Parcel): Title {
            return Title(parcel.readString(), parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<Title?> {
            return arrayOfNulls(size)
        }
    }
}
