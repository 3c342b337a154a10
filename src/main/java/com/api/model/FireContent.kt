/*
 * Holds one content record read from and written to Firebase Realtime Database, with nested
 * episodes stored as a map of the same type, so a series record carries its episodes inside it.
 * Firebase fills the properties by their @PropertyName keys, toMap builds the key/value map
 * written back, and the Parcelable part lets the whole tree, episodes included, pass between
 * Android components. clearWatchList and updatePosterAndTitile change the record in place, and the
 * parcel constructor must read fields in exactly the order writeToParcel writes them.
 */
package com.api.model

import android.os.Parcel
import android.os.Parcelable
import com.api.currentTime
import com.api.model.content.Content
import com.api.model.content.Orientation
import com.api.model.content.poster
import com.google.firebase.database.Exclude
import com.google.firebase.database.IgnoreExtraProperties
import com.google.firebase.database.PropertyName
import com.melvebex.core.extensions.isNotNull
import java.util.LinkedHashMap

/**
 * Every parameter has a default, so Kotlin also generates the no-argument constructor Firebase
 * uses to deserialize, and unknown keys in the database are ignored instead of failing the
 * mapping.
 */
@IgnoreExtraProperties
data class FireContent(
    @PropertyName("objectid") var objectid: String? = null,
    @PropertyName("objecttype") var objecttype: String? = null,
    @PropertyName("category") var category: String? = null,
    @PropertyName("genre") var genre: String? = null,
    @PropertyName("title") var title: String? = null,
    @PropertyName("seriesid") var seriesid: String? = null,
    @PropertyName("seasonnum") var seasonnum: Int? = null,
    @PropertyName("episodenum") var episodenum: Int? = null,
    @PropertyName("updatedat") var updatedat: Long? = null,
    @PropertyName("status") var status: String? = null,
    @PropertyName("contentstatus") var contentstatus: String? = null,
    @PropertyName("duration") var duration: Int? = null,
    @PropertyName("watchedduration") var watchedduration: Long? = null,
    @PropertyName("likestatus") var likestatus: String? = null,
    @PropertyName("poster") var poster: FirePoster? = null,
    @PropertyName("inwatchlist") var inwatchlist: Boolean? = null,
    @PropertyName("rating") var rating: Double? = null,
    @PropertyName("episodes") @get:JvmName("getEpisodes_2") var episodes: @JvmSuppressWildcards Map<String, FireContent>? = null,
    @PropertyName("like") var like: Count? = null,
    @PropertyName("dislike") var dislike: Count? = null,
    var isSelected: Boolean? = null,
    var seriesName: String? = null,
    @PropertyName("nextepisodeid") var nextepisodeid: String? = null,
    @PropertyName("displaylanguage") var displaylanguage: String? = null
) : Parcelable {

    // Each nullable non-string value is preceded by a presence flag, 0 for null or 1 for present;
    // for example seasonnum 3 is read as 1 then 3, while a null seasonnum is just 0.
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else FirePoster.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        if (parcel.readInt() != 0) parcel.readInt().let { size ->
            LinkedHashMap<String, FireContent>(size).apply {
                // The episode block is a count followed by that many key/value pairs, each value
                // read recursively through the companion creator; LinkedHashMap keeps the parcel's
                // order.
                repeat(size) {
                    put(
                        parcel.readString()!!,
                        FireContent.createFromParcel(parcel)
                    )
                }
            }
        } else null,
        if (parcel.readInt() == 0) null else Count.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else Count.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    @Exclude
    fun toMap(): Map<String, Any?> {

        // Most keys are added only when their value is non-null, but status, duration and
        // watchedduration are always present, with null values when unset.
        val map = hashMapOf<String, Any?>()

        objectid?.let { map.put("objectid", it) }
        objecttype?.let { map.put("objecttype", it) }
        category?.let { map.put("category", it) }
        genre?.let { map.put("genre", it) }
        title?.let { map.put("title", it) }
        seriesid?.let { map.put("seriesid", it) }
        seasonnum?.let { map.put("seasonnum", seasonnum) }
        episodenum?.let { map.put("episodenum", episodenum) }
        updatedat?.let { map.put("updatedat", updatedat) }
        map.put("status", status)
        contentstatus?.let { map.put("contentstatus", it) }
        map.put("duration", duration)
        likestatus?.let { map.put("likestatus", it) }
        // Poster, like and dislike are converted with their own toMap, while episodes below is put
        // as the FireContent map itself.
        poster?.let { map.put("poster", it.toMap()) }
        inwatchlist?.let { map.put("inwatchlist", inwatchlist) }
        if (isNotNull(watchedduration))
            map.put("watchedduration", watchedduration)
        else
            map.put("watchedduration", null)
        rating?.let { map.put("rating", rating) }
        episodes?.let { map.put("episodes", it) }
        like?.let { map.put("like", it.toMap()) }
        dislike?.let { map.put("dislike", it.toMap()) }
        nextepisodeid?.let { map.put("nextepisodeid", it) }
        displaylanguage?.let { map.put("displaylanguage", it) }
        displaylanguage?.let { map.put("displaylanguage", it) }

        return map
    }

    // @Exclude keeps Firebase from treating this as a property; the episodes getter is renamed
    // getEpisodes_2 so the two accessors do not clash on the JVM. Returns an empty list when there
    // are no episodes.
    @Exclude
    fun getEpisodes(): List<FireContent> = episodes?.values?.toList() ?: emptyList()

    @Exclude
    fun poster(orientation: Orientation): String? = when (orientation) {
        Orientation.SQUARE -> poster?.square
        Orientation.LANDSCAPE -> poster?.landscape
        Orientation.PORTRAIT -> poster?.portrait
        Orientation.WIDE -> poster?.landscape
    }

    @Exclude
    fun clearWatchList(): FireContent {
        inwatchlist = false
        updatedat = currentTime()
        if (!episodes.isNullOrEmpty()) {
            val dictionary = mutableMapOf<String, FireContent>()
            episodes?.forEach {
                dictionary[it.key] = it.value.clearWatchList()
            }
            episodes = dictionary
        }
        return this
    }


    @Exclude
    fun updatePosterAndTitile(content: Content) {
        // Arguments are passed positionally as portrait, landscape, square.
        poster = FirePoster(
            content.poster(Orientation.PORTRAIT),
            content.poster(Orientation.LANDSCAPE),
            content.poster(Orientation.SQUARE)
        )
        // seriesName is replaced only when the source has a non-empty seriesid; otherwise the
        // existing value is kept.
        if (!content.seriesid.isNullOrEmpty()) {
            seriesName = content.seriesName
        }
        title = content.title
    }


    override fun describeContents(): Int = 0

    // Writes fields in the same order the private constructor reads them; reordering or adding a
    // field on one side only shifts every later read.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(objectid)
        parcel.writeString(objecttype)
        parcel.writeString(category)
        parcel.writeString(genre)
        parcel.writeString(title)
        parcel.writeString(seriesid)
        seasonnum?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        episodenum?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        updatedat?.let {
            parcel.writeInt(1)
            parcel.writeLong(it)
        } ?: parcel.writeInt(0)
        parcel.writeString(status)
        parcel.writeString(contentstatus)
        duration?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        watchedduration?.let {
            parcel.writeInt(1)
            parcel.writeLong(it)
        } ?: parcel.writeInt(0)
        parcel.writeString(likestatus)
        poster?.let {
            parcel.writeInt(1)
            poster!!.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        inwatchlist?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (inwatchlist!!) 1 else 0)
        } ?: parcel.writeInt(0)
        rating?.let {
            parcel.writeInt(1)
            parcel.writeDouble(rating!!)
        } ?: parcel.writeInt(0)
        // Writes the flag, the entry count, then each key followed by the nested record, so each
        // episode and its own episodes are written depth-first.
        episodes?.let {
            parcel.writeInt(1)
            parcel.writeInt(episodes!!.size)
            episodes!!.forEach { (key, value) ->
                parcel.writeString(key)
                value.writeToParcel(parcel, flags)
            }
        } ?: parcel.writeInt(0)
        like?.let {
            parcel.writeInt(1)
            like!!.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)

        dislike?.let {
            parcel.writeInt(1)
            dislike!!.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        // isSelected and seriesName travel in the parcel but are never written by toMap.
        isSelected?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (isSelected!!) 1 else 0)
        } ?: parcel.writeInt(0)
        parcel.writeString(seriesName)
        parcel.writeString(nextepisodeid)
        parcel.writeString(displaylanguage)
    }



    // Android finds the creator through the static CREATOR field, which naming the companion
    // object CREATOR provides.
    companion object CREATOR : Parcelable.Creator<FireContent> {
        override fun createFromParcel(parcel: Parcel): FireContent =
            FireContent(parcel)

        override fun newArray(size: Int): Array<FireContent?> = arrayOfNulls(size)
    }
}
