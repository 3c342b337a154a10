package com.api.model.payment

import com.google.firebase.database.IgnoreExtraProperties

/**
 * The realtime record of a store-billing payment in progress: what its init was, so that a payment
 * left pending (state GOOGLE_PAY_COMPLETED) can be sent again.
 */
@IgnoreExtraProperties
data class PaymentStatusMonitor(
    var state: String? = null,
    var orderid: String? = null,
    var paymentid: Int? = null,
    var planid: String? = null,
    var amount: String? = null,
    var currency: String? = null,
    var gatewayid: String? = null,
    var transaction_purpose: String? = null,
    var transaction_mode: String? = null,
    var availabilityid: String? = null,
    var updatedat: Long? = null
)
