package com.api.model.payment

import com.google.gson.annotations.SerializedName

/** The payment methods offered, each with its gateway items. */
data class PaymentMethods(
    @SerializedName("methods") val methods: List<Method>? = null
)
