package com.api.model

/** Details of a payment error: which of the subscriber's contacts it is about. */
data class ErrorResponse(
    val email: String? = null,
    val mobileno: String? = null,
    val externalogin: String? = null
)
