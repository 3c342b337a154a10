package com.api.model.config

/** Localised texts of the config. */
data class Messages(
    val pairPinHint: String? = null,
    val pairPinSupportedDevices: String? = null,
    val deviceLimitCount: String? = null
)
