/*
 * Holds one ticket category, built from JSON through the Gson field names, and passes it between
 * Android components as a Parcelable. writeToParcel writes the category string first. For each of
 * the two collections it then writes a presence flag, the size and the key/value strings in
 * iteration order. CREATOR.createFromParcel must read these back in exactly the same order, or
 * every later field shifts. A null collection is written as only a 0 flag, so an empty collection
 * (flag 1, size 0) reads back as empty, not null.
 */
package com.api.model.config

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TicketCategories(
    @SerializedName("apiCategory")
    val apiCategory: String?,
    @SerializedName("categoryTitle")
    val categoryTitle: Map<String, String>?,
    @SerializedName("titles")
    val titles: List<Map<String, String>>?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(apiCategory)
        // The map goes out as flag 1, its size, then alternating keys and values; for example,
        // {"en":"Bus"} writes 1, 1, "en", "Bus".
        when (categoryTitle) {
            null -> {
                parcel.writeInt(0)

            }

            else -> {
                parcel.writeInt(1)
                val map = categoryTitle
                parcel.writeInt(map.size)
                for ((key, value) in map) {
                    parcel.writeString(key)
                    parcel.writeString(value)
                }

            }
        }
        when (titles) {
            null -> {
                parcel.writeInt(0)
            }

            else -> {
                // The list goes out as flag 1 and its length, then each inner map as its own size
                // followed by its pairs; that per-map size is how the reader knows where one map
                // ends and the next begins.
                val list = titles
                parcel.writeInt(1)
                parcel.writeInt(list.size)
                val map1 = list
                for (map in map1) {
                    parcel.writeInt(map.size)
                    for ((key1, value1) in map) {
                        parcel.writeString(key1)
                        parcel.writeString(value1)
                    }

                }
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<TicketCategories> {
        // Parcel strings may be null; the maps keep them as read, like the untyped Java collections did.
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): TicketCategories {
            return TicketCategories(
                parcel.readString(),
                parcel.readInt().let { or ->
                    when (or) {
                        0 -> {
                            null
                        }

                        else -> {
                            val readInt = parcel.readInt()
                            // A LinkedHashMap keeps entries in the order they were written, so
                            // iteration order survives the round trip.
                            val map: MutableMap<String?, String?> = LinkedHashMap(readInt)
                            var i = 0
                            while (i < readInt) {
                                map[parcel.readString()] = parcel.readString()
                                i++
                            }
                            map as Map<String, String>
                        }
                    }
                },
                parcel.readInt().let { or2 ->
                    when (or2) {
                        0 -> {
                            null
                        }

                        else -> {
                            // For example, titles [{"en":"A"},{"hi":"B","en":"C"}] is read as
                            // outer size 2, then 1 and one pair, then 2 and two pairs.
                            val readInt2 = parcel.readInt()
                            val list: MutableList<Map<String?, String?>> =
                                ArrayList<Map<String?, String?>>(
                                    readInt2
                                )
                            var i2 = 0
                            while (i2 < readInt2) {
                                val readInt3 = parcel.readInt()
                                val map2: MutableMap<String?, String?> = LinkedHashMap(readInt3)
                                var i3 = 0
                                while (i3 < readInt3) {
                                    map2[parcel.readString()] = parcel.readString()
                                    i3++
                                }
                                list.add(map2)
                                i2++
                            }
                            list as List<Map<String, String>>
                        }
                    }
                })
        }

        /**
         * Returns an array of the requested size with every slot null, for the framework to fill.
         */
        override fun newArray(size: Int): Array<TicketCategories?> {
            return arrayOfNulls(size)
        }
    }
}
