package com.api.model.payment

import com.google.gson.annotations.SerializedName

/**
 * paymentStatus is a PaidStatus name ("PAID", "FAILED" or "PENDING").
 */
data class PaymentStatus(
    @SerializedName("paymentid") val paymentId: String?,
    @SerializedName("paymentstatus") val paymentStatus: String?
)
