package com.melvebex.vlive.android.ui.payment.gateway

/** The gateway providers a payment's status is asked from by reference; the name is sent. */
enum class GWProvider {
    CHECKOUT,
    STCBAHRAIN,
    PAYPAL,
    ZAINKUWAIT,
    ZAINJORDAN,
    DUUAE,
    GOOGLE,
    HUAWEI
}
