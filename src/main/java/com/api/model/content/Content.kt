package com.api.model.content

import android.os.Parcel
import android.os.Parcelable
import com.api.model.Stream
import com.api.model.config.SubContents
import com.google.gson.Gson

/** A catalogue item (movie, episode, series, season, track, channel ...) as the content API returns it. */
data class Content(
    val objectid: String? = null,
    val title: String? = null,
    val objecttype: String? = null,
    val thumbnail: String? = null,
    val trailer: String? = null,
    val isDynamicDeckingContent: Boolean = false,
    val defaulttitle: String? = null,
    val category: CategoryType? = null,
    val genre: String? = null,
    val defaultgenre: String? = null,
    val contentLanguage: List<String>? = null,
    val seriesid: String? = null,
    val seriesName: String? = null,
    val seasonNum: Int? = null,
    val episodeNum: String? = null,
    val seasonCount: String? = null,
    val episodeCount: String? = null,
    val duration: Long = 0,
    val videoSize: Long? = null,
    val objectTag: List<String>? = null,
    val castncrewid: String? = null,
    val profilepic: String? = null,
    val numviews: Int? = null,
    var isWatchList: Boolean = false,
    val subContents: SubContents? = null,
    val listDetails: List<ContentPackage>? = null,
    var details: Map<String, String>? = null,
    var longDescription: String? = null,
    var poster: List<Poster>? = null,
    var contentStream: Stream? = null
) : Parcelable {

    /** The app's own share link (Content(true)) rather than a catalogue item. */
    @Transient
    var isAppShare: Boolean = false

    constructor(isAppShare: Boolean) : this() {
        this.isAppShare = isAppShare
    }

    val objectType: ObjectType? get() = ObjectType.values().firstOrNull { it.name == objecttype }

    /** A decking item added from the layout itself: its poster is a direct link. */
    @get:JvmName("isAddedValue")
    val isAdded: Boolean get() = isDynamicDeckingContent

    fun isAdded(): Boolean = isAdded

    val posterLink: String? get() = thumbnail

    fun isBlank(): Boolean = objectid.isNullOrBlank()

    fun isPromotion(): Boolean = isDynamicDeckingContent

    fun isTrailer(): Boolean = objecttype == "TRAILER"

    override fun describeContents() = 0

    /** Parcelled as its JSON, followed by the app-share flag that the JSON skips. */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(Gson().toJson(this))
        parcel.writeInt(if (isAppShare) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<Content> {
        override fun createFromParcel(parcel: Parcel): Content = Gson().fromJson(parcel.readString(), Content::class.java)
            .also { it.isAppShare = parcel.readInt() != 0 }
        override fun newArray(size: Int): Array<Content?> = arrayOfNulls(size)
    }
}

/** A package of a content: its availabilities and quality. */
data class ContentPackage(
    val packageid: String? = null,
    val availabilityset: List<String>? = null,
    val quality: String? = null
)

/** Extra query of the content-detail call. */
fun createAdditionalParamForDetailApi(): Map<String, String> = mapOf("objecttype" to "CONTENT")
