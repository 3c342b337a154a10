/*
 * Backs the payment presenter. Language, product maps, messages and feature flags come from the
 * app config stored in PrefManager, and the subscriber comes from AppDatabase. The Firebase
 * payment record goes through FirebaseContract. Each server call is handed to the payment,
 * subscription, purchase or availability API handler with its callbacks passed through. Most
 * optional string arguments are turned from empty to null before they reach a handler.
 */
package com.melvebex.vlive.android.ui.payment.mvp

import com.android.billingclient.api.Purchase
import com.api.db.AppDatabase
import com.api.db.PrefManager
import com.api.db.UserAvailabilityCheck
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
import com.api.request.handler.AvailabilityApiHandler
import com.api.request.handler.PaymentApiHandler
import com.api.request.handler.PurchaseApiHandler
import com.api.request.handler.SubscriptionApiHandler
import com.huawei.hms.iap.entity.PurchaseResultInfo
import com.melvebex.api.ApiError
import com.melvebex.vlive.android.firebase.FirebaseContract
import com.melvebex.vlive.android.ui.payment.gateway.GWProvider
import javax.inject.Inject

class PaymentRepository @Inject constructor(
    private val paymentApiHandler: PaymentApiHandler,
    private val prefManager: PrefManager,
    private val subscriptionApiHandler: SubscriptionApiHandler,
    private val availabilityApiHandler: AvailabilityApiHandler,
    private val purchaseApiHandler: PurchaseApiHandler,
    private val appDatabase: AppDatabase,
    private val firebaseContract: FirebaseContract,
    private val userAvailability: UserAvailabilityCheck
) : PaymentContract.Repository {

    /**
     * Nothing to cancel: this class keeps no request state.
     */
    override fun cancel() {}

    override fun fetchAppLanguage(): String = prefManager.getAppLanguage()

    override fun getPaymentList(success: (PaymentStatusMonitor) -> Unit) {
        firebaseContract.getPaymentList(success)
    }

    /**
     * A missing config or map gives an empty map, so callers never receive null.
     */
    override fun getHauweiProductList(): Map<String, String> = prefManager.appConfig?.hauweiiapproducts ?: emptyMap()

    override fun getInAppProductList(): Map<String, String> = prefManager.appConfig?.inAppProduct ?: emptyMap()

    /**
     * Picks messages for the current language code, falls back to the "default" entry, then to an
     * empty Messages() when the config or both entries are missing. For example, code "ar" with
     * only "en" and "default" keys returns the "default" entry.
     */
    override fun getMessages(): Messages =
        prefManager.appConfig?.messagesList?.let { it[prefManager.getLanguageCode()] ?: it["default"] } ?: Messages()

    /**
     * A missing config or flag counts as disabled.
     */
    override fun hasCouponEnable(): Boolean = prefManager.appConfig?.featureEnabled?.hasCouponEnabled == true

    /**
     * Fixed English text, not taken from the config messages.
     */
    override fun couponAppliedMessage(): String = "Coupon applied"

    override fun getSelectedDeviceLanguage(): String = prefManager.getLanguageCode()

    /**
     * Null when the config or its feature flags are missing; callers decide what null means.
     */
    override fun duUaeEnabled(): Boolean? = prefManager.appConfig?.featureEnabled?.duUaeEnabled

    /**
     * This is the same sandbox flag that CheckoutRepository reads.
     */
    override fun getPgEnvironment(): Boolean? = prefManager.appConfig?.featureEnabled?.checkoutPgEnvSandbox

    override fun createFirePayment(inAppCredential: InAppCredential, state: String, transactionMode: String, pgProvider: String) {
        firebaseContract.createFirePayment(inAppCredential, state, transactionMode, pgProvider)
    }

    override fun removeFirePayment() {
        firebaseContract.removeFirePayment()
    }

    override fun updateFirePayment(state: String, orderid: String) {
        firebaseContract.updateFirePayment(state, orderid)
    }

    /** The payment methods the config offers (the first set). */
    override fun getPaymentProviders(success: (PaymentMethods) -> Unit, error: (ApiError) -> Unit) {
        // No request is made. success runs at once, on the caller's thread, with the first
        // configured payment method set, or with an empty PaymentMethods when there is none.
        success(prefManager.appConfig?.paymentMethods?.firstOrNull() ?: PaymentMethods(emptyList()))
    }

    override fun fetchGateWays(planId: String, success: (List<Gateway>) -> Unit, error: (ApiError) -> Unit) {
        // An empty planId is sent to the handler as null.
        paymentApiHandler.fetchGateways(planId.ifEmpty { null }, success, error)
    }

    override fun getSubscriber(): Subscriber? = appDatabase.subscriber

    override suspend fun getSubscribedPlans(
        page: Int,
        additionalParams: Map<String, String>,
        success: suspend (plans: List<Plan>) -> Unit,
        error: suspend (ApiError) -> Unit
    ) {
        // Page and extra parameters pass through; the handler's second argument is always null
        // here.
        subscriptionApiHandler.getSubscribedPlans(page, null, additionalParams, success, error)
    }

    /**
     * Looks up the status by payment id alone; the overload below uses a gateway reference and a
     * provider name.
     */
    override suspend fun getPaymentStatus(paymentId: String, success: (PaymentStatus) -> Unit, error: (ApiError) -> Unit) {
        paymentApiHandler.getPaymentStatus(paymentId, success, error)
    }

    override suspend fun getPaymentStatus(
        referenceId: String,
        gwProvider: GWProvider,
        referenceData: ReferenceData?,
        success: (PaymentStatus) -> Unit,
        error: (ApiError) -> Unit
    ) {
        // The provider goes as its enum name, so GWProvider.PAYPAL is sent as "PAYPAL".
        paymentApiHandler.getPaymentStatus(referenceId, gwProvider.name, referenceData, success, error)
    }

    override suspend fun paymentInit(
        gatewayId: String,
        query: PaymentInitQuery,
        success: suspend (PaymentInit) -> Unit,
        error: suspend (ApiErrorResponse) -> Unit
    ) {
        paymentApiHandler.paymentInit(gatewayId, query, success, error)
    }

    override suspend fun updateTelcoPaymentStatus(code: String, gatewayId: String, success: (Success) -> Unit, error: (ApiError) -> Unit) {
        paymentApiHandler.updateTelcoPaymentStatus(code, gatewayId, success, error)
    }

    override suspend fun createPurchase(
        objectId: String,
        availability: String,
        priceClassId: String,
        couponId: String,
        success: suspend (PurchaseInfo) -> Unit,
        error: suspend (ApiError) -> Unit
    ) {
        // An empty priceClassId or couponId becomes null, so leaving one blank sends the same as
        // leaving it out.
        purchaseApiHandler.create(objectId, availability, priceClassId.ifEmpty { null }, couponId.ifEmpty { null }, success, error)
    }

    override suspend fun preCheckPurchase(
        objectId: String,
        availability: String,
        priceClassId: String,
        couponId: String,
        success: suspend (PurchaseInfo) -> Unit,
        error: suspend (ApiError) -> Unit
    ) {
        // Uses the same empty-to-null conversion as create, so a pre-check and the purchase that
        // follows send matching arguments.
        purchaseApiHandler.preCheck(objectId, availability, priceClassId.ifEmpty { null }, couponId.ifEmpty { null }, success, error)
    }

    override suspend fun createSubscription(
        transPurpose: TransactionPurpose,
        planId: String,
        couponId: String,
        billId: String,
        availabilityId: String,
        success: suspend (Subscription) -> Unit,
        apiError: suspend (ApiError) -> Unit
    ) {
        // An empty couponId, billId or availabilityId becomes null; transPurpose and planId go as
        // given.
        subscriptionApiHandler.createSubscription(
            transPurpose, planId, couponId.ifEmpty { null }, billId.ifEmpty { null }, availabilityId.ifEmpty { null },
            success, apiError
        )
    }

    override suspend fun preCheckSubscription(
        transPurpose: TransactionPurpose,
        planId: String,
        couponId: String?,
        billId: String?,
        success: suspend (Subscription) -> Unit,
        error: suspend (ApiError) -> Unit
    ) {
        // couponId and billId are already nullable and pass through unchanged.
        subscriptionApiHandler.preCheckSubscription(transPurpose, planId, couponId, billId, success, error)
    }

    override fun createGoogleInApp(inAppCredential: InAppCredential, transactionMode: String, state: String, purchase: Purchase?) {
        // Only writes the Firebase payment record, with "GOOGLE" as the provider when the
        // credential's gwprovider is null.
        createFirePayment(inAppCredential, state, transactionMode, inAppCredential.gwprovider ?: "GOOGLE")
    }

    /** The store purchase's token (Huawei: its purchase data) travels as the credential's receipt. */
    override suspend fun confirmInAppPayment(
        url: String,
        referenceId: String,
        inAppCredential: InAppCredential,
        purchase: Purchase,
        purchaseResultInfo: PurchaseResultInfo,
        success: suspend (PaymentStatus) -> Unit,
        error: suspend (ApiErrorResponse) -> Unit
    ) {
        val receipt = purchaseResultInfo.inAppPurchaseData ?: purchase.purchaseToken
        // copy leaves the caller's credential untouched and sends a new one with only the receipt
        // replaced.
        paymentApiHandler.confirmInAppPayment(url, referenceId, inAppCredential.copy(receipt = receipt), success, error)
    }

    override suspend fun getPurchaseList() {
        // The fetched list is handed to UserAvailabilityCheck.setPurchaseList; the error callback
        // is empty, so failures leave the stored list as it was.
        availabilityApiHandler.getPurchaseList(null, { userAvailability.setPurchaseList(it) }, {})
    }
}
