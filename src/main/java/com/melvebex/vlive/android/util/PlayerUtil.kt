package com.melvebex.vlive.android.util

import android.app.ActivityManager
import android.app.Service
import android.content.Context
import com.api.model.content.Content
import com.google.android.gms.cast.MediaInfo
import com.google.android.gms.cast.MediaMetadata
import com.google.android.gms.cast.MediaQueueItem
import com.google.android.gms.cast.MediaStatus
import com.google.android.gms.cast.framework.CastContext
import org.json.JSONObject
import kotlin.reflect.KClass

/** Whether a service of this app of the given class runs. */
@Suppress("DEPRECATION")
fun Context.isServiceRunning(service: KClass<out Service>): Boolean =
    (getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).getRunningServices(Int.MAX_VALUE)
        .any { it.service.className == service.java.name }

/**
 * The cast description of content's stream; the receiver gets the DRM token and the session to ask
 * for the license with.
 */
fun buildMediaQueueItem(content: Content, context: Context, drmToken: String?, sessionJWT: String?, subscriberId: String?): MediaQueueItem {
    val metadata = MediaMetadata(MediaMetadata.MEDIA_TYPE_MOVIE)
    metadata.putString(MediaMetadata.KEY_TITLE, content.title.orEmpty())
    metadata.putString(MediaMetadata.KEY_SUBTITLE, content.seriesName ?: content.genre.orEmpty())
    val customData = JSONObject()
        .put("objectid", content.objectid)
        .put("drmToken", drmToken)
        .put("sessionJWT", sessionJWT)
        .put("subscriberId", subscriberId)
        .put("appPackage", context.packageName)
    val media = MediaInfo.Builder(content.contentStream?.streams?.firstOrNull().orEmpty())
        .setStreamType(MediaInfo.STREAM_TYPE_BUFFERED)
        .setContentType("application/x-mpegurl")
        .setMetadata(metadata)
        .setCustomData(customData)
        .build()
    return MediaQueueItem.Builder(media).setAutoplay(true).build()
}

/** Loads item on the connected cast session, from startPosition (ms); without a session nothing happens. */
fun startCast(context: Context, item: MediaQueueItem, startPosition: Long, autoPlay: Boolean, castContext: CastContext) {
    val client = castContext.sessionManager.currentCastSession?.remoteMediaClient ?: return
    client.queueLoad(arrayOf(MediaQueueItem.Builder(item.media).setAutoplay(autoPlay).setStartTime(startPosition / 1000.0).build()),
        0, MediaStatus.REPEAT_MODE_REPEAT_OFF, startPosition, null)
}
