package com.api.model

/** A recent search kept on the device, per screen it was made from. */
data class Search(
    val query: String,
    val from: String,
    val time: Long
)
