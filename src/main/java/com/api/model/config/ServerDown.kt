/*
 * Holds a server-down flag and a string-keyed message map that Gson reads from JSON.
 */
package com.api.model.config

import com.google.gson.annotations.SerializedName

data class ServerDown(
    @SerializedName("isServerDown")
    val isServerDown: Boolean? = false,
    @SerializedName("message")
    val message: Map<String, String>?
)
