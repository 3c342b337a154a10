package com.api.model.bill

import com.google.gson.annotations.SerializedName
import java.util.Date

/** A bill of the subscriber. */
data class Bill(
    @SerializedName("billid") val billId: String? = null,
    @SerializedName("amount") val amount: Double? = null,
    @SerializedName("currency") val currency: String? = null,
    @SerializedName("billstatus") val billStatus: String? = null,
    @SerializedName("billfrom") val billFrom: Date? = null,
    @SerializedName("billto") val billTo: Date? = null,
    @SerializedName("paidon") val paidOn: Date? = null
)
