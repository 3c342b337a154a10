/*
 * Holds a subscription's billing and plan details as a data class extending PaymentDetails. Gson
 * @SerializedName annotations map lowercase JSON keys to the camel-case properties.
 */
package com.api.model.payment

import com.api.model.plan.PlanInterval
import com.api.model.plan.PlanStatus
import com.api.model.plan.PlanType
import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Unannotated properties such as planid, couponid and finalamount are read and written under their
 * own names. Only subscriptionstatus has no default, so Kotlin callers must always pass it.
 */
data class Subscription(
	var currency: String? = null,
	@SerializedName("paymentid") var paymentId: String? = null,
	@SerializedName("transactionid") var transactionId: String? = null,
	@SerializedName("billid") var billId: String? = null,
	var discount: Double = 0.0,
	@SerializedName("trialperioddays") var trialPeriodDays: Int? = null,

	@SerializedName("planname") var planName: String? = null,
	@SerializedName("planstartdate") var planStartDate: Date? = null,
	@SerializedName("nextbilling") var nextBilling: Date? = null,
	@SerializedName("plantype")	var planType: PlanType? = null,
	@SerializedName("planinterval")	var planInterval: PlanInterval? = null,
	var planid: String? = null,
	var amount: String? = null,
	var gracedate: Date? = null,
	var couponid: String? = null,
	var finalamount: Double? = null,
	var subscriptionstatus: PlanStatus,
	@SerializedName("availabilityid") val availabilityId: String? = null) : PaymentDetails()
