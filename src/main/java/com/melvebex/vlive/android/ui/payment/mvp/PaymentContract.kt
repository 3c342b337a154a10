/*
 * Declares the payment screen's contract as three nested interfaces: a Presenter bound to the
 * View, a Repository bound to the Presenter, and the View itself. Most Presenter methods reappear
 * in the Repository with the same leading parameters, and the Repository versions add success and
 * error callbacks where the Presenter versions have none. The View's methods accept the same
 * result types those callbacks carry, such as PaymentStatus, PurchaseInfo, Subscription,
 * PaymentInit, ApiError and ApiErrorResponse.
 */
package com.melvebex.vlive.android.ui.payment.mvp

import com.android.billingclient.api.Purchase
import com.api.model.ApiErrorResponse
import com.api.model.Success
import com.api.model.config.Messages
import com.api.model.payment.Gateway
import com.api.model.payment.PaymentInit
import com.api.model.payment.PaymentInitQuery
import com.api.model.payment.PaymentMethods
import com.api.model.payment.PaymentStatus
import com.api.model.payment.PaymentStatusMonitor
import com.api.model.payment.PurchaseInfo
import com.api.model.payment.ReferenceData
import com.api.model.payment.Subscription
import com.api.model.payment.TransactionPurpose
import com.api.model.payment.credentials.InAppCredential
import com.api.model.plan.Plan
import com.api.model.subscriber.Subscriber
import com.huawei.hms.iap.entity.PurchaseResultInfo
import com.melvebex.api.ApiError
import com.melvebex.arc.core.mvp.BasePresenter
import com.melvebex.arc.core.mvp.BaseRepository
import com.melvebex.arc.core.mvp.BaseView
import com.melvebex.vlive.android.ui.payment.gateway.GWProvider

interface PaymentContract {

    interface Presenter : BasePresenter<View> {
        fun fetchAppLanguage(): String
        /**
         * The result arrives through the callback rather than a return value, and the Repository
         * version has the identical signature.
         */
        fun getPaymentList(success : ((PaymentStatusMonitor) -> Unit))
        fun getHauweiProductList(): Map<String, String>
        fun getInAppProductList(): Map<String, String>
        fun getMessages(): Messages
        fun hasCouponEnable(): Boolean
        fun couponAppliedMessage(): String
        fun getSelectedDeviceLanguage(): String
        /**
         * Nullable Boolean, so callers must handle three states (true, false, null), not just two;
         * getPgEnvironment below has the same shape.
         */
        fun duUaeEnabled(): Boolean?
        fun getPgEnvironment(): Boolean?
        fun createFirePayment(inAppCredential : InAppCredential, state: String, transactionMode: String, pgProvider: String)
        fun removeFirePayment()
        fun updateFirePayment(state: String, orderid: String)
        fun callGatewayListing(planid: String)
        /**
         * Defaults to page 1 with isFromPlan false; the Repository counterpart has no defaults and
         * no isFromPlan parameter.
         */
        suspend fun getSubscribedPlans(page: Int = 1, additionalParams: Map<String, String>, isFromPlan : Boolean = false)
        fun getSubscriber(): Subscriber?

        suspend fun getPaymentStatus(paymentId: String, errorCheck: Boolean = false)
        /**
         * Overload that looks a status up by reference id and GWProvider instead; referenceData
         * may be null.
         */
        suspend fun getPaymentStatus(referenceId: String, gwProvider: GWProvider, referenceData: ReferenceData?)
        suspend fun paymentInit(gatewayId: String, query: PaymentInitQuery)
        suspend fun updateTelcoPaymentStatus(code: String, gatewayId: String)

        suspend fun createPurchase(objectId: String, availability: String, priceClassId: String, couponId: String)
        /**
         * isApplyCoupon exists only on the Presenter side, and onPreCheckPurchaseSuccess and
         * onPreCheckSuccess receive a flag of the same name.
         */
        suspend fun preCheckPurchase(objectId: String, availability: String, priceClassId: String, couponId: String, isApplyCoupon: Boolean)
        suspend fun createSubscription (transPurpose: TransactionPurpose, planId: String, couponId: String, billId: String, availabilityId: String)
        /**
         * couponId and billId are nullable and default to null, unlike createSubscription, which
         * requires all of them.
         */
        suspend fun preCheckSubscription(transPurpose: TransactionPurpose, planId: String, couponId: String? = null, billId: String? = null, isApplyCoupon: Boolean)
        /**
         * Not suspending, and purchase may be null.
         */
        fun createGoogleInApp(inAppCredential: InAppCredential, transactionMode: String, state: String, purchase: Purchase?)
        /**
         * Requires both a billing-library Purchase and a Huawei PurchaseResultInfo, both non-null.
         */
        suspend fun confirmInAppPayment(url : String, referenceId: String, inAppCredential : InAppCredential, purchase: Purchase, purchaseResultInfo: PurchaseResultInfo)
        suspend fun getPurchaseList()

    }

