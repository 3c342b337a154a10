/*
 * Binds a paged list of Plan items into plan cards for a RecyclerView. bindViewHolder hands each
 * row to ViewHolder.bind, which fills the title, description, interval label and price. It then
 * derives the plan's isPurchased flag. On tablets it adds category, tag, trial, benefits, original
 * price and gateway icons, and it finishes with the expiry and status text. The constructor's
 * planPrice, prefManager, gatewayList and layoutInflater are shared by every holder. isPurchased
 * must be set before the tablet and expiry steps, because both read it.
 */
package com.melvebex.vlive.android.ui.setting.plan.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.api.db.PrefManager
import com.api.model.config.PlanPrice
import com.api.model.payment.Gateway
import com.api.model.plan.Plan
import com.api.model.plan.PlanInterval
import com.api.model.plan.PlanStatus
import com.melvebex.core.extensions.format
import com.melvebex.core.extensions.isNotNull
import com.melvebex.core.extensions.isNull
import com.melvebex.core.extensions.isTablet
import com.melvebex.vlive.android.R
import com.melvebex.vlive.android.databinding.ItemPlansBinding
import com.melvebex.vlive.android.util.bindGatewayIcon
import com.melvebex.vlive.android.util.bindRenewOrReActive
import com.melvebex.vlive.android.util.formatPlanAmountWithCurrency
import com.melvebex.vlive.android.util.formatPlanAmountWithCurrencyCode
import com.melvebex.vlive.android.util.getPlanBenefits
import com.melvebex.vlive.android.util.getPlanTag
import com.melvebex.vlive.android.util.isInr
import com.melvebex.vlive.android.util.isPlanNotExpired
import com.melvebex.vlive.android.util.hide
import com.melvebex.vlive.android.util.inVisible
import com.melvebex.vlive.android.util.show
import com.melvebex.widget.PagedRecyclerViewAdapter

/**
 * Every constructor argument is optional, and the backing list starts empty. With planPrice null
 * no original price is bound, with gatewayList null the gateway icons are skipped, and with
 * prefManager null the benefit and tag lookups receive null config and language.
 */
