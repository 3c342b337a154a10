/*
 * Declares the three-way split of the plans screen. The View renders plans, progress and payment
 * outcomes. The Presenter receives the screen's requests without callbacks and reports results to
 * the View. The Repository performs each request and answers through success and error callbacks.
 * Plan lists, subscriptions and trials use suspend calls with suspend callbacks, while gateway,
 * payment-init, payment-status and Firebase payment calls use plain callbacks. Plan and payment
 * ids are nullable throughout, and PlanRepository decides what a null id does.
 */
package com.melvebex.vlive.android.ui.setting.plan.mvp

import com.android.billingclient.api.Purchase
import com.api.model.ApiErrorResponse
import com.api.model.Success
import com.api.model.config.PlanPrice
import com.api.model.payment.Gateway
import com.api.model.payment.PaymentInit
import com.api.model.payment.PaymentInitQuery
import com.api.model.payment.PaymentStatus
import com.api.model.payment.PaymentStatusMonitor
import com.api.model.payment.Subscription
import com.api.model.payment.TransactionPurpose
import com.api.model.payment.credentials.InAppCredential
import com.api.model.plan.Plan
import com.api.model.subscriber.Subscriber
import com.melvebex.api.ApiError
import com.melvebex.arc.core.mvp.BasePresenter
import com.melvebex.arc.core.mvp.BaseRepository
import com.melvebex.arc.core.mvp.BaseView
import com.melvebex.vlive.android.util.ProfileMode

/**
 * Contract between the plans screen, its presenter and its repository: plans, subscriptions,
 * trials and in-app payments.
 */
interface PlanContract {

    /**
     * Progress and plan-list callbacks are suspend, so they must be called from a coroutine; the
     * success and payment callbacks are plain functions.
     */
    interface View : BaseView {
        fun init(planPrice: List<PlanPrice>, gatewayList: List<Gateway>)
        suspend fun showProgress()
        suspend fun hideProgress()
        /**
         * Its four flags share their names with getSubscribedPlans' parameters, which default to
         * false there.
         */
        suspend fun onSubscribedContentReceive(
            subscribedList: List<Plan>?,
            isFromPaymentPage: Boolean,
            hasRenewOrReActivate: Boolean,
            navigatePaymentScreen: Boolean,
            navigateHomePage: Boolean
        )
        /**
         * Type defaults to "PLANS" when a caller gives none.
         */
        suspend fun bindPlans(planList: List<Plan>?, type: String = "PLANS", hasRenewOrReActivate: Boolean)
        /**
         * This is one of two onError overloads. This suspend one carries the list type and a
         * navigation flag; the plain one below takes only the error.
         */
        suspend fun onError(apiError: ApiError?, type: String, navigatePaymentScreen: Boolean)
        fun onError(error: ApiError)
        fun onSubscriptionCancelled(success: Success)
        fun onCancelTrialSuccess(success: Success)
        fun onTrialSubscriptionSuccess(subscription: Subscription)
        fun onReActivateSuccess()
        fun onRenewSuccess()
        /**
         * Takes ApiErrorResponse rather than ApiError, the same type the repository's
         * confirmInAppPayment reports its errors with.
         */
        fun onConfirmPaymentError(error: ApiErrorResponse)
        fun onInitPaymentSuccess(paymentInit: PaymentInit)
        fun onPaymentStatusReceive(paymentStatus: PaymentStatus)
        fun onInAppBillingSuccess(paymentStatus: PaymentStatus)
        fun callPaymentStatus()
    }

    /**
     * Presenter methods take no callbacks; their outcomes reach the screen through View methods.
     */
    interface Presenter : BasePresenter<View> {
        fun isLogin(): Boolean
        fun profileMode(): ProfileMode
        suspend fun renewPlan(planId: String?)
        suspend fun reActivatePlan(planId: String?)
        /**
         * Called with no arguments, it requests page 1 with no extra params and every flag false.
         */
        suspend fun getSubscribedPlans(
            page: Int = 1,
            additionalParams: Map<String, String>? = null,
            isFromPaymentPage: Boolean = false,
            hasRenewOrReActivate: Boolean = false,
            navigatePaymentScreen: Boolean = false,
            navigateHomePage: Boolean = false
        )
        /**
         * Every filter defaults to null. PlanRepository.getAllPlans adds a filter to the query
         * only when its list is non-empty.
         */
        suspend fun getPlanList(
            additionalParams: Map<String, String>? = null,
            planList: ArrayList<String>? = null,
            page: Int? = null,
            availabilitySet: ArrayList<String>? = null,
            hasRenewOrReActivate: Boolean = false
        )
        suspend fun getSubscription(page: Int?, params: Map<String, String>?)
        suspend fun cancelSubscription(planId: String?, comment: String?, indirectCancellation: Boolean)
        suspend fun cancelTrialPlan(planId: String?, comment: String?, indirectCancellation: Boolean)
        suspend fun startTrial(transactionPurpose: TransactionPurpose?, planId: String?, availabilityId: String?)
        suspend fun getPlanDetails(planId: String?)
        /**
         * The callback may receive null, as the PaymentStatusMonitor? type allows.
         */
        fun getPaymentList(success: (PaymentStatusMonitor?) -> Unit)
        fun removeFirePayment()
        suspend fun paymentInit(gatewayId: String?, query: PaymentInitQuery?)
        suspend fun getPaymentStatus(paymentId: String?)
        /**
         * Purchase is a Play Billing purchase whose token PlanRepository sends as the receipt.
         * When it is null, the credential's own receipt is used.
         */
        suspend fun confirmInAppPayment(url: String?, referenceId: String?, inAppCredential: InAppCredential?, purchase: Purchase?)
        fun getInAppProductList(): Map<String, String>
        fun getCancellationReasons(): List<Map<String, String>>
        fun getSubscriber(): Subscriber?
    }

