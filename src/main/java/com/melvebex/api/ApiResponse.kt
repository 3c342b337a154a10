package com.melvebex.api

import com.google.gson.annotations.SerializedName

/** Enveloped response: the payload sits under "data". */
data class ApiResponse<T>(
    @SerializedName("data") val data: T? = null
)