class PlanSettingsAdapter(
    private var fromMenu: Boolean = false,
    var layoutInflater: LayoutInflater? = null,
    private val planPrice: List<PlanPrice>? = null,
    val prefManager: PrefManager? = null,
    val gatewayList: List<Gateway>? = null
) :
    PagedRecyclerViewAdapter<Plan, PlanSettingsAdapter.ViewHolder>(
        list = ArrayList()
    ) {

    /**
     * The position argument is not passed on, because the holder looks up its own item from
     * adapterPosition.
     */
    override fun bindViewHolder(position: Int, holder: ViewHolder) {
        holder.bind()
    }

    /**
     * The row is inflated with attachToRoot false, because RecyclerView attaches the item view
     * itself.
     */
    override fun initViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemPlansBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    inner class ViewHolder(val itemPlansBinding: ItemPlansBinding) :
        RecyclerView.ViewHolder(itemPlansBinding.root) {

        fun bind() {
            // This skips binding when the holder is detached from a position, such as during
            // removal animations.
            if (adapterPosition != RecyclerView.NO_POSITION) {
                val item = getItem(adapterPosition)
                // getItem can return null, so each following step guards against a null item and
                // leaves the views untouched or empty.
                itemPlansBinding.textPlanTitle.text = item?.planname
                itemPlansBinding.textPlanDescription.text = item?.description ?: ""
                if (itemPlansBinding.textPlanDescription.text.isEmpty()) {
                    itemPlansBinding.textPlanDescription.hide()
                }
                // The interval enum name gets "LY" appended, so MONTH becomes "MONTHLY" and
                // QUARTER becomes "QUARTERLY". A null interval gives empty text, and the view is
                // then hidden.
                itemPlansBinding.textPlanType.text =
                    if (item?.planinterval?.name.isNotNull()) item?.planinterval?.name + "LY" else ""
                if (itemPlansBinding.textPlanType.text.isEmpty()) {
                    itemPlansBinding.textPlanType.hide()
                }

                bindPlanPrice(item)
                // A plan counts as purchased whenever it has any subscription status.
                // bindTrailPeriod and bindExpiry both depend on this flag, so it must be set
                // first.
                if (item != null) item.isPurchased = item.subscriptionstatus.isNotNull()
                // Only tablet layouts get the extra details; phone rows stop after the price and
                // expiry.
                if (itemPlansBinding.root.context.isTablet()) if (item != null) bindTabView(item)
                if (item != null) bindExpiry(item)

            }
        }

        /**
         * The amount is converted to a Double and formatted with the currency code and interval.
         * The separate interval view is shown only for QUARTER plans and hidden for every other
         * interval.
         */
        private fun bindPlanPrice(plan: Plan?) {
            if (plan == null) return
            itemPlansBinding.textPlanActualAmount.text =
                itemView.context.formatPlanAmountWithCurrencyCode(
                    plan.amount?.toDouble(), plan.currency, plan.planinterval
                )
            if (plan.planinterval == PlanInterval.QUARTER) itemPlansBinding.textPlanInterval?.show()
            else itemPlansBinding.textPlanInterval?.hide()
        }

        /**
         * Inside run, the call with the list of views resolves to the top-level util function, not
         * to this one-argument method. For a plan without a subscription, the util picks icons
         * from gatewayList and the plan's paymentoptions. For a subscribed plan the listed icons
         * are made invisible, so they keep their layout space.
         */
        private fun bindGatewayIcon(plan: Plan?) {
            if (plan == null) return
            if (plan.subscriptionstatus.isNull()) itemPlansBinding.run {
                bindGatewayIcon(
                    gatewayList,
                    plan.paymentoptions,
                    plan.planid,
                    groupNonOperator,
                    imageGoogleInApp,
                    imageStc,
                    imageOoredo,
                    imageDuUAE,
                    imageZainKuwait,
                    imageZainKsa,
                    imagEtisalatUae,
                    imagZainJor,
                    imageHuaweiInApp
                )
            }
            else if (plan.subscriptionstatus.isNotNull())
                itemPlansBinding.run {
                    groupNonOperator.inVisible(); imageGoogleInApp.inVisible(); imageStc.inVisible(); imageOoredo.inVisible(); imageDuUAE.inVisible(); imageZainKuwait.inVisible(); imageZainKsa.inVisible(); imagEtisalatUae.inVisible(); imagZainJor.inVisible()
                }
        }

        /**
         * The button is made visible, tagged "subscribe_now" and enabled only when renewType is
         * exactly "MANUAL"; a null button makes this a no-op.
         */
        private fun makeSubscribe(button: Button?, renewType: String?) {
            button?.run {
                visibility = View.VISIBLE
                tag = "subscribe_now"
                text = context.getString(R.string.subscribe_now)
                isEnabled = renewType == "MANUAL"
            }
        }

        /**
         * The button is made visible with the subscribe text but tagged "cancel_plan_try", so the
         * tag, not the text, tells it apart.
         */
        private fun cancelTrial(button: Button?) {
            button?.run {
                visibility = View.VISIBLE
                tag = "cancel_plan_try"
                text = context.getString(R.string.subscribe_now)
            }
        }

        /**
         * The button is removed from layout and its tag is reset to null.
         */
        private fun clear(button: Button?) {
            button?.run {
                visibility = View.GONE; tag = null
            }
        }


        /**
         * Benefits come from getPlanBenefits using the app config and language code. When the list
         * is non-empty, the container is cleared before rows are added, so rebinding a recycled
         * holder does not stack rows. Blank entries are skipped. Each row is inflated from
         * item_benefit without a parent, and its text is set only if the root is a TextView. A
         * null or empty list hides the container.
         */
        private fun bindBenefits(plan: Plan) {

            val planBenefits = itemView.context?.let {
                getPlanBenefits(
                    it, plan, prefManager?.appConfig?.planBenefits, prefManager?.languageCode
                )
            }
            if (planBenefits.isNullOrEmpty().not()) {
                itemPlansBinding.viewBenefitsContainer.removeAllViews()
                planBenefits?.forEach { benefit ->
                    if (benefit.isNullOrEmpty().not()) {
                        itemPlansBinding.viewBenefitsContainer.addView(layoutInflater?.inflate(
                            R.layout.item_benefit, null
                        )?.apply { (this as? TextView)?.text = benefit })
                    }
                }
            } else itemPlansBinding.viewBenefitsContainer.hide()
        }

        /**
         * Purchased plans go on to the subscription date and status text.
         */
        private fun bindExpiry(plan: Plan?) {
            if (plan == null) return
            when {
                plan.isPurchased -> bindSubscription(plan)
                plan.planStatus == PlanStatus.ACTIVE -> plan.isPurchased
            }
        }

        /**
         * Runs only when paymentoptions is known and lacks "OPERATOR", and it passes the context
         * and plan to bindRenewOrReActive. A null paymentoptions skips the call.
         */
        private fun bindReactiveOrRenewView(plan: Plan?) {
            if (plan == null) return
            if (plan.paymentoptions?.contains("OPERATOR") == false) when {
                bindRenewOrReActive(
                    itemView.context, plan
                ) == itemView.context.getString(
                    R.string.reactive
                ) -> Unit
            }
        }

        /**
         * The message is chosen in order. If nextbilling is not expired, the renewal date is
         * shown. Otherwise, if gracedate is not expired, the grace message carries both dates.
         * Otherwise the expired message is used. A null nextbilling makes the first check false
         * and falls through. Dates use the "dd MMMM yyyy" pattern.
         */
        private fun bindSubscription(plan: Plan?) {
            if (plan == null) return
            val expDate: String =
                if (plan.nextbilling?.let { isPlanNotExpired(it) } == true) itemView.context.getString(
                    R.string.renewal_date, plan.nextbilling?.format("dd MMMM yyyy")
                )
                else if (plan.gracedate?.let { isPlanNotExpired(it) } == true) itemView.context.getString(
                    R.string.expired_on_grace_period,
                    plan.nextbilling?.format("dd MMMM yyyy"),
                    plan.gracedate?.format("dd MMMM yyyy")
                )
                else itemView.context.getString(
                    R.string.expired_on, plan.nextbilling?.format("dd MMMM yyyy")
                )
            bindButtonTextData(plan, expDate)
        }

        /**
         * Only ACTIVE explicitly shows the date view. The other statuses just set text, with
         * PENDING, NEW and SUSPENDED as literal strings, and any other status leaves the text
         * unchanged.
         */
        private fun bindButtonTextData(plan: Plan, expDate: String) {

            when (plan.subscriptionstatus) {
                PlanStatus.ACTIVE -> itemPlansBinding.run {
                    textPlanExpDate.text = expDate
                    textPlanExpDate.show()
                }
                PlanStatus.CANCELLED -> itemPlansBinding.run {
                    textPlanExpDate.text = expDate
                    bindReactiveOrRenewView(plan)
                }
                PlanStatus.ONTRIAL -> itemPlansBinding.run {
                    textPlanExpDate.text = itemView.context.getString(
                        R.string.trial_expire_on, plan.nextbilling?.format("dd MMMM yyyy")
                    )
                }
                PlanStatus.PENDING -> itemPlansBinding.run {
                    textPlanExpDate.text = "PENDING"
                }
                PlanStatus.NEW -> itemPlansBinding.run {
                    textPlanExpDate.text = "NEW"
                }
                PlanStatus.SUSPENDED -> itemPlansBinding.run {
                    textPlanExpDate.text = "SUSPENDED"
                }
                else -> Unit
            }
        }

        /**
         * Colours the expiry text with the link colour as a side effect. run yields the last
         * expression, so the caller gets the formatted trial string and assigns it.
         */
        private fun bindTrailPeriod(
            view: View, stringRes: Int, trialPeriodDays: String?
        ): String =
            itemPlansBinding.textPlanExpDate.run {
                setTextColor(
                    ContextCompat.getColor(view.context, R.color.c_p_text_link_1)
                ); view.context.getString(
                    stringRes, trialPeriodDays
                )
            }

        /**
         * The category falls back from planCategory's name to objectlist to empty, which hides the
         * view. The original-price view is hidden before the lookup, and gateway icons are bound
         * only when gatewayList is present.
         */
        private fun bindTabView(plan: Plan?) {

            if (plan == null) return
            with(itemPlansBinding) {
                textContentType.text = plan.planCategory?.name ?: plan.objectlist ?: ""
                if (textContentType.text.isEmpty()) textContentType.hide()
            }; bindTag(plan); bindTrailPeriod(plan); bindBenefits(plan)
            // The original price is bound only when planPrice has an entry with this plan's id.
            // The first match is used; without one the original-price view stays hidden.
            itemPlansBinding.textPlanDiscountAmount.hide()
            planPrice?.firstOrNull { it.planId == plan.planid }?.run {
                bindOriginalPrice(this, plan)
            }; if (gatewayList.isNotNull()) bindGatewayIcon(plan)
        }

        private fun bindTrailPeriod(plan: Plan?) {
            if (plan == null) return

            // Elvis binds tighter than the comparison, so a null period counts as 0. The trial is
            // shown only for unpurchased plans with a positive period. For example, a period of 1
            // picks n_day_free_trail and 7 picks n_days_free_trail.
            if ((plan.trialperioddays?.toInt() ?: 0 > 0) && plan.isPurchased.not()) {
                plan.paymentoptions?.contains("OPERATOR")
                toggleViewPosition()
                itemPlansBinding.textPlanExpDate.text = bindTrailPeriod(
                    itemView,
                    if ((plan.trialperioddays?.toInt() ?: 0 > 1)) R.string.n_days_free_trail
                    else R.string.n_day_free_trail, plan.trialperioddays
                )
            }
        }

        /**
         * The card's current constraints are cloned, and the expiry text is attached under the
         * title with a 10 pixel margin. It is then chained to the benefits container in both
         * directions, and the result is applied back to the card.
         */
        private fun toggleViewPosition() {
            with(ConstraintSet().apply {
                clone(itemPlansBinding.cardViewPlan)
                connect(R.id.textPlanExpDate, ConstraintSet.TOP, R.id.textPlanTitle, ConstraintSet.BOTTOM, 10)
                connect(R.id.textPlanExpDate, ConstraintSet.BOTTOM, R.id.view_benefits_container, ConstraintSet.TOP, 0.toInt())
                connect(R.id.view_benefits_container, ConstraintSet.TOP, R.id.textPlanExpDate, ConstraintSet.BOTTOM, 0.toInt())
            }) {
                applyTo(itemPlansBinding.cardViewPlan)
            }
        }

        /**
         * The banner and its frame are shown only when a tag is found; a null tag leaves their
         * visibility as it was.
         */
        private fun bindTag(plan: Plan?) {
            if (plan == null) return
            val planTag = getPlanTag(
                plan, prefManager?.appConfig?.planTags, prefManager?.languageCode
            )
            if (planTag != null) {
                itemPlansBinding.textBanner.show()
                itemPlansBinding.frameLayoutBanner.show()
                itemPlansBinding.textBanner.text = planTag
            }
        }

        /**
         * Uses the first original price whose currency equals the plan's. INR prices show the
         * rupee symbol and other currencies show their code, and the view is revealed only when
         * the price string is non-empty.
         */
        private fun bindOriginalPrice(planPrice: PlanPrice, plan: Plan) {
            planPrice.originalPrice?.firstOrNull { it.currency == plan.currency }?.run {
                itemPlansBinding.textPlanDiscountAmount.text = itemView.context.formatPlanAmountWithCurrency(
                    price?.toDouble(),
                    if (itemView.context.isInr(currency)) itemView.context?.getString(R.string.rupee_symbol)
                        ?: "" else currency ?: ""
                )
                if (price.isNullOrEmpty()
                        .not()
                ) itemPlansBinding.textPlanDiscountAmount.show()
            }
        }
    }

    /**
     * Holds the callback given to setOnPlanClickListener; it stays null until that setter is
     * called.
     */
    private var onPlanClickListener: ((Plan, String) -> Unit)? = null

    fun setOnPlanClickListener(onPlanClickListener: (Plan, String) -> Unit) {
        this.onPlanClickListener = onPlanClickListener
    }
}
