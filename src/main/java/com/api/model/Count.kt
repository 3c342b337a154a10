/*
 * Holds one counter that Firebase maps by field name and that Parcelable carries between
 * components. toMap builds the map form, and @Exclude keeps Firebase from treating it as a
 * property.
 */
package com.api.model

import android.os.Parcel
import android.os.Parcelable
import com.google.firebase.database.Exclude
import com.google.firebase.database.IgnoreExtraProperties

/** A like or dislike tally of a content. */
@IgnoreExtraProperties
data class Count(
    var count: Long = 0
) : Parcelable {

    @Exclude
    fun toMap(): Map<String, Any?> = mapOf("count" to count)

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(count)
    }

    companion object CREATOR : Parcelable.Creator<Count> {
        /**
         * Reads back the single long that writeToParcel writes.
         */
        override fun createFromParcel(parcel: Parcel) = Count(parcel.readLong())

        override fun newArray(size: Int): Array<Count?> = arrayOfNulls(size)
    }
}
