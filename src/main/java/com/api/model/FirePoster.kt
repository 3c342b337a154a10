/*
 * Carries three poster URLs that Firebase fills by field name and that Parcelable passes between
 * components; toMap gives the map form.
 */
package com.api.model

import android.os.Parcel
import android.os.Parcelable
import com.google.firebase.database.Exclude
import com.google.firebase.database.IgnoreExtraProperties

/** Poster URLs of a watch-list entry, one per orientation. */
@IgnoreExtraProperties
data class FirePoster(
    var portrait: String? = null,
    var landscape: String? = null,
    var square: String? = null
) : Parcelable {

    @Exclude
    fun toMap(): Map<String, Any?> = mapOf("portrait" to portrait, "landscape" to landscape, "square" to square)

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // This write order must match the readString order in createFromParcel: portrait,
        // landscape, square.
        parcel.writeString(portrait)
        parcel.writeString(landscape)
        parcel.writeString(square)
    }

    companion object CREATOR : Parcelable.Creator<FirePoster> {
        override fun createFromParcel(parcel: Parcel) =
            FirePoster(parcel.readString(), parcel.readString(), parcel.readString())

        override fun newArray(size: Int): Array<FirePoster?> = arrayOfNulls(size)
    }
}
