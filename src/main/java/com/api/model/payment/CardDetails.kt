package com.api.model.payment

import com.google.gson.annotations.SerializedName

/**
 * The masked card stored for the subscriber's recurring payments.
 */
data class CardDetails(@SerializedName("carddetails") val carddetails: Card?) {

    data class Card(
        @SerializedName("last4") val last4: String?,
        @SerializedName("expirymonth") val expiryMonth: Int?,
        @SerializedName("expiryyear") val expiryYear: Int?
    )
}