    interface Repository : BaseRepository<Presenter> {
        fun fetchAppLanguage(): String
        fun getPaymentList(success : ((PaymentStatusMonitor) -> Unit))
        fun getHauweiProductList(): Map<String, String>
        fun getInAppProductList(): Map<String, String>
        fun getMessages(): Messages
        fun hasCouponEnable(): Boolean
        fun couponAppliedMessage(): String
        fun getSelectedDeviceLanguage(): String
        fun duUaeEnabled(): Boolean?
        fun getPgEnvironment(): Boolean?
        fun createFirePayment(inAppCredential : InAppCredential, state: String, transactionMode: String, pgProvider: String)
        fun removeFirePayment()
        fun updateFirePayment(state: String, orderid: String)

        /**
         * Only the Repository declares provider and gateway fetching, and their result types match
         * the first two parameters of View.init.
         */
        fun getPaymentProviders(success: (PaymentMethods) -> Unit, error: (ApiError) -> Unit)
        fun fetchGateWays(planId : String, success: (List<Gateway>) -> Unit, error: (ApiError) -> Unit)
        fun getSubscriber(): Subscriber?

        suspend fun getSubscribedPlans(page: Int, additionalParams: Map<String, String>, success: suspend (plans: List<Plan>) -> Unit, error: suspend (ApiError) -> Unit)
        suspend fun getPaymentStatus(paymentId: String, success: (PaymentStatus) -> Unit, error: (ApiError) -> Unit)
        suspend fun getPaymentStatus(referenceId: String, gwProvider: GWProvider, referenceData: ReferenceData?, success: (PaymentStatus) -> Unit, error: (ApiError) -> Unit)
        /**
         * Errors here use ApiErrorResponse rather than ApiError, matching View.onPaymentInitError.
         */
        suspend fun paymentInit(gatewayId: String, query: PaymentInitQuery, success: suspend (PaymentInit) -> Unit, error: suspend (ApiErrorResponse) -> Unit)
        suspend fun updateTelcoPaymentStatus(code: String, gatewayId: String, success: (Success) -> Unit, error: (ApiError) -> Unit)

        suspend fun createPurchase(objectId: String, availability: String, priceClassId: String, couponId: String, success: suspend (PurchaseInfo) -> Unit, error: suspend (ApiError) -> Unit)
        suspend fun preCheckPurchase(objectId: String, availability: String, priceClassId: String, couponId: String, success: suspend (PurchaseInfo) -> Unit, error: suspend (ApiError) -> Unit)
        /**
         * The error callback is named apiError here but error everywhere else, which matters for
         * callers using named arguments.
         */
        suspend fun createSubscription (transPurpose: TransactionPurpose, planId: String, couponId: String, billId: String, availabilityId: String, success: suspend (Subscription) -> Unit, apiError: suspend (ApiError) -> Unit)
        suspend fun preCheckSubscription(transPurpose: TransactionPurpose, planId: String, couponId: String? = null, billId: String? = null, success: suspend (Subscription) -> Unit, error: suspend (ApiError) -> Unit)
        fun createGoogleInApp(inAppCredential: InAppCredential, transactionMode: String, state: String, purchase: Purchase?)
        suspend fun confirmInAppPayment(url : String, referenceId: String, inAppCredential : InAppCredential, purchase: Purchase, purchaseResultInfo: PurchaseResultInfo, success: suspend (PaymentStatus) -> Unit, error: suspend (ApiErrorResponse) -> Unit)
        suspend fun getPurchaseList()
    }

    interface View : BaseView {
        fun init(paymentMethods: PaymentMethods, gateways: List<Gateway>, ignoreApplyCoupon: Boolean = false)
        /**
         * With two onError overloads, onError(e, true) resolves to this one because it needs no
         * default values, while onError(e) can only match the overload below.
         */
        fun onError(error: ApiError, fromInit: Boolean)
        fun onError(error: ApiError, errorCheck: Boolean = false, checkInAppAgain: Boolean = false)
        fun onPaymentInitError(error: ApiErrorResponse)
        fun onInitPaymentSuccess(paymentInit: PaymentInit)
        /**
         * isApplyCoupon defaults to false in both progress methods.
         */
        fun showProgress(isApplyCoupon: Boolean = false)
        fun dismissProgress(isApplyCoupon: Boolean = false)
        fun callPaymentStatus()
        fun onPaymentStatusReceive(paymentStatus: PaymentStatus)

        fun subscribedPlanError(error: ApiError)
        fun subscribedPlanSuccess(plans: List<Plan>)
        fun onConfirmPaymentError(error: ApiErrorResponse)
        /**
         * Takes the same PaymentStatus type that confirmInAppPayment's success callback delivers.
         */
        fun onInAppBillingSuccess(paymentStatus: PaymentStatus)
        fun onPurchaseCreated(purchaseInfo: PurchaseInfo)
        fun onPreCheckPurchaseSuccess(purchaseInfo: PurchaseInfo, isApplyCoupon : Boolean)
        fun onPreCheckSuccess(subscription: Subscription, transactionPurpose: TransactionPurpose, isApplyCoupon : Boolean)
        fun onSubscriptionCreated(subscription: Subscription)
    }
}
