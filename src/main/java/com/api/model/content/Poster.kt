package com.api.model.content

import android.os.Parcel
import android.os.Parcelable

/** A poster of a content: its orientation, what it is used for, and its image URLs by size. */
data class Poster(
    val postertype: Orientation? = null,
    val posterusage: PosterUsage? = null,
    val filelist: List<String>? = null
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(postertype?.name)
        parcel.writeString(posterusage?.name)
        parcel.writeStringList(filelist)
    }

    companion object CREATOR : Parcelable.Creator<Poster> {
        override fun createFromParcel(parcel: Parcel) = Poster(
            parcel.readString()?.let { Orientation.valueOf(it) },
            parcel.readString()?.let { PosterUsage.valueOf(it) },
            parcel.createStringArrayList()
        )
        override fun newArray(size: Int): Array<Poster?> = arrayOfNulls(size)
    }
}

/** URL of the content's first poster of that orientation (any usage), or null. */
fun Content.poster(orientation: Orientation): String? =
    poster?.firstOrNull { it.postertype == orientation }?.filelist?.firstOrNull()

/** As [poster], preferring a poster made for usage. */
fun poster(content: Content, orientation: Orientation, usage: PosterUsage): String? =
    content.poster?.firstOrNull { it.postertype == orientation && it.posterusage == usage }?.filelist?.firstOrNull()
        ?: content.poster(orientation)
