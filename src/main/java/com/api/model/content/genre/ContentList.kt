package com.api.model.content.genre

import com.api.model.content.Content
import com.google.gson.annotations.SerializedName

/** A page of contents. */
data class ContentList(
    @SerializedName("totalcount") val totalCount: Int = 0,
    @SerializedName("data") val data: List<Content> = emptyList()
)
