package com.api.model.payment

import com.google.gson.annotations.SerializedName

/**
 * paymentStatus is a PaidStatus name ("PAID", "FAILED" or "PENDING"). A card check that needs
 * 3-D Secure also gives the page to open and the addresses it returns to.
 */
data class PaymentStatus(
    @SerializedName("paymentid") val paymentId: String?,
    @SerializedName("paymentstatus") val paymentStatus: String?,
    @SerializedName("redirect_url") val redirect_url: String? = null,
    @SerializedName("success_url") val success_url: String? = null,
    @SerializedName("failure_url") val failure_url: String? = null
)
