/*
 * Renders subscription plan cards in a RecyclerView and uses PlanDiff to work out list changes.
 * Each bind reads the Plan at the holder's current adapter position and runs a fixed chain of
 * helpers: price, original price, texts, tag, expiry or trial, benefits, then payment icons. All
 * helpers read state shared through the constructor: the PrefManager's app config, language and
 * country codes, the optional planPrice and gateway lists, and the optional subscriber. Order
 * matters: the plan's isPurchased flag is set before bindExpiry reads it, and the discount view is
 * hidden before bindOriginalPrice can show it again.
 */
package com.melvebex.vlive.android.ui.setting.plan.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.api.db.PrefManager
import com.api.model.payment.Gateway
import com.api.model.plan.Plan
import com.api.model.plan.PlanInterval
import com.api.model.plan.PlanStatus
import com.api.model.config.PlanPrice
import com.api.model.subscriber.Subscriber
import com.melvebex.core.extensions.format
import com.melvebex.core.extensions.isNotNull
import com.melvebex.core.extensions.isNull
import com.melvebex.vlive.android.R
import com.melvebex.vlive.android.base.adapter.diff.PlanDiff
import com.melvebex.vlive.android.databinding.ItemPlansBinding
import com.melvebex.vlive.android.util.crashLog
import com.melvebex.vlive.android.util.formatPlanAmountWithCurrency
import com.melvebex.vlive.android.util.formatPlanAmountWithCurrencyCode
import com.melvebex.vlive.android.util.getCountryPrices
import com.melvebex.vlive.android.util.getPlanBenefits
import com.melvebex.vlive.android.util.getPlanTag
import com.melvebex.vlive.android.util.getUserCountryCode
import com.melvebex.vlive.android.util.hide
import com.melvebex.vlive.android.util.isInr
import com.melvebex.vlive.android.util.isPlanNotExpired
import com.melvebex.vlive.android.util.show
import java.util.Date

/**
 * layoutInflater is only used to inflate benefit rows; card views themselves are inflated from the
 * parent's context in onCreateViewHolder.
 */
