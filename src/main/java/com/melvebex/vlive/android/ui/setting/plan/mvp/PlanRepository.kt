/*
 * Performs the plans screen's requests using the plan, subscription and payment API handlers, the
 * stored subscriber, the app config, and FirebaseContract for live payment status. Most methods
 * pass the caller's callbacks straight through. A few adapt them: they drop a result, turn a null
 * detail list into an empty one, or convert an error type. Renew, reactivate, cancel and trial
 * calls all end in the subscription handler's create or update call, where the purpose or status
 * name chooses the action. Payment methods whose required arguments are null return at once
 * without calling either callback.
 */
package com.melvebex.vlive.android.ui.setting.plan.mvp

import com.android.billingclient.api.Purchase
import com.api.db.AppDatabase
import com.api.db.PrefManager
import com.api.model.ApiErrorResponse
import com.api.profileType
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
import com.api.model.plan.PlanStatus
import com.api.model.subscriber.Subscriber
import com.api.request.handler.PaymentApiHandler
import com.api.request.handler.PlanApiHandler
import com.api.request.handler.SubscriptionApiHandler
import com.melvebex.api.ApiError
import com.melvebex.vlive.android.firebase.FirebaseContract
import com.melvebex.vlive.android.util.ProfileMode
import javax.inject.Inject

/**
 * FirebaseContract here serves only the payment list and its removal.
 */
