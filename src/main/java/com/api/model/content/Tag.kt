package com.api.model.content

/** A tag of a content, e.g. type "language" with its value. */
data class Tag(val type: String, val value: String)
