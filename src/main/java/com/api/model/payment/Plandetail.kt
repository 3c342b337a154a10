package com.api.model.payment

import com.google.gson.annotations.SerializedName

/** One plan of a payment's breakdown. */
data class Plandetail(
    @SerializedName("planid") val planId: String? = null,
    @SerializedName("planname") val planName: String? = null,
    @SerializedName("amount") val amount: Double? = null
)
