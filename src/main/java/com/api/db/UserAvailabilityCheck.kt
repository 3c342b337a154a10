package com.api.db

import com.api.model.AvailabilityData
import com.api.model.Purchase
import com.api.model.content.PriceModel
import com.api.model.plan.Plan
import javax.inject.Inject
import javax.inject.Singleton

/** In-memory cache of what the user may watch: availabilities, purchases and subscribed plans. */
@Singleton
class UserAvailabilityCheck @Inject constructor() {

    val availability: List<AvailabilityData>? get() = availabilityList
    private var availabilityList: List<AvailabilityData>? = null

    val purchaseList: List<Purchase>? get() = purchases
    private var purchases: List<Purchase>? = null

    @get:JvmName("subscribedPlanValue")
    val subscribedPlan: List<Plan>? get() = plans
    private var plans: List<Plan>? = null

    /** True once the subscription or purchase list was asked for in this session. */
    @set:JvmName("subscriptionOrPurchaseCalledValue")
    var subscriptionOrPurchaseCalled: Boolean = false

    var isFromPlan: Boolean = false

    fun setAvailability(list: List<AvailabilityData>) {
        availabilityList = list
    }

    fun setPurchaseList(list: List<Purchase>) {
        purchases = list
    }

    fun setSubscriptionOrPurchaseCalled(called: Boolean) {
        subscriptionOrPurchaseCalled = called
    }

    fun getSubscribedPlan(): List<Plan>? = plans

    /** The first of the availabilities ids that is free, or in a plan the user subscribes to. */
    fun freeOrSubscribed(ids: List<String>): AvailabilityData? =
        availabilityList.orEmpty().filter { it.availabilityid in ids }.firstOrNull { av ->
            av.pricemodel == PriceModel.FREE || av.pricemodel == PriceModel.PLAN && plans.orEmpty().any { av.availabilityid in it.availabilityset.orEmpty() }
        }

    /** Caches the plans and keeps them in prefManager across launches. */
    fun setSubscribedPlan(subscribedPlan: List<Plan>?, prefManager: PrefManager) {
        plans = subscribedPlan
        prefManager.setSubscribedPlan(subscribedPlan)
    }

    /** "SUBSCRIPTION" with a subscribed plan, else "PURCHASE" with a purchase, else "FREE". */
    fun getAcquisitionType(): String = when {
        !plans.isNullOrEmpty() -> "SUBSCRIPTION"
        !purchases.isNullOrEmpty() -> "PURCHASE"
        else -> "FREE"
    }

    fun clear() {
        availabilityList = null
        purchases = null
        plans = null
        subscriptionOrPurchaseCalled = false
        isFromPlan = false
    }
}
