package com.api.model

/** A captcha image (Base64 or URL) and the reference id to send back with the answer. */
data class Captcha(
    val referenceid: String? = null,
    val image: String? = null
)
