package com.api.model.config

/** A payment gateway whose subscriptions are cancelled outside the app, and what to tell the user (by language). */
data class IndirectCancellation(
    val gatewayid: String? = null,
    val message: Map<String, String>? = null
)
