/*
 * Holds four optional string-to-string maps for one walkthrough item and lets Android carry it
 * between components as a Parcelable. writeToParcel writes the maps in a fixed order
 * (backgroundImage, contentImage, description, title), and the private parcel constructor, reached
 * through CREATOR.createFromParcel, reads them back in that same order. The parcel holds no field
 * names, so the writer and reader must keep the same order and layout.
 */
package com.melvebex.vlive.android.ui.walk_throgh.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Each map defaults to an empty hash map, so a field is null only when a caller passes null or the
 * parcel flag for it was 0.
 */
data class WalkThroughItem(
        val backgroundImage: Map<String, String>? = hashMapOf<String, String>(),
        val contentImage: Map<String, String>? = hashMapOf<String, String>(),
        val description: Map<String, String>? = hashMapOf<String, String>(),
        val title: Map<String, String>? = hashMapOf<String, String>()
) : Parcelable {
    // Each map is preceded by a flag: 0 marks a null map, otherwise its size and entries follow.
    private constructor(parcel: Parcel) : this(
            kotlin.run {
                // Only a flag of 0 means null; any other value is read as a present map.
                if (parcel.readInt() == 0) {
                    null
                } else {
                    val size = parcel.readInt()
                    // LinkedHashMap keeps entries in the order they were written, so the writer's
                    // iteration order survives the round trip.
                    val map = LinkedHashMap<String?, String?>(size)
                    for (i in 0 until size) {
                        // The key is read before the value, matching the writer; a repeated key
                        // overwrites the earlier entry, leaving fewer entries than size.
                        map[parcel.readString()] = parcel.readString()
                    }
                    // Generics are erased, so this cast checks nothing about the entries at
                    // runtime.
                    @Suppress("UNCHECKED_CAST")
                    map as Map<String, String>
                }
            },
            kotlin.run {
                // This second block fills contentImage, matching the writer's second section.
                if (parcel.readInt() == 0) {
                    null
                } else {
                    val size = parcel.readInt()
                    val map = LinkedHashMap<String?, String?>(size)
                    for (i in 0 until size) {
                        map[parcel.readString()] = parcel.readString()
                    }
                    @Suppress("UNCHECKED_CAST")
                    map as Map<String, String>
                }
            },
            kotlin.run {
                // This third block fills description.
                if (parcel.readInt() == 0) {
                    null
                } else {
                    val size = parcel.readInt()
                    val map = LinkedHashMap<String?, String?>(size)
                    for (i in 0 until size) {
                        map[parcel.readString()] = parcel.readString()
                    }
                    @Suppress("UNCHECKED_CAST")
                    map as Map<String, String>
                }
            },
            kotlin.run {
                // This fourth block fills title.
                if (parcel.readInt() == 0) {
                    null
                } else {
                    val size = parcel.readInt()
                    val map = LinkedHashMap<String?, String?>(size)
                    for (i in 0 until size) {
                        map[parcel.readString()] = parcel.readString()
                    }
                    @Suppress("UNCHECKED_CAST")
                    map as Map<String, String>
                }
            }

    ) {
    }

    /**
     * For example, title = {"en" to "Hi"} writes 1, 1, "en", "Hi", while a null map writes only 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (backgroundImage == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The size goes before the entries so the reader knows how many key/value pairs to
            // read.
            parcel.writeInt(backgroundImage!!.size)
            backgroundImage!!.forEach {
                parcel.writeString(it.key)
                parcel.writeString(it.value)
            }
        }
        if (contentImage == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(contentImage!!.size)
            contentImage!!.forEach {
                parcel.writeString(it.key)
                parcel.writeString(it.value)
            }
        }

        if (description == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(description!!.size)
            description!!.forEach {
                parcel.writeString(it.key)
                parcel.writeString(it.value)
            }
        }

        if (title == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(title!!.size)
            title!!.forEach {
                parcel.writeString(it.key)
                parcel.writeString(it.value)
            }
        }
    }

    override fun describeContents(): Int {
        // Returning 0 declares that the contents include no file descriptors.
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WalkThroughItem> {
        override fun createFromParcel(parcel: Parcel): WalkThroughItem {
            return WalkThroughItem(parcel)
        }

        override fun newArray(size: Int): Array<WalkThroughItem?> {
            // The array starts empty, and the framework fills each slot afterwards.
            return arrayOfNulls(size)
        }
    }
}