class PlanAdapter(
    var layoutInflater: LayoutInflater,
    private val planPrice: List<PlanPrice>?,
    val prefManager: PrefManager,
    val gatewayList: List<Gateway>?,
    val subscriberData: Subscriber?
) : ListAdapter<Plan, PlanAdapter.ViewHolder>(PlanDiff()) {
    init {
        crashLog(PlanAdapter::class)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemPlansBinding =
            ItemPlansBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(itemPlansBinding)
    }


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The position argument is ignored; bind looks up its own adapter position so it always
        // reads the holder's current slot.
        holder.bind()
    }


    inner class ViewHolder(val itemPlansBinding: ItemPlansBinding) :
        RecyclerView.ViewHolder(itemPlansBinding.root) {
        fun bind() {
            val mPosition = adapterPosition
            // adapterPosition is NO_POSITION while a holder is being removed or before layout, and
            // getItem would fail then, so the whole bind is skipped.
            if (mPosition != RecyclerView.NO_POSITION) {
                val item = getItem(mPosition)
                val binding = itemPlansBinding
                // Prices are matched by plan id; a null planPrice or no match leaves the
                // original-price view hidden.
                val price = planPrice?.find { it.planId == item.planid }
                // The derived flag is written back onto the model item, and bindExpiry later
                // branches on it, so this line must run before bindExpiry.
                item.isPurchased = item.subscriptionstatus.isNotNull()
                bindPlanPrice(item)
                // Holders are recycled, so the view is hidden first; otherwise a previous plan's
                // original price would stay visible when this plan has no match.
                binding.textPlanDiscountAmount.hide()
                if (price != null) bindOriginalPrice(price, item)
                binding.textPlanDescription.text = item.description
                binding.textPlanTitle.text = item.planname

                // The binding property is nullable, so this view exists only in some layout
                // variants. The text falls back from the category name to objectlist, then to an
                // empty string.
                binding.textContentType?.text = item.planCategory?.name ?: item.objectlist ?: ""
                bindTag(item)
                bindExpiry(item)
                bindBenefits(item)
                bindGatewayIcon(item)
            }
        }

        /**
         * Picks the original-price entry whose currency equals the plan's currency, so a plan in
         * USD with only an INR entry shows nothing.
         */
        private fun bindOriginalPrice(planPriceItem: PlanPrice, plan: Plan) {
            val original = planPriceItem.originalPrice?.find {
                it.currency == plan.currency
            }
            original?.let {
                val binding = itemPlansBinding
                // The text is set even for an empty price, but the view is only shown below when
                // the price string is non-empty.
                binding.textPlanDiscountAmount.text = itemView.context.formatPlanAmountWithCurrency(
                    it.price?.toDouble(),
                    if (isInr(itemView.context, it.currency)) {
                        itemView.context.getString(R.string.rupee_symbol)
                    } else it.currency ?: ""
                )
                if (!it.price.isNullOrEmpty())
                    binding.textPlanDiscountAmount.show()
            }
        }


        private fun bindPlanPrice(plan: Plan?) {
            if (plan == null)
                return
            val binding = itemPlansBinding
            val context = itemView.context
            val adapter = this@PlanAdapter
            // Country pricing applies only when getCountryPrices accepts the IP country against
            // the config map and isShowCountryPrice is true; a null flag counts as false through
            // the elvis.
            val isEnableOptimisationFeature = getCountryPrices(adapter.prefManager.countryCodeWithIP,
                adapter.prefManager.appConfig?.countryPlanPrice) &&
                    adapter.prefManager.appConfig?.featureEnabled?.isShowCountryPrice
                ?: false

            // Looks up the price entry for the IP country first, then for this plan id; a miss at
            // either level yields null.
            val countryAmount =
                if (isEnableOptimisationFeature) {
                    adapter.prefManager.appConfig?.countryPlanPrice?.get(adapter.prefManager.countryCodeWithIP)
                        ?.get(plan.planid)
                } else null

            // A missing or absent amount becomes 0, which is the signal below to fall back to the
            // plan's own amount.
            val amount = if (isEnableOptimisationFeature) countryAmount?.get("amount")?.toInt() ?: 0 else 0
            val currency = if (isEnableOptimisationFeature) countryAmount?.get("currency") ?: "" else ""

            // For example, a country amount of 49 gives 49.0, while 0 uses plan.amount, which may
            // itself be null.
            val planAmount = if (amount == 0) plan.amount?.toDouble() else amount.toDouble()
            val mCurrency =
                if ((currency?:"").length > 0)  currency else plan.currency

            val planInterval = plan.planinterval

            val getOffersTagPlan =
                adapter.prefManager.appConfig?.offersNew?.get(plan.planid)

            // The offer lookup is keyed first by plan id, then by the country chosen by
            // getUserCountryCode from the subscriber, stored and IP country codes. A missing or
            // empty plan map gives a null offerPrice.
            val offerPrice = if(getOffersTagPlan?.isNotEmpty() == true)
            (getOffersTagPlan[getUserCountryCode(
                adapter.subscriberData?.subscribercountry,
                adapter.prefManager.countryCode,
                adapter.prefManager.countryCodeWithIP
            )]?.get("offerPrice")).toString()
            else
                null

            val actualPriceAmount = formatPlanAmountWithCurrencyCode(
                context,
                planAmount,
                mCurrency,
                planInterval,
                offerPrice
            )


            // The interval enum name gets "LY" appended, so QUARTER is shown as "QUARTERLY"; with
            // no interval the label is empty.
            binding.textPlanType.text = if (plan.planinterval.isNotNull()) {"${plan.planinterval?.name}LY" }else ""

            binding.textPlanActualAmount.text = actualPriceAmount

            // The separate interval view is shown only for QUARTER plans and is hidden for every
            // other interval, including none.
            if (plan.planinterval == PlanInterval.QUARTER)
                binding.textPlanInterval.show()
            else
                binding.textPlanInterval.hide()
        }

        /**
         * Joins the string resource, a space and the date formatted as "dd MMMM yyyy", e.g.
         * "Renews 05 March 2025".
         */
        private fun getExpiryDate(view: View, stringRes: Int, nextBilling: Date?): String {
            return "${view.context.getString(stringRes)} ${nextBilling?.format("dd MMMM yyyy")}"
        }

        /**
         * Besides returning the formatted trial text, this recolours the expiry-date view with the
         * link colour as a side effect.
         */
        private fun bindTrailPeriod(view: View, stringRes: Int, trailPeriod: String?): String {

            itemPlansBinding.textPlanExpDate.setTextColor(ContextCompat.getColor(view.context,
                R.color.c_p_text_link_1))

            return view.context.getString(stringRes, trailPeriod)
        }

        private fun bindExpiry(plan: Plan?) {
            if (plan == null)return
            // Plans with a subscription status go to bindSubscription. Unpurchased plans are split
            // on the trial length, and a null trialperioddays counts as 0.
            when {
                plan.isPurchased -> {
                    bindSubscription(plan)
                }
                plan.isPurchased.not() && plan.trialperioddays?.toInt()?:0 > 0 -> {

                    // The constraint set is cloned from the card's current layout and rewired so
                    // the expiry text sits between the title and the benefits container, with the
                    // benefits above barrierCardPreview. The result is applied back to the card.
                    val constraintSet = ConstraintSet()
                    constraintSet.clone(itemPlansBinding.cardViewPlan)
                    constraintSet.connect(R.id.textPlanTitle, ConstraintSet.BOTTOM,
                        R.id.textPlanExpDate, ConstraintSet.TOP, 0)

                    constraintSet.connect(R.id.textPlanExpDate, ConstraintSet.TOP,
                        R.id.textPlanTitle, ConstraintSet.BOTTOM, 0)

                    constraintSet.connect(R.id.textPlanExpDate, ConstraintSet.BOTTOM,
                        R.id.view_benefits_container, ConstraintSet.TOP, 0)

                    constraintSet.connect(R.id.view_benefits_container, ConstraintSet.TOP,
                        R.id.textPlanExpDate, ConstraintSet.BOTTOM, 0)

                    constraintSet.connect(R.id.view_benefits_container, ConstraintSet.BOTTOM,
                        R.id.barrierCardPreview, ConstraintSet.TOP, 0)

                    constraintSet.applyTo(itemPlansBinding.cardViewPlan)
                    // The plural resource is chosen for more than one day and the singular for
                    // exactly one, e.g. "7" uses n_days_free_trail and "1" uses n_day_free_trail.
                    itemPlansBinding.textPlanExpDate.text = bindTrailPeriod(itemView,
                        if(let { plan.trialperioddays?.toInt()?:0 > 1 }) R.string.n_days_free_trail else R.string.n_day_free_trail ,
                        plan.trialperioddays)
                }
                // Unpurchased plans with no trial clear the expiry text so a recycled holder does
                // not keep an old date.
                plan.isPurchased.not() && plan.trialperioddays?.toInt()?:0 <= 0 -> itemPlansBinding.textPlanExpDate.text =
                    ""
            }
        }


        private fun bindSubscription(plan: Plan?) {
            if (plan == null)
                return
            // Any status other than ONTRIAL, CANCELLED or ACTIVE leaves the expiry text as it was.
            when (plan.subscriptionstatus) {
                // The trial end prefers the grace date and falls back to the next billing date
                // when no grace date is set.
                PlanStatus.ONTRIAL -> itemPlansBinding.textPlanExpDate.text =
                    itemView.context.getString(
                        R.string.trial_expire_on,
                         plan.gracedate?.format("dd MMMM yyyy") ?: plan.nextbilling?.format("dd MMMM yyyy")
                    )
                PlanStatus.CANCELLED -> {
                   bindCanceledPlan(plan)
                }
                PlanStatus.ACTIVE -> {
                    bindActivePlan(plan)
                }
                else -> {

                }
            }
        }


        private fun bindActivePlan(plan: Plan?) {
            if (plan == null)
                return
            itemPlansBinding.textPlanExpDate.text =
                when {
                    plan.nextbilling?.let { isPlanNotExpired(it) } == true -> {
                        itemView.context.getString(
                            R.string.renewal_date,
                            plan.nextbilling?.format("dd MMMM yyyy")
                        )
                    }
                    plan.gracedate?.let { isPlanNotExpired(it) } == true -> {
                        itemView.context.getString(
                            R.string.expired_on_grace_period,
                            plan.nextbilling?.format("dd MMMM yyyy"),
                            plan.gracedate?.format("dd MMMM yyyy")
                        )
                    }
                    else -> {
                        itemView.context.getString(
                            R.string.expired_on,
                            plan.nextbilling?.format("dd MMMM yyyy")
                        )
                    }
                }
        }

        private fun bindCanceledPlan(plan: Plan?) {
            if (plan == null)
                return



            itemPlansBinding.textPlanExpDate.text =
                when {
                    plan.nextbilling?.let { isPlanNotExpired(it) } == true -> {
                        itemView.context.getString(
                            R.string.expires_on,
                            plan.nextbilling?.format("dd MMMM yyyy")
                        )
                    }
                    plan.gracedate?.let { isPlanNotExpired(it) } == true -> {
                        itemView.context.getString(
                            R.string.expired_on_grace_period,
                            plan.nextbilling?.format("dd MMMM yyyy"),
                            plan.gracedate?.format("dd MMMM yyyy")
                        )
                    }
                    else -> {
                        itemView.context.getString(
                            R.string.expired_on,
                            plan.nextbilling?.format("dd MMMM yyyy")
                        )
                    }
                }
        }

        private fun bindBenefits(plan: Plan) {
            // Benefit strings come from getPlanBenefits, based on the plan, the configured
            // planBenefits and the current language code.
            val benefits =
                itemView.context?.let { _ ->
                    getPlanBenefits(
                        itemView.context,
                        plan,
                        prefManager.appConfig?.planBenefits,
                        prefManager.languageCode
                    )
                }
            val benefitsSize = benefits!!.size
            if (benefits.isEmpty()) {
                itemPlansBinding.viewBenefitsContainer.hide()
                return
            }
            // The container is cleared before rows are added, because a recycled holder still
            // holds the previous plan's benefit rows.
            itemPlansBinding.viewBenefitsContainer.removeAllViews()
            benefits.forEachIndexed { index, string ->
                if (string.isNullOrEmpty().not() && index < benefitsSize) {
                        // Only non-empty strings get a row. The inflated item_benefit root gets
                        // the text only if it is an AppCompatTextView, and Arabic text is set to
                        // 10 sp.
                        itemPlansBinding.viewBenefitsContainer?.addView(
                            layoutInflater.inflate(R.layout.item_benefit, null)?.apply {
                                (this as? AppCompatTextView)?.text = string
                                if (prefManager.languageCode == "ar") (this as? AppCompatTextView)?.textSize =
                                    10F
                            }
                        )

                }
            }
        }

        private fun bindTag(plan: Plan?) {
            if (plan == null)
                return
            // A null tag leaves the banner and discount views untouched for this plan.
            val planTag = getPlanTag(
                plan,
                prefManager.appConfig?.planTags,
                prefManager.languageCode
            )
            if (planTag != null) {

                itemPlansBinding.textBanner.show()
                itemPlansBinding.frameLayoutBanner.show()
                itemPlansBinding.textBanner.text = planTag
                // The tag first fills both the banner and the discount text; the discount text can
                // be overwritten below when an offer exists.
                itemPlansBinding.textPlanDiscount.text = planTag

                val specialOffers =
                    prefManager.appConfig?.offersNew?.get(plan.planid)
                if(specialOffers?.isNotEmpty() == true) {
                    // The offer entry for the user's country is chosen the same way as in
                    // bindPlanPrice; a missing country entry leaves both discount texts empty.
                    val offersExpired = specialOffers[getUserCountryCode(
                            subscriberData?.subscribercountry,
                            prefManager.countryCode,
                            prefManager.countryCodeWithIP
                        )]
                    itemPlansBinding.textPlanDiscount.visibility = View.VISIBLE
                    itemPlansBinding.textDiscount.visibility = View.VISIBLE

                    itemPlansBinding.textDiscount.text = offersExpired?.get("actualPrice")?.toString() ?: ""

                itemPlansBinding.textPlanDiscount.text = offersExpired?.get("planDiscount")?.toString() ?: ""

                    // The flag is parsed from its string form, so only "true" (case-insensitive)
                    // shows the banner; a missing key becomes "null" and hides it.
                    if (offersExpired?.get("isTagEnabled").toString().toBoolean()) {
                        itemPlansBinding.frameLayoutBanner.show()
                    } else {
                        itemPlansBinding.frameLayoutBanner.hide()
                    }
                    // The gold background is set whenever offers exist, whether or not the banner
                    // ends up visible.
                    itemPlansBinding.frameLayoutBanner.setBackgroundResource(R.drawable.ic_banner_gold)
                }
            }
        }

        private fun bindGatewayIcon(plan: Plan?) {
            if (plan == null)
                return
            // Unsubscribed plans let the shared bindGatewayIcon helper decide each icon from the
            // gateways, payment options and plan id; subscribed plans have their gateway icons
            // hidden.
            if (plan.subscriptionstatus.isNull()) {
                com.melvebex.vlive.android.util.bindGatewayIcon(
                    gatewayList,
                    plan.paymentoptions,
                    plan.planid,
                    itemPlansBinding.groupNonOperator,
                    itemPlansBinding.imageGoogleInApp,
                    itemPlansBinding.imageStc,
                    itemPlansBinding.imageOoredo,
                    itemPlansBinding.imageDuUAE,
                    itemPlansBinding.imageZainKuwait,
                    itemPlansBinding.imageZainKsa,
                    itemPlansBinding.imagEtisalatUae,
                    itemPlansBinding.imagZainJor,
                    itemPlansBinding.imageHuaweiInApp,
                )
            } else if (plan.subscriptionstatus.isNotNull()) {
                itemPlansBinding.groupNonOperator.hide()
                itemPlansBinding.imageGoogleInApp.hide()
                itemPlansBinding.imageStc.hide()
                itemPlansBinding.imageOoredo.hide()
                itemPlansBinding.imageDuUAE.hide()
                itemPlansBinding.imageZainKuwait.hide()
                itemPlansBinding.imageZainKsa.hide()
                itemPlansBinding.imagEtisalatUae.hide()
                itemPlansBinding.imagZainJor.hide()
            }

            // The card icon rules differ by whether subscriber data exists; only the subscriber
            // branch also checks the subscriber's own country.
            if (subscriberData.isNotNull()) {
                // Membership in checkoutRestrictionCountries hides the card icon; a null list
                // never matches, so nothing is restricted then.
                val countryCode = prefManager.appConfig?.checkoutRestrictionCountries?.contains(
                    subscriberData?.subscribercountry ?: ""
                ) == true
                if (countryCode) {
                    itemPlansBinding.imageCard.hide()
                } else {
                    // The first check uses prefManager.countryCode and the second uses
                    // countryCodeWithIP; either match hides the card icon.
                    val countryCodeWithIp = prefManager.appConfig?.checkoutRestrictionCountries?.contains(
                        prefManager.countryCode ?: ""
                    ) == true
                    val countryCodeWithoutIp = prefManager.appConfig?.checkoutRestrictionCountries?.contains(
                        prefManager.countryCodeWithIP ?: ""
                    ) == true
                    if (countryCodeWithIp || countryCodeWithoutIp) {
                        itemPlansBinding.imageCard.hide()
                    } else if ((plan.paymentoptions?.contains("OPERATOR") == false)&& plan.subscriptionstatus.isNull()) {
                        itemPlansBinding.imageCard.show()
                    } else {
                        itemPlansBinding.imageCard.hide()
                    }
                }

                // Payment options are hidden when a configured visibility list misses any of the known countries
                if (prefManager.appConfig?.planVisibilityCountries?.contains(
                        subscriberData?.subscribercountry ?: ""
                    ) == false ||
                    prefManager.appConfig?.planVisibilityCountries?.contains(
                        prefManager.countryCode ?: ""
                    ) == false ||
                    prefManager.appConfig?.planVisibilityCountries?.contains(
                        prefManager.countryCodeWithIP ?: ""
                    ) == false
                ) {
                    itemPlansBinding.imageCard.hide()
                    itemPlansBinding.imagePayPal.hide()
                    itemPlansBinding.groupNonOperator.hide()
                }
            } else {
                // Without a subscriber only the stored and IP country codes are checked, and the
                // card rule ignores the subscription status.
                val countryCodeWithIp = prefManager.appConfig?.checkoutRestrictionCountries?.contains(
                    prefManager.countryCode ?: ""
                ) == true
                val countryCodeWithoutIp = prefManager.appConfig?.checkoutRestrictionCountries?.contains(
                    prefManager.countryCodeWithIP ?: ""
                ) == true
                if (countryCodeWithIp || countryCodeWithoutIp) {
                    itemPlansBinding.imageCard.hide()
                } else if (plan.paymentoptions?.contains("OPERATOR") == false) {
                    itemPlansBinding.imageCard.show()
                } else {
                    itemPlansBinding.imageCard.hide()
                }
                // Without a subscriber only two codes are tested; a null planVisibilityCountries
                // makes each check null rather than false, so nothing is hidden.
                if (prefManager.appConfig?.planVisibilityCountries?.contains(
                        prefManager.countryCode ?: ""
                    ) == false ||
                    prefManager.appConfig?.planVisibilityCountries?.contains(
                        prefManager.countryCodeWithIP ?: ""
                    ) == false
                ) {
                    itemPlansBinding.imageCard.hide()
                    itemPlansBinding.imagePayPal.hide()
                    itemPlansBinding.groupNonOperator.hide()
                }
            }
        }
    }
}
