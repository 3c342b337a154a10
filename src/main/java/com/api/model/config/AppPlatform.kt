package com.api.model.config

/** Store version information of the app. */
data class AppPlatform(
    val version: String? = null,
    val storeUrl: String? = null,
    val mandatoryUpdate: Boolean? = null
)
