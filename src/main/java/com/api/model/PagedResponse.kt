package com.api.model

import com.google.gson.annotations.SerializedName

/** One page of a list and the total number of items across all pages. */
data class PagedResponse<T>(
    @SerializedName("totalcount") val totalCount: Int = 0,
    @SerializedName("data") val data: List<T> = emptyList()
)
