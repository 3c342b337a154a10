package com.api.model.config

/** Path prefixes of the configurable subscriber endpoints; null means the default path. */
data class ApiUtilities(
    val purchasePrecheck: String? = null,
    val createPurchase: String? = null,
    val subscriptionPrecheck: String? = null,
    val createSubscription: String? = null,
    val updateSubscription: String? = null,
    val subscriberDetails: String? = null
)
