package com.api.model.config

/** The drawer's promotion image and where it leads. */
data class Promotion(
    val image: String? = null,
    val link: String? = null
)
