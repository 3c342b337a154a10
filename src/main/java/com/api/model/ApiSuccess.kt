/*
 * Gson model of a success reply with an optional value and expiry.
 */
package com.api.model

import com.google.gson.annotations.SerializedName

data class ApiSuccess(
    @SerializedName("success")
    val value: String?,
    @SerializedName("expiry")
    val expiry: String?
)
