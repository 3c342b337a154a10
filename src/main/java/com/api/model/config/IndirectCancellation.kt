package com.api.model.config

/** A payment gateway whose subscriptions are cancelled outside the app. */
data class IndirectCancellation(
    val gatewayid: String? = null
)
