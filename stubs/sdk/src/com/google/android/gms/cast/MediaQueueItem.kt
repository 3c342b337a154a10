// Stand-in for the Google Cast SDK (play-services-cast): the media description sent to a cast device.
package com.google.android.gms.cast

import org.json.JSONObject

class MediaMetadata(val mediaType: Int) {
    private val strings = mutableMapOf<String, String>()

    /**
     * Any key is stored here, while the Cast SDK's putString rejects an empty key or a predefined
     * key whose type is not a string.
     */
    fun putString(key: String, value: String) {
        strings[key] = value
    }

    fun getString(key: String): String? = strings[key]

    companion object {
        const val MEDIA_TYPE_MOVIE = 1
        const val KEY_TITLE = "com.google.android.gms.cast.metadata.TITLE"
        const val KEY_SUBTITLE = "com.google.android.gms.cast.metadata.SUBTITLE"
    }
}

class MediaInfo private constructor(
    val contentId: String,
    val streamType: Int,
    val contentType: String?,
    val metadata: MediaMetadata?,
    val customData: JSONObject?
) {
    class Builder(private val contentId: String) {
        private var streamType = STREAM_TYPE_BUFFERED
        private var contentType: String? = null
        private var metadata: MediaMetadata? = null
        private var customData: JSONObject? = null

        fun setStreamType(streamType: Int) = apply { this.streamType = streamType }
        fun setContentType(contentType: String) = apply { this.contentType = contentType }
        fun setMetadata(metadata: MediaMetadata) = apply { this.metadata = metadata }
        fun setCustomData(customData: JSONObject?) = apply { this.customData = customData }
        fun build() = MediaInfo(contentId, streamType, contentType, metadata, customData)
    }

    companion object {
        const val STREAM_TYPE_BUFFERED = 1
    }
}

class MediaQueueItem private constructor(val media: MediaInfo, val autoplay: Boolean, val startTime: Double) {
    class Builder(private val media: MediaInfo) {
        private var autoplay = true
        private var startTime = 0.0

        fun setAutoplay(autoplay: Boolean) = apply { this.autoplay = autoplay }
        fun setStartTime(startTime: Double) = apply { this.startTime = startTime }
        fun build() = MediaQueueItem(media, autoplay, startTime)
    }
}

object MediaStatus {
    const val REPEAT_MODE_REPEAT_OFF = 0
}
