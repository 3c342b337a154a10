/*
 * Method groups a list of Items under one payment category and, like Item, can be flattened into a
 * Parcel. Each Item is written inline into the same parcel. Creator reads the Items back through
 * Item.CREATOR at the same position.
 */
package com.api.model.payment

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Method(
    @SerializedName("icon") val icon: String?,
    @SerializedName("identifier") val identifier: String?,
    @SerializedName("isEnabled") val isEnabled: Boolean?,
    @SerializedName("items") val items: List<Item?>?,
    @SerializedName("title") val title: String?,
    var isChecked: Boolean = false
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(icon)
        parcel.writeString(identifier)
        // Uses the same 0 or 1, then value, layout as Item's isCouponApplicable.
        if (isEnabled == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(if (isEnabled) 1 else 0) }
        if (items == null) parcel.writeInt(0) else {
            parcel.writeInt(1); parcel.writeInt(items.size)
            // Each element gets its own flag, so [null, item] writes 1, 2, 0, 1 and then that
            // item's fields.
            items.forEach { if (it == null) parcel.writeInt(0) else { parcel.writeInt(1); it.writeToParcel(parcel, flags) } }
        }
        parcel.writeString(title)
        parcel.writeInt(if (isChecked) 1 else 0)

    }

    class Creator : Parcelable.Creator<Method> {
        override fun createFromParcel(parcel: Parcel): Method = Method(
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
                if (parcel.readInt() != 0) ArrayList<Item?>().apply { repeat(parcel.readInt()) { add(if (parcel.readInt() == 0) null else Item.CREATOR.createFromParcel(parcel)) } } else null,
                parcel.readString(),
                parcel.readInt() != 0
        )

        override fun newArray(size: Int): Array<Method?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Method> = Creator()
    }
}