    /**
     * Results come back through the success and error callbacks.
     */
    interface Repository : BaseRepository<Presenter> {
        fun isLogin(): Boolean
        fun profileMode(): ProfileMode
        /**
         * Gateways, payment init and payment status use non-suspend callbacks.
         */
        fun fetchGateWays(success: (List<Gateway>) -> Unit, error: (ApiError) -> Unit)
        fun getPlanPriceList(): List<PlanPrice>
        /**
         * Success takes no value: the caller learns only that the request succeeded.
         */
        suspend fun renewPlan(planId: String?, success: suspend () -> Unit, error: suspend (ApiError) -> Unit)
        suspend fun reActivatePlan(planId: String?, success: suspend () -> Unit, error: suspend (ApiError) -> Unit)
        /**
         * Page is required here but nullable in getSubscription. PlanRepository sends both to the
         * same subscribed-plans call with no page size.
         */
        suspend fun getSubscribedPlans(page: Int, params: Map<String, String>?, success: suspend (List<Plan>) -> Unit, error: suspend (ApiError) -> Unit)
        suspend fun getAllPlans(
            params: Map<String, String>?,
            planList: ArrayList<String>?,
            page: Int?,
            availabilitySet: ArrayList<String>?,
            success: suspend (List<Plan>) -> Unit,
            error: suspend (ApiError) -> Unit
        )
        suspend fun getSubscription(page: Int?, params: Map<String, String>?, success: suspend (List<Plan>) -> Unit, error: suspend (ApiError) -> Unit)
        /**
         * In these two cancellation signatures the callbacks come before comment and
         * indirectCancellation, whereas in the other members the callbacks come last.
         */
        suspend fun cancelSubscription(planId: String?, success: (Success) -> Unit, error: (ApiError) -> Unit, comment: String?, indirectCancellation: Boolean)
        suspend fun cancelTrialSubscription(planId: String?, success: (Success) -> Unit, error: (ApiError) -> Unit, comment: String?, indirectCancellation: Boolean)
        /**
         * Purpose, plan and availability are all nullable, and a trial takes no coupon or bill.
         */
        suspend fun startTrial(
            transactionPurpose: TransactionPurpose?,
            planId: String?,
            availabilityId: String?,
            success: suspend (Subscription) -> Unit,
            error: suspend (ApiError) -> Unit
        )
        /**
         * A plan's details arrive as a list. PlanRepository turns a null result into an empty
         * list.
         */
        suspend fun getPlanDetails(planId: String?, success: suspend (List<Plan>) -> Unit, error: suspend (ApiError) -> Unit)
        fun getPaymentList(success: (PaymentStatusMonitor?) -> Unit)
        fun removeFirePayment()
        suspend fun paymentInit(gatewayId: String?, query: PaymentInitQuery?, success: (PaymentInit) -> Unit, error: (ApiError) -> Unit)
        suspend fun getPaymentStatus(paymentId: String?, success: (PaymentStatus) -> Unit, error: (ApiError) -> Unit)
        /**
         * Its error type is ApiErrorResponse, matching View.onConfirmPaymentError.
         */
        suspend fun confirmInAppPayment(
            url: String?,
            referenceId: String?,
            inAppCredential: InAppCredential?,
            purchase: Purchase?,
            success: (PaymentStatus) -> Unit,
            error: (ApiErrorResponse) -> Unit
        )
        /**
         * These are read from the app config. PlanRepository returns empty collections when no
         * config is loaded.
         */
        fun getInAppProductList(): Map<String, String>
        fun getCancellationReasons(): List<Map<String, String>>
        fun getSubscriber(): Subscriber?
    }
}
