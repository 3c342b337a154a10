package com.melvebex.vlive.android.util

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import com.api.model.payment.Gateway
import com.api.model.plan.Plan
import com.api.model.plan.PlanInterval
import com.melvebex.vlive.android.R
import com.melvebex.vlive.android.ui.payment.PaymentActivity
import java.text.DecimalFormat
import java.util.Date

/** Plan, price and payment helpers of the plans and payment screens. */

fun showViews(vararg views: View?) = views.forEach { it.show() }

fun hideViews(vararg views: View?) = views.forEach { it.hide() }

fun inVisibleViews(vararg views: View?) = views.forEach { it.inVisible() }

fun Context.getheightPixels(fraction: Double): Int = (resources.displayMetrics.heightPixels * fraction).toInt()

/** The country prices apply: first the subscriber's country, then the stored one, then the IP's. */
fun getUserCountryCode(subscriberCountry: String?, countryCode: String?, countryCodeWithIP: String?): String? =
    subscriberCountry.takeUnless { it.isNullOrEmpty() }
        ?: countryCode.takeUnless { it.isNullOrEmpty() }
        ?: countryCodeWithIP

fun getCountryPrices(countryCodeWithIP: String?, countryPlanPrice: Map<String, Map<String, Map<String, String>>>?): Boolean =
    countryCodeWithIP != null && countryPlanPrice?.containsKey(countryCodeWithIP) == true

fun isPlanNotExpired(date: Date): Boolean = date.after(Date())

fun isInr(context: Context?, currency: String?): Boolean = currency.equals("INR", ignoreCase = true)

@JvmName("isInrOf")
fun Context.isInr(currency: String?): Boolean = isInr(this, currency)

private fun amountText(amount: Double?, keepDecimals: Boolean): String =
    if (keepDecimals || amount == null || amount % 1.0 != 0.0) DecimalFormat("0.00").format(amount ?: 0.0)
    else DecimalFormat("0").format(amount)

/** "currency amount", the currency being a code or a symbol. */
fun Context.formatPlanAmountWithCurrency(amount: Double?, currencyOrSymbol: String): String =
    formatPlanAmountWithCurrency(this, amount, currencyOrSymbol, false)

fun formatPlanAmountWithCurrency(context: Context?, amount: Double?, currencyOrSymbol: String, keepDecimals: Boolean): String =
    "$currencyOrSymbol ${amountText(amount, keepDecimals)}"

/**
 * A plan's price with its currency (the rupee symbol for INR); an offer price, when there is one,
 * stands for the amount.
 */
fun formatPlanAmountWithCurrencyCode(
    context: Context,
    amount: Double?,
    currency: String?,
    planInterval: PlanInterval?,
    offerPrice: String? = null
): String {
    val price = offerPrice?.toDoubleOrNull() ?: amount
    val symbol = if (isInr(context, currency)) context.getString(R.string.rupee_symbol) else currency ?: ""
    return context.formatPlanAmountWithCurrency(price, symbol)
}

fun Context.formatPlanAmountWithCurrencyCode(amount: Double?, currency: String?, planInterval: PlanInterval?): String =
    formatPlanAmountWithCurrencyCode(this, amount, currency, planInterval, null)

fun getPlanBenefits(context: Context, plan: Plan, planBenefits: Map<String, List<String>>?, lang: String?): List<String?> =
    planBenefits?.get(plan.planid).orEmpty()

fun getPlanTag(plan: Plan, planTags: Map<String, Map<String, String>>?, lang: String?): String? =
    planTags?.get(plan.planid)?.let { it[lang] ?: it["default"] }

/** The action an active plan offers: renew when it does not renew by itself, else cancel. */
fun bindRenew(context: Context, plan: Plan): String =
    if (plan.renewtype == "AUTO") context.getString(R.string.cancel) else context.getString(R.string.renew)

/** A cancelled plan can be reactivated while its period runs, and renewed after. */
fun bindRenewOrReActive(context: Context, plan: Plan): String =
    if (plan.nextbilling?.let { isPlanNotExpired(it) } == true) context.getString(R.string.reactive)
    else context.getString(R.string.renew)

/**
 * Shows the icon of each gateway the plan can be paid with and that is offered; the non-operator
 * group is shown unless the plan is paid through its operator.
 */
fun bindGatewayIcon(
    gateways: List<Gateway>?,
    paymentOptions: List<String>?,
    planId: String?,
    groupNonOperator: View?,
    imageGoogleInApp: View?,
    imageStc: View?,
    imageOoredo: View?,
    imageDuUAE: View?,
    imageZainKuwait: View?,
    imageZainKsa: View?,
    imagEtisalatUae: View?,
    imagZainJor: View?,
    imageHuaweiInApp: View?
) {
    val offered = paymentOptions.orEmpty().filter { option -> gateways?.any { it.gatewayid == option } == true }
    if (paymentOptions?.contains("OPERATOR") == true) groupNonOperator.hide() else groupNonOperator.show()
    mapOf(
        "GOOGLE" to imageGoogleInApp, "STCBAHRAIN" to imageStc, "OOREDOO" to imageOoredo, "DUUAE" to imageDuUAE,
        "ZAINKUWAIT" to imageZainKuwait, "ZAINKSA" to imageZainKsa, "ETISALATUAE" to imagEtisalatUae,
        "ZAINJORDAN" to imagZainJor, "HUAWEI" to imageHuaweiInApp
    ).forEach { (gateway, icon) -> if (gateway in offered) icon.show() else icon.hide() }
}

/** Opens the payment screen for plan (a subscription) with the coupon to apply, for a result. */
fun callPaymentActivityForResult(
    context: Fragment,
    plan: Plan,
    coupon: String? = null,
    action: String,
    requestCode: Int,
    source: String? = null
) {
    context.startActivityForResult(
        Intent(context.requireContext(), PaymentActivity::class.java)
            .putExtra(PaymentActivity.KEY_PLAN, plan)
            .putExtra(PaymentActivity.KEY_COUPON, coupon)
            .putExtra(PaymentActivity.KEY_ACTION, action)
            .putExtra(PaymentActivity.KEY_SOURCE, source),
        requestCode
    )
}
