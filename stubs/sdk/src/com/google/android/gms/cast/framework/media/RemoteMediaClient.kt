// Stand-in for the Google Cast framework (play-services-cast-framework): the player of a cast session.
package com.google.android.gms.cast.framework.media

import com.google.android.gms.cast.MediaQueueItem
import org.json.JSONObject

class RemoteMediaClient internal constructor() {
    /** The stand-in has no cast device to load the queue on. */
    fun queueLoad(items: Array<MediaQueueItem>, startIndex: Int, repeatMode: Int, playPosition: Long, customData: JSONObject?) {}
}
