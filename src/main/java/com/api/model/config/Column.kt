/*
 * Parcels a grid's column counts so that either one can stay null.
 */
package com.api.model.config

import android.os.Parcel
import android.os.Parcelable

/** Number of columns of a section's grid on mobile and tablet. */
data class Column(
    val mobile: Int? = null,
    val tablet: Int? = null
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeValue tags each Int or marks a null, so readValue below returns the same Int or
        // null; the two reads must stay in mobile, tablet order.
        parcel.writeValue(mobile)
        parcel.writeValue(tablet)
    }

    companion object CREATOR : Parcelable.Creator<Column> {
        override fun createFromParcel(parcel: Parcel) = Column(
            parcel.readValue(Int::class.java.classLoader) as Int?,
            parcel.readValue(Int::class.java.classLoader) as Int?
        )
        override fun newArray(size: Int): Array<Column?> = arrayOfNulls(size)
    }
}
