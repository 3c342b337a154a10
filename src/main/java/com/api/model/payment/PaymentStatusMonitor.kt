package com.api.model.payment

/**
 * A store payment kept on record while it is being confirmed: state tells how far it got
 * (e.g. GOOGLE_PAY_COMPLETED once the store has charged), the rest is what its init needs again.
 */
data class PaymentStatusMonitor(
    var state: String? = null,
    var planid: String? = null,
    var amount: String? = null,
    var currency: String? = null,
    var gatewayid: String? = null,
    var availabilityid: String? = null,
    var transaction_purpose: String? = null,
    var transaction_mode: String? = null,
    var orderid: String? = null
)
