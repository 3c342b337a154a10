/*
 * Gson maps referenceid to referenceId and referencedata to data.
 */
package com.api.model.payment

import com.google.gson.annotations.SerializedName

data class PaymentInit(
    @SerializedName("referenceid") val referenceId: String,
    @SerializedName("referencedata") val data: ReferenceData?
)
