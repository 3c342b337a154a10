// Stand-in for Google Play Billing: purchases and products. The stand-in BillingClient never hands out any.
package com.android.billingclient.api

class Purchase internal constructor(
    val skus: List<String>,
    val purchaseToken: String,
    val purchaseState: Int,
    val isAcknowledged: Boolean
) {
    object PurchaseState {
        const val PURCHASED = 1
    }
}

class SkuDetails private constructor()

class ProductDetails internal constructor(val subscriptionOfferDetails: List<SubscriptionOfferDetails>?) {
    class SubscriptionOfferDetails internal constructor(val offerToken: String)
}
