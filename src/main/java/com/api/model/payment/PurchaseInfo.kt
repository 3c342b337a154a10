package com.api.model.payment

import com.google.gson.annotations.SerializedName

/** Pre-check or creation result of a one-off purchase. */
data class PurchaseInfo(
    @SerializedName("purchaseid") val purchaseId: String? = null,
    @SerializedName("objectid") val objectId: String? = null,
    @SerializedName("availabilityid") val availabilityId: String? = null,
    @SerializedName("priceclassid") val priceClassId: String? = null,
    @SerializedName("couponid") val couponId: String? = null,
    @SerializedName("amount") val amount: Double? = null,
    @SerializedName("finalamount") val finalAmount: Double? = null,
    @SerializedName("discount") val discount: Double? = null,
    @SerializedName("currency") val currency: String? = null
)
