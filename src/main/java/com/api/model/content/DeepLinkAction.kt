/*
 * Moves a deep link's requested action between components as a Parcel of four nullable strings and
 * one flag, read back field by field in the order written.
 */
package com.api.model.content

import android.os.Parcel
import android.os.Parcelable

/** What a deep link asks the detail screen to do once it opens. */
data class DeepLinkAction(
    val action: String? = null,
    val seasonId: String? = null,
    val episodeId: String? = null,
    val openPlan: Boolean = false,
    val couponId: String? = null
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(action)
        parcel.writeString(seasonId)
        parcel.writeString(episodeId)
        // openPlan goes as 1 or 0; createFromParcel reads any non-zero int as true.
        parcel.writeInt(if (openPlan) 1 else 0)
        parcel.writeString(couponId)
    }

    companion object CREATOR : Parcelable.Creator<DeepLinkAction> {
        /**
         * The argument order here must match the write order above.
         */
        override fun createFromParcel(parcel: Parcel) = DeepLinkAction(
            parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt() != 0, parcel.readString()
        )
        override fun newArray(size: Int): Array<DeepLinkAction?> = arrayOfNulls(size)
    }
}
