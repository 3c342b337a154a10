/*
 * Item holds one selectable payment option that Gson fills from the JSON keys named in its
 * annotations, and it can also travel between Android components in a Parcel. writeToParcel writes
 * each property in a fixed order, and Creator reads them back in that same order. Any added or
 * reordered property must change in both places together. The nullable Boolean and the nested map
 * are each written after a 0/1 presence flag.
 */
package com.api.model.payment

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Item(
    @SerializedName("icon") val icon: String?,
    @SerializedName("identifier") val identifier: String?,
    @SerializedName("pg-provider") val pgProvider: String,
    @SerializedName("subtitle") val subtitle: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("isCouponApplicable") val isCouponApplicable: Boolean? = false,
    @SerializedName("renewalmessage") val renewalMessage: Map<String, Map<String, String>>?,
    var isChecked: Boolean = false,
    val gwmode: String?
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(icon)
        parcel.writeString(identifier)
        parcel.writeString(pgProvider)
        parcel.writeString(subtitle)
        parcel.writeString(title)
        // A null writes only 0; otherwise 1 is followed by the value, so false becomes 1, 0 and
        // true becomes 1, 1.
        if (isCouponApplicable == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(if (isCouponApplicable) 1 else 0) }
        if (renewalMessage == null) parcel.writeInt(0) else {
            parcel.writeInt(1); parcel.writeInt(renewalMessage.size)
            // After the outer count, each key is followed by its inner count and its key/value
            // string pairs; {"a":{"x":"y"}} writes 1, 1, 1, "a", 1, "x", "y".
            renewalMessage.forEach { (key, value) -> parcel.writeString(key); parcel.writeInt(value.size); value.forEach { (key, value) -> parcel.writeString(key); parcel.writeString(value) } }
        }
        // isChecked and gwmode come last, matching the last two reads in Creator.
        parcel.writeInt(if (isChecked) 1 else 0)
        parcel.writeString(gwmode)

    }

    class Creator : Parcelable.Creator<Item> {
        /**
         * Every read here consumes exactly what writeToParcel wrote, in the same sequence.
         */
        override fun createFromParcel(parcel: Parcel): Item = Item(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
                if (parcel.readInt() != 0) {
                    // Keys and values are taken as read, nulls included
                    val map = LinkedHashMap<String?, LinkedHashMap<String?, String?>>()
                    repeat(parcel.readInt()) { map[parcel.readString()] = LinkedHashMap<String?, String?>().apply { repeat(parcel.readInt()) { this[parcel.readString()] = parcel.readString() } } }
                    // This is an unchecked cast with no conversion, so the declared non-null key
                    // and value types are not enforced.
                    map as Map<String, Map<String, String>>
                } else null,
                parcel.readInt() != 0,
                parcel.readString()
        )

        override fun newArray(size: Int): Array<Item?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Item> = Creator()
    }
}