class PlanRepository @Inject constructor(
    private val appDatabase: AppDatabase,
    private val planApiHandler: PlanApiHandler,
    private val subscriptionApiHandler: SubscriptionApiHandler,
    private val prefManager: PrefManager,
    private val paymentApiHandler: PaymentApiHandler,
    private val firebaseContract: FirebaseContract
) : PlanContract.Repository {

    override fun cancel() {}

    override fun isLogin(): Boolean = appDatabase.isLoggedIn()

    /**
     * The ids and kids flag are null when no subscriber is stored. Only a "KID" result from
     * profileType selects KID mode; any other result gives NORMAL.
     */
    override fun profileMode(): ProfileMode = appDatabase.subscriber.let {
        if (profileType(it?.subscriberId, it?.profileId, it?.kidsMode) == "KID") ProfileMode.KID else ProfileMode.NORMAL
    }

    override fun fetchGateWays(success: (List<Gateway>) -> Unit, error: (ApiError) -> Unit) {
        paymentApiHandler.fetchGateways(null, success, error)
    }

    /**
     * Empty when no app config is loaded or the config has no planPrice.
     */
    override fun getPlanPriceList(): List<PlanPrice> = prefManager.appConfig?.planPrice ?: emptyList()

    /** A renewal is a new subscription of the plan with the RENEW purpose, for the bill of the subscribed plan. */
    override suspend fun renewPlan(planId: String?, success: suspend () -> Unit, error: suspend (ApiError) -> Unit) {
        // Example: subscribed plans [{planid p1, billid b1}, {planid p2, billid b2}] with planId
        // p2 give billId b2. When no list is stored or no plan matches, a null bill is sent.
        val billId = prefManager.getSubscribedPlan()?.firstOrNull { it?.planid == planId }?.billid
        // The handler's Subscription result is dropped; success only signals completion.
        subscriptionApiHandler.createSubscription(TransactionPurpose.RENEW, planId, null, billId, null, { success() }, error)
    }

    override suspend fun reActivatePlan(planId: String?, success: suspend () -> Unit, error: suspend (ApiError) -> Unit) {
        // Reactivation is a status update to ACTIVE, and the result is dropped as in renewPlan.
        subscriptionApiHandler.updateSubscription(planId, PlanStatus.ACTIVE.name, { success() }, error)
    }

    override suspend fun getSubscribedPlans(
        page: Int,
        params: Map<String, String>?,
        success: suspend (List<Plan>) -> Unit,
        error: suspend (ApiError) -> Unit
    ) {
        // No page size is sent here, unlike the settings repository's call, which uses the
        // config's defaultPageSize.
        subscriptionApiHandler.getSubscribedPlans(page, null, params, success, error)
    }

    /** The plan list, narrowed to the given plan ids and availability ids when there are any. */
    override suspend fun getAllPlans(
        params: Map<String, String>?,
        planList: ArrayList<String>?,
        page: Int?,
        availabilitySet: ArrayList<String>?,
        success: suspend (List<Plan>) -> Unit,
        error: suspend (ApiError) -> Unit
    ) {
        // ToMutableMap copies the caller's params, so adding filters never changes the map that
        // was passed in.
        val query = params?.toMutableMap() ?: mutableMapOf()
        // Example: planList [p1, p2] sets planid to "p1,p2". A null or empty list leaves any
        // planid already in params as it was.
        if (!planList.isNullOrEmpty()) query["planid"] = planList.joinToString(",")
        if (!availabilitySet.isNullOrEmpty()) query["availabilityset"] = availabilitySet.joinToString(",")
        planApiHandler.getAllPlans(query, page, success, error)
    }

    override suspend fun getSubscription(
        page: Int?,
        params: Map<String, String>?,
        success: suspend (List<Plan>) -> Unit,
        error: suspend (ApiError) -> Unit
    ) {
        subscriptionApiHandler.getSubscribedPlans(page, null, params, success, error)
    }

    override suspend fun cancelSubscription(
        planId: String?,
        success: (Success) -> Unit,
        error: (ApiError) -> Unit,
        comment: String?,
        indirectCancellation: Boolean
    ) {
        // Cancellation is a status update to CANCELLED that carries the user's comment.
        subscriptionApiHandler.updateSubscription(planId, PlanStatus.CANCELLED.name, { success(it) }, { error(it) }, comment)
    }

    override suspend fun cancelTrialSubscription(
        planId: String?,
        success: (Success) -> Unit,
        error: (ApiError) -> Unit,
        comment: String?,
        indirectCancellation: Boolean
    ) {
        // A trial is cancelled with the same update as a paid plan.
        subscriptionApiHandler.updateSubscription(planId, PlanStatus.CANCELLED.name, { success(it) }, { error(it) }, comment)
    }

    override suspend fun startTrial(
        transactionPurpose: TransactionPurpose?,
        planId: String?,
        availabilityId: String?,
        success: suspend (Subscription) -> Unit,
        error: suspend (ApiError) -> Unit
    ) {
        // The caller's purpose is passed through as given, and coupon and bill are always null for
        // a trial.
        subscriptionApiHandler.createSubscription(transactionPurpose, planId, null, null, availabilityId, success, error)
    }

    override suspend fun getPlanDetails(planId: String?, success: suspend (List<Plan>) -> Unit, error: suspend (ApiError) -> Unit) {
        // A null detail result reaches success as an empty list.
        planApiHandler.getPlanDetail(planId, { success(it ?: emptyList()) }, error)
    }

    override fun getPaymentList(success: (PaymentStatusMonitor?) -> Unit) {
        firebaseContract.getPaymentList(success)
    }

    override fun removeFirePayment() {
        firebaseContract.removeFirePayment()
    }

    override suspend fun paymentInit(
        gatewayId: String?,
        query: PaymentInitQuery?,
        success: (PaymentInit) -> Unit,
        error: (ApiError) -> Unit
    ) {
        if (gatewayId == null || query == null) return
        // The handler's error is rebuilt as an ApiError from its code and reason, so callers get
        // the same error type as in the other calls.
        paymentApiHandler.paymentInit(gatewayId, query, { success(it) }, { error(ApiError(it.code, it.reason)) })
    }

    override suspend fun getPaymentStatus(paymentId: String?, success: (PaymentStatus) -> Unit, error: (ApiError) -> Unit) {
        // A null paymentId returns before any request and calls neither callback.
        paymentApiHandler.getPaymentStatus(paymentId ?: return, success, error)
    }

    /** The store purchase's token travels as the credential's receipt. */
    override suspend fun confirmInAppPayment(
        url: String?,
        referenceId: String?,
        inAppCredential: InAppCredential?,
        purchase: Purchase?,
        success: (PaymentStatus) -> Unit,
        error: (ApiErrorResponse) -> Unit
    ) {
        // If url, referenceId or the credential is null, nothing is sent and no callback runs.
        if (url == null || referenceId == null || inAppCredential == null) return
        // The receipt is replaced by the purchase token when both exist; otherwise the credential
        // keeps its own receipt. Copy builds a new credential and leaves the caller's one
        // unchanged.
        paymentApiHandler.confirmInAppPayment(
            url, referenceId, inAppCredential.copy(receipt = purchase?.purchaseToken ?: inAppCredential.receipt),
            { success(it) }, { error(it) }
        )
    }

    /**
     * Empty when no config is loaded, as is the cancellation list below.
     */
    override fun getInAppProductList(): Map<String, String> = prefManager.appConfig?.inAppProduct ?: emptyMap()

    override fun getCancellationReasons(): List<Map<String, String>> = prefManager.appConfig?.cancellationReasons ?: emptyList()

    override fun getSubscriber(): Subscriber? = appDatabase.subscriber
}
