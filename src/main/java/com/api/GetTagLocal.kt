/*
 * Looks up a display name for a content tag from cached app config.
 */
package com.api

import com.api.db.PrefManager
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class GetTagLocal @Inject constructor(
    private val prefManager: PrefManager,
    ) {
    fun getTagName(tag: List<String>?):String?{
        if (tag == null) return null
        // Uses the tag map for the current language, falling back to the "default" map. Only the
        // first tag is looked up, and a null or empty list yields null.
        val tagMap = prefManager.getAppConfig()?.contentTags?.get(prefManager.getLanguageCode())
            ?: prefManager.getAppConfig()?.contentTags?.get("default")
        return tagMap?.get(tag.firstOrNull() ?: return null)

    }
}
