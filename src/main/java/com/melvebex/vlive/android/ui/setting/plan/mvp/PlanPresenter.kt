/*
 * Forwards plan, subscription and payment requests from the view to the injected repository,
 * pairing each call with success and error callbacks or handler objects that are given this
 * presenter so they can update the view. Most request methods first show progress, but they reach
 * the Main thread in different ways: some call the view directly, some suspend in
 * withContext(Main), and some launch a separate Main coroutine that is not awaited. attach loads
 * payment gateways and initialises the view, and detach cancels repository work before the base
 * class detaches.
 */
package com.melvebex.vlive.android.ui.setting.plan.mvp

import com.android.billingclient.api.Purchase
import com.api.model.payment.PaymentInitQuery
import com.api.model.payment.PaymentStatusMonitor
import com.api.model.payment.TransactionPurpose
import com.api.model.payment.credentials.InAppCredential
import com.api.model.subscriber.Subscriber
import com.melvebex.arc.core.mvp.PresenterImpl
import com.melvebex.vlive.android.util.ProfileMode
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers.Main
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Keeps no state of its own: the view comes from view() in PresenterImpl and may be null, so every
 * view call here uses a safe call.
 */
class PlanPresenter @Inject constructor(private val repository: PlanContract.Repository) :
    PresenterImpl<PlanContract.View>(), PlanContract.Presenter {

    override suspend fun renewPlan(planId: String?) {
        // The progress call is launched on Main and not awaited, so the repository request may
        // start before the progress is shown. Both callbacks hop back to Main before touching
        // the view.
        CoroutineScope(Main).launch { view()?.showProgress() }
        repository.renewPlan(planId, {
            withContext(Main) { notifyRenewPlanSuccess() }
        }, {
            withContext(Main) { notifyRenewPlanError(it) }
        })
    }

    /**
     * Mirrors renewPlan, but on success a ReActivatePlanViewUpdater is built around this presenter
     * and invoked at once, still on Main.
     */
    override suspend fun reActivatePlan(planId: String?) {
        CoroutineScope(Main).launch { view()?.showProgress() }
        repository.reActivatePlan(planId, {
            withContext(Main) { ReActivatePlanViewUpdater(this@PlanPresenter)() }
        }, {
            withContext(Main) { notifyReActivatePlanError(it) }
        })
    }

    override fun attach(view: PlanContract.View) {
        super.attach(view)
        // Retrieve the payment gateways
        CoroutineScope(Main).launch { view()?.showProgress() }
        // Both outcomes call init with the price list, so the view is always initialised. On
        // failure the gateway list is empty. The callbacks may come on a network thread.
        repository.fetchGateWays({
            CoroutineScope(Main).launch { view()?.init(repository.getPlanPriceList(), it) }
        }, {
            CoroutineScope(Main).launch { view()?.init(repository.getPlanPriceList(), emptyList()) }
        })
    }

    /**
     * Repository work is cancelled before super.detach runs; any callback that still arrives goes
     * through view()?, so it does nothing when no view is attached.
     */
    override fun detach() {
        repository.cancel()
        super.detach()
    }

    override fun isLogin(): Boolean = repository.isLogin()
    override fun profileMode(): ProfileMode = repository.profileMode()

    override suspend fun getSubscribedPlans(
        page: Int,
        additionalParams: Map<String, String>?,
        isFromPaymentPage: Boolean,
        hasRenewOrReActivate: Boolean,
        navigatePaymentScreen: Boolean,
        navigateHomePage: Boolean
    ) {
        // Progress is shown on the caller's dispatcher rather than switched to Main as in
        // renewPlan or cancelSubscription, so this only works if the caller is already on a thread
        // that may touch the view.
        view()?.showProgress()
        // The view reloads the plan list itself once it has the subscribed plans; on failure
        // the plain plan list is loaded before the error is reported.
        repository.getSubscribedPlans(
            page,
            additionalParams,
            SubscribedPlansReceiver(
                this, isFromPaymentPage, hasRenewOrReActivate,
                navigatePaymentScreen, navigateHomePage
            ),
            SubscribedPlansErrorHandler(this, hasRenewOrReActivate, navigatePaymentScreen)
        )

    }

    override suspend fun getPlanList(
        additionalParams: Map<String, String>?,
        planList: ArrayList<String>?,
        page: Int?,
        availabilitySet: ArrayList<String>?,
        hasRenewOrReActivate: Boolean
    ) {
        view()?.showProgress()
        // These callbacks are not wrapped in a Main launch, so they run on whichever thread the
        // repository uses to invoke them (the view's bindPlans switches to Main itself).
        repository.getAllPlans(
            additionalParams, planList, page, availabilitySet,
            PlanListBinder(this, hasRenewOrReActivate)::invoke,
            PlanListErrorHandler(this)::invoke
        )
    }

    override suspend fun getSubscription(page: Int?, params: Map<String, String>?) {
        view()?.showProgress()
        // Both outcomes are moved to Main before the list or error handler runs, so those handlers
        // may touch the view directly.
        repository.getSubscription(page, params, {
            withContext(Main) { SubscriptionListHandler(this@PlanPresenter)(it) }
        }, {
            withContext(Main) { SubscriptionErrorHandler(this@PlanPresenter)(it) }
        })
    }

    override suspend fun cancelSubscription(
        planId: String?,
        comment: String?,
        indirectCancellation: Boolean
    ) {
        // withContext(Main) suspends until the progress call returns, so, unlike renewPlan, the
        // cancel request starts only after the progress has been shown.
        withContext(Main) { view()?.showProgress() }
        repository.cancelSubscription(
            planId,
            CancelSubscriptionSuccessHandler(this)::handle,
            CancelSubscriptionErrorHandler(this)::handle,
            comment, indirectCancellation
        )
    }

    override suspend fun cancelTrialPlan(planId: String?, comment: String?, indirectCancellation: Boolean) {
        withContext(Main) { view()?.showProgress() }
        repository.cancelTrialSubscription(
            planId,
            CancelTrialPlanSuccessHandler(this)::handle,
            CancelTrialPlanErrorHandler(this)::handle,
            comment, indirectCancellation
        )
    }


    override suspend fun startTrial(
        transactionPurpose: TransactionPurpose?,
        planId: String?,
        availabilityId: String?
    ) {
        withContext(Main) { view()?.showProgress() }
        // Neither callback switches to Main here, so startTrialSuccess and startTrialError run on
        // whichever thread the repository uses to call them.
        repository.startTrial(transactionPurpose, planId, availabilityId, {
            startTrialSuccess(it)
        }, {
            startTrialError(it)
        })
    }

    override suspend fun getPlanDetails(planId: String?) {
        view()?.showProgress()
        repository.getPlanDetails(planId, {
            withContext(Main) { PlanDetailsBinder(this@PlanPresenter)(it) }
        }, {
            withContext(Main) { PlanDetailsErrorHandler(this@PlanPresenter)(it) }
        })
    }

    /**
     * The caller's callback is passed through unchanged; no progress is shown and the view is not
     * touched.
     */
    override fun getPaymentList(success: (PaymentStatusMonitor?) -> Unit) {
        repository.getPaymentList(success)
    }

    /**
     * Plain pass-through to the repository with no view update.
     */
    override fun removeFirePayment() {
        repository.removeFirePayment()
    }

    override suspend fun paymentInit(gatewayId: String?, query: PaymentInitQuery?) {
        view()?.showProgress()

        // The handler instances are passed themselves, not as bound handle or invoke references as
        // in cancelSubscription or getPlanList.
        repository.paymentInit(gatewayId,
            query,
            PaymentInitHandler(this),
            PaymentInitErrorHandler(this))
    }

    override suspend fun getPaymentStatus(paymentId: String?) {
        withContext(Main) { view()?.showProgress() }

        // Errors here go to the shared ApiErrorHandler rather than to a handler specific to
        // payment status.
        repository.getPaymentStatus(paymentId,
            PaymentStatusHandler(this),
            ApiErrorHandler(this))
    }

    override suspend fun confirmInAppPayment(
        url: String?,
        referenceId: String?,
        inAppCredential: InAppCredential?,
        purchase: Purchase?
    ) {
        // As in renewPlan, the progress launch is not awaited, so confirmation of the Play
        // purchase may reach the repository before the progress appears.
        CoroutineScope(Main).launch { view()?.showProgress() }
        repository.confirmInAppPayment(
            url,
            referenceId,
            inAppCredential,
            purchase,
            ConfirmInAppPaymentSuccessHandler(this)::handle,
            ConfirmInAppPaymentErrorHandler(this)::handle
        )
    }

    /**
     * This method, getCancellationReasons and getSubscriber below return repository data
     * synchronously, with no progress shown and no thread switch.
     */
    override fun getInAppProductList(): Map<String, String> {
        return repository.getInAppProductList()
    }

    override fun getCancellationReasons(): List<Map<String, String>> {
        return repository.getCancellationReasons()
    }

    override fun getSubscriber(): Subscriber? = repository.getSubscriber()
}
