package com.api.model

import com.google.gson.annotations.SerializedName
import java.util.Date

/** A one-off purchase of a content under an availability. */
data class Purchase(
    @SerializedName("purchaseid") val purchaseId: String? = null,
    @SerializedName("objectid") val objectId: String? = null,
    @SerializedName("availabilityid") val availabilityId: String? = null,
    @SerializedName("expirydate") val expiryDate: Date? = null
)
