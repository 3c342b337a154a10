package com.api.model.payment

import com.google.gson.annotations.SerializedName

/**
 * Body of a payment init. The subscription or purchase being paid is attached with the two
 * chainable setters; a null one is left out of the JSON.
 */
class PaymentInitQuery(
    @SerializedName("devicetype") val deviceType: String,
    @SerializedName("transactionpurpose") val transactionPurpose: String,
    @SerializedName("transactionmode") val transactionMode: String,
    @SerializedName("couponid") val coupon: String,
    @SerializedName("billid") val billId: String? = null,
    @SerializedName("partialpayment") val partialpayment: String? = null,
    @SerializedName("offersamount") val offersamount: String? = null
) {
    @SerializedName("subscription")
    private var subscriptionData: Subscription? = null

    @SerializedName("purchase")
    private var purchaseData: PurchaseInfo? = null

    fun setSubscription(subscription: Subscription): PaymentInitQuery {
        subscriptionData = subscription
        return this
    }

    fun setPurchaseInfo(purchaseInfo: PurchaseInfo?): PaymentInitQuery {
        purchaseData = purchaseInfo
        return this
    }
}
