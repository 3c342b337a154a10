/*
 * Presenter of the payment screen. Read-only queries and the Firebase payment record calls pass
 * straight to PaymentRepository. Each server request shows progress, runs through the repository
 * with success and error callbacks, and hands its outcome to the view. Gateway listing chains two
 * lookups, methods then gateways, before the view is initialised. Every view call goes through
 * view()?, so nothing reaches a detached view.
 */
package com.melvebex.vlive.android.ui.payment.mvp

import com.android.billingclient.api.Purchase
import com.api.model.config.Messages
import com.api.model.payment.PaymentInitQuery
import com.api.model.payment.PaymentStatusMonitor
import com.api.model.payment.ReferenceData
import com.api.model.payment.TransactionPurpose
import com.api.model.payment.credentials.InAppCredential
import com.api.model.subscriber.Subscriber
import com.huawei.hms.iap.entity.PurchaseResultInfo
import com.melvebex.arc.core.mvp.PresenterImpl
import com.melvebex.vlive.android.ui.payment.gateway.GWProvider
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers.Main
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** Every view call runs on the main thread; progress is shown for each request. */
class PaymentPresenter @Inject constructor(private val repository: PaymentRepository) :
    PresenterImpl<PaymentContract.View>(), PaymentContract.Presenter {

    /**
     * Repository cancel runs before the base detach; in PaymentRepository it does nothing.
     */
    override fun detach() {
        repository.cancel()
        super.detach()
    }

    /**
     * These pass-throughs return the repository's answer directly and never touch the view or
     * progress.
     */
    override fun fetchAppLanguage(): String = repository.fetchAppLanguage()
    override fun getPaymentList(success: (PaymentStatusMonitor) -> Unit) = repository.getPaymentList(success)
    override fun getHauweiProductList(): Map<String, String> = repository.getHauweiProductList()
    override fun getInAppProductList(): Map<String, String> = repository.getInAppProductList()
    override fun getMessages(): Messages = repository.getMessages()
    override fun hasCouponEnable(): Boolean = repository.hasCouponEnable()
    override fun couponAppliedMessage(): String = repository.couponAppliedMessage()
    override fun getSelectedDeviceLanguage(): String = repository.getSelectedDeviceLanguage()
    override fun duUaeEnabled(): Boolean? = repository.duUaeEnabled()
    override fun getPgEnvironment(): Boolean? = repository.getPgEnvironment()
    override fun getSubscriber(): Subscriber? = repository.getSubscriber()

    /**
     * The Firebase payment record is created, updated with a state and order id, or removed, all
     * through FirebaseContract in the repository.
     */
    override fun createFirePayment(inAppCredential: InAppCredential, state: String, transactionMode: String, pgProvider: String) =
        repository.createFirePayment(inAppCredential, state, transactionMode, pgProvider)

    override fun removeFirePayment() = repository.removeFirePayment()

    override fun updateFirePayment(state: String, orderid: String) = repository.updateFirePayment(state, orderid)

    /**
     * The payment methods, then the gateways of planid; the view starts once both are known. The
     * gateway callbacks may come on a network thread, so they hop to Main.
     */
    override fun callGatewayListing(planid: String) {
        // callGatewayListing is not suspend, so progress is shown on the caller's thread.
        view()?.showProgress()
        // Gateways are fetched only after the methods arrive, and both lists reach init together.
        // A gateway error is reported with errorCheck true, the same as a method error.
        repository.getPaymentProviders({ methods ->
            repository.fetchGateWays(planid, { gateways ->
                CoroutineScope(Main).launch {
                    view()?.dismissProgress()
                    view()?.init(methods, gateways)
                }
            }, {
                CoroutineScope(Main).launch {
                    view()?.dismissProgress()
                    view()?.onError(it, true)
                }
            })
        }, {
            // Unlike the gateway callbacks, this branch calls the view directly, on the thread the
            // repository invokes it on.
            view()?.dismissProgress()
            view()?.onError(it, true)
        })
    }

    /**
     * No progress is shown for subscribed plans. Both callbacks are suspend functions and switch
     * to Main.
     */
    override suspend fun getSubscribedPlans(page: Int, additionalParams: Map<String, String>, isFromPlan: Boolean) {
        repository.getSubscribedPlans(page, additionalParams, {
            withContext(Main) { view()?.subscribedPlanSuccess(it) }
        }, {
            withContext(Main) { view()?.subscribedPlanError(it) }
        })
    }

    /**
     * errorCheck is forwarded to the view's onError, so the caller decides how a failed lookup is
     * reported.
     */
    override suspend fun getPaymentStatus(paymentId: String, errorCheck: Boolean) {
        withContext(Main) { view()?.showProgress() }
        // These callbacks are plain functions, so the view is called from them directly.
        repository.getPaymentStatus(paymentId, {
            view()?.dismissProgress()
            view()?.onPaymentStatusReceive(it)
        }, {
            view()?.dismissProgress()
            view()?.onError(it, errorCheck = errorCheck)
        })
    }

    /**
     * Looks up the same status by a gateway reference instead. The provider's enum name and the
     * optional referenceData go to the server.
     */
    override suspend fun getPaymentStatus(referenceId: String, gwProvider: GWProvider, referenceData: ReferenceData?) {
        withContext(Main) { view()?.showProgress() }
        repository.getPaymentStatus(referenceId, gwProvider, referenceData, {
            view()?.dismissProgress()
            view()?.onPaymentStatusReceive(it)
        }, {
            view()?.dismissProgress()
            view()?.onError(it)
        })
    }

    /**
     * Init errors go to onPaymentInitError with the full ApiErrorResponse, not to the generic
     * onError.
     */
    override suspend fun paymentInit(gatewayId: String, query: PaymentInitQuery) {
        withContext(Main) { view()?.showProgress() }
        repository.paymentInit(gatewayId, query, {
            withContext(Main) {
                view()?.dismissProgress()
                view()?.onInitPaymentSuccess(it)
            }
        }, {
            withContext(Main) {
                view()?.dismissProgress()
                view()?.onPaymentInitError(it)
            }
        })
    }

    /** A confirmed telco payment is checked through its status. */
    override suspend fun updateTelcoPaymentStatus(code: String, gatewayId: String) {
        withContext(Main) { view()?.showProgress() }
        repository.updateTelcoPaymentStatus(code, gatewayId, {
            view()?.dismissProgress()
            // The Success body is not read; the view is only told to ask for the payment status
            // next.
            view()?.callPaymentStatus()
        }, {
            view()?.dismissProgress()
            view()?.onError(it)
        })
    }

    /**
     * The repository sends an empty priceClassId or couponId as null.
     */
    override suspend fun createPurchase(objectId: String, availability: String, priceClassId: String, couponId: String) {
        withContext(Main) { view()?.showProgress() }
        repository.createPurchase(objectId, availability, priceClassId, couponId, {
            withContext(Main) {
                view()?.dismissProgress()
                view()?.onPurchaseCreated(it)
            }
        }, {
            withContext(Main) {
                view()?.dismissProgress()
                view()?.onError(it)
            }
        })
    }

    override suspend fun preCheckPurchase(
        objectId: String,
        availability: String,
        priceClassId: String,
        couponId: String,
        isApplyCoupon: Boolean
    ) {
        // isApplyCoupon reaches showProgress, dismissProgress and the success call, so the view
        // can tell a coupon check from a plain pre-check. Errors use the plain onError.
        withContext(Main) { view()?.showProgress(isApplyCoupon) }
        repository.preCheckPurchase(objectId, availability, priceClassId, couponId, {
            withContext(Main) {
                view()?.dismissProgress(isApplyCoupon)
                view()?.onPreCheckPurchaseSuccess(it, isApplyCoupon)
            }
        }, {
            withContext(Main) {
                view()?.dismissProgress(isApplyCoupon)
                view()?.onError(it)
            }
        })
    }

    /**
     * The repository sends an empty couponId, billId or availabilityId as null.
     */
    override suspend fun createSubscription(
        transPurpose: TransactionPurpose,
        planId: String,
        couponId: String,
        billId: String,
        availabilityId: String
    ) {
        withContext(Main) { view()?.showProgress() }
        repository.createSubscription(transPurpose, planId, couponId, billId, availabilityId, {
            withContext(Main) {
                view()?.dismissProgress()
                view()?.onSubscriptionCreated(it)
            }
        }, {
            withContext(Main) {
                view()?.dismissProgress()
                view()?.onError(it)
            }
        })
    }

    /**
     * couponId and billId may already be null and pass through as given. onPreCheckSuccess also
     * gets transPurpose back.
     */
    override suspend fun preCheckSubscription(
        transPurpose: TransactionPurpose,
        planId: String,
        couponId: String?,
        billId: String?,
        isApplyCoupon: Boolean
    ) {
        withContext(Main) { view()?.showProgress(isApplyCoupon) }
        repository.preCheckSubscription(transPurpose, planId, couponId, billId, {
            withContext(Main) {
                view()?.dismissProgress(isApplyCoupon)
                view()?.onPreCheckSuccess(it, transPurpose, isApplyCoupon)
            }
        }, {
            withContext(Main) {
                view()?.dismissProgress(isApplyCoupon)
                view()?.onError(it)
            }
        })
    }

    /**
     * Only records the payment in Firebase. The repository uses the credential's gwprovider, or
     * "GOOGLE" when that is null.
     */
    override fun createGoogleInApp(inAppCredential: InAppCredential, transactionMode: String, state: String, purchase: Purchase?) =
        repository.createGoogleInApp(inAppCredential, transactionMode, state, purchase)

    /**
     * Errors go to onConfirmPaymentError with the full ApiErrorResponse.
     */
    override suspend fun confirmInAppPayment(
        url: String,
        referenceId: String,
        inAppCredential: InAppCredential,
        purchase: Purchase,
        purchaseResultInfo: PurchaseResultInfo
    ) {
        withContext(Main) { view()?.showProgress() }
        repository.confirmInAppPayment(url, referenceId, inAppCredential, purchase, purchaseResultInfo, {
            withContext(Main) {
                view()?.dismissProgress()
                view()?.onInAppBillingSuccess(it)
            }
        }, {
            withContext(Main) {
                view()?.dismissProgress()
                view()?.onConfirmPaymentError(it)
            }
        })
    }

    /**
     * Refreshes the stored purchase list; there is no view call and no progress.
     */
    override suspend fun getPurchaseList() = repository.getPurchaseList()
}
