package com.api.model.config

/** Price before discount of a plan, per currency. */
data class PlanPrice(
    val planId: String? = null,
    val originalPrice: List<Price>? = null
) {
    data class Price(val currency: String? = null, val price: String? = null)
}
