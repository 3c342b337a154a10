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

class PlanPresenter @Inject constructor(private val repository: PlanContract.Repository) :
    PresenterImpl<PlanContract.View>(), PlanContract.Presenter {

    override suspend fun renewPlan(planId: String?) {
        // The progress call is launched on Main and not awaited, so the repository request may
        // start before the progress is shown. Every callback below hops back to Main before
        // touching the view.
        CoroutineScope(Main).launch { view()?.showProgress() }
        repository.renewPlan(planId, {
            CoroutineScope(Main).launch {
                view()?.hideProgress()
                view()?.onRenewOrReActivateSuccess()
            }
        }, {
            CoroutineScope(Main).launch { view()?.hideProgress() }
        })
    }

    override suspend fun reActivatePlan(planId: String?) {
        CoroutineScope(Main).launch { view()?.showProgress() }
        repository.reActivatePlan(planId, {
            CoroutineScope(Main).launch {
                view()?.hideProgress()
                view()?.onRenewOrReActivateSuccess()
            }
        }, {
            CoroutineScope(Main).launch { view()?.hideProgress() }
        })
    }

    override fun attach(view: PlanContract.View) {
        super.attach(view)
        // Retrieve the payment gateways
        CoroutineScope(Main).launch { view()?.showProgress() }
        // Both outcomes call init with the price list, so the view is always initialised. On
        // failure the gateway argument is null.
        repository.fetchGateWays({
            view()?.init(repository.getPlanPriceList(), it)
        }, {
            view()?.init(repository.getPlanPriceList(), null)
        })
    }

    override fun detach() {
        // Pending repository work is cancelled before the view is released. The callbacks use
        // view()?. so they do nothing when no view is present.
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
        // Unlike the callbacks, this runs on the calling thread, so callers are expected to be on
        // the main thread already.
        view()?.showProgress()
        repository.getSubscribedPlans(
            page,
            additionalParams,
            {
                CoroutineScope(Main).launch {
                    view()?.hideProgress()
                    // Success does not show plans directly. It chains into the full plan fetch and
                    // passes hasRenewOrReActivate on, so any renew/reactivate notice comes after
                    // the refreshed list.
                    getPlanList(null, null, null, null, hasRenewOrReActivate)
                }
            },
            {
                CoroutineScope(Main).launch {
                    // On failure the view still gets whatever plans and status map the repository
                    // currently holds.
                    view()?.hideProgress()
                    view()?.showPlans(
                        repository.getPlans(),
                        repository.getPlanStatusPlanIdMap(),
                        null
                    )
                }
            })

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
        // repository uses to invoke them.
        repository.getAllPlans(additionalParams, planList, page, availabilitySet, {
            view()?.let {
                it.hideProgress()
                view()?.showPlans(
                    repository.getPlans(),
                    repository.getPlanStatusPlanIdMap(),
                    null
                )
                // Success is reported only after the updated plans have been pushed to the view.
                if (hasRenewOrReActivate) {
                    view()?.onRenewOrReActivateSuccess()
                }
            }
        }, {
            view()?.hideProgress()
            view()?.showPlans(
                repository.getPlans(),
                repository.getPlanStatusPlanIdMap(),
                null
            )
        })
    }

    override suspend fun getSubscription(page: Int?, params: Map<String, String>?) {
        view()?.showProgress()
        repository.getSubscription(page, params, {
            CoroutineScope(Main).launch {
                view()?.let {
                    it.hideProgress()
                    it.setSubscription(repository.getSubscription())
                }
            }
        }, {
            CoroutineScope(Main).launch {
                view()?.hideProgress()
            }
        })
    }

    override suspend fun cancelSubscription(
        planId: String?,
        comment: String?,
        indirectCancellation: Boolean
    ) {
        // withContext waits until the progress is shown before the request starts, unlike the
        // launched variants.
        withContext(Main) { view()?.showProgress() }
        repository.cancelSubscription(
            planId,
            {
                CoroutineScope(Main).launch {
                    view()?.let {
                        it.hideProgress()
                        // The subscription is refreshed before the success notice, so the view
                        // already holds the post-cancel state when it reacts.
                        it.setSubscription(repository.getSubscription())
                    }
                    view()?.let {
                        it.hideProgress()
                        it.onSubscriptionCancelledSuccessfully()
                    }
                }
            },
            {
                CoroutineScope(Main).launch { view()?.hideProgress() }
            }, comment, indirectCancellation
        )
    }

    override suspend fun cancelTrialPlan(planId: String?, comment: String?, indirectCancellation: Boolean) {
        withContext(Main) { view()?.showProgress() }
        repository.cancelTrialSubscription(
            planId,
            {
                CoroutineScope(Main).launch {
                    view()?.let {
                        it.hideProgress()
                        it.setSubscription(repository.getSubscription())
                    }
                    view()?.let {
                        it.hideProgress()
                        it.onTrialPlanCancelledSuccessfully()
                    }
                }
            },
            {
                CoroutineScope(Main).launch { view()?.hideProgress() }
            }, comment, indirectCancellation
        )
    }


    override suspend fun startTrial(
        transactionPurpose: TransactionPurpose?,
        planId: String?,
        availabilityId: String?
    ) {
        withContext(Main) { view()?.showProgress() }
        repository.startTrial(transactionPurpose, planId, availabilityId, {
            CoroutineScope(Main).launch {
                view()?.let {
                    it.hideProgress()
                    it.onTrailStarted()
                }
            }
        }, {
            CoroutineScope(Main).launch {
                view()?.hideProgress()
            }
        })
    }

    override suspend fun getPlanDetails(planId: String?) {
        view()?.showProgress()
        repository.getPlanDetails(planId, {
            CoroutineScope(Main).launch {
                view()?.let {
                    val plan = repository.getPlan()
                    if (null != plan) {
                        // An inactive view keeps its progress visible and is re-initialised with
                        // the plan, price list and gateway, not shown the detail.
                        if (it.isActiveNow()) {
                            it.hideProgress()
                            it.showPlanDetail(plan)
                        } else {
                            it.setPlan(plan)
                            it.init(
                                repository.getPlanPriceList(),
                                repository.getGateway()
                            )
                        }
                    } else
                        it.hideProgress()
                }
            }
        }, {
            CoroutineScope(Main).launch {
                view()?.hideProgress()
            }
        })
    }

    override fun getPaymentList(success: (PaymentStatusMonitor?) -> Unit) {
        repository.getPaymentList(success)
    }

    override fun removeFirePayment() {
        repository.removeFirePayment()
    }

    override suspend fun paymentInit(gatewayId: String?, query: PaymentInitQuery?) {
        view()?.showProgress()

        repository.paymentInit(gatewayId,
            query,
            {
                CoroutineScope(Main).launch {
                    // The payment id from init is passed straight to the status check. Progress
                    // stays visible across both requests.
                    getPaymentStatus(it.id)
                }
            },
            {
                CoroutineScope(Main).launch {
                    view()?.hideProgress()
                }

            })
    }

    override suspend fun getPaymentStatus(paymentId: String?) {
        withContext(Main) { view()?.showProgress() }

        repository.getPaymentStatus(paymentId,
            {
                CoroutineScope(Main).launch {
                    view()?.hideProgress()
                    view()?.onPaymentSuccessAndPurchaseRefresh()
                }
            },
            {
                CoroutineScope(Main).launch {
                    view()?.hideProgress()
                }
            })
    }

    override suspend fun confirmInAppPayment(
        url: String?,
        referenceId: String?,
        inAppCredential: InAppCredential?,
        purchase: Purchase?
    ) {
        CoroutineScope(Main).launch { view()?.showProgress() }
        repository.confirmInAppPayment(
            url,
            referenceId,
            inAppCredential,
            purchase,
            {
                CoroutineScope(Main).launch {
                    // Only the first availability entry is used. When the set is null, no trial is
                    // started and the progress is left showing.
                    repository.getAvailabilitySet?.get(0)?.let {
                        // A confirmed in-app purchase is completed through startTrial with
                        // CONFIRM_PAYMENT, keyed by availability id rather than plan id.
                        startTrial(
                            TransactionPurpose.CONFIRM_PAYMENT,
                            availabilityId = it.id,
                            planId = null
                        )
                    }
                }
            },
            {
                CoroutineScope(Main).launch { view()?.hideProgress() }
            }
        )
    }

    override fun getInAppProductList(): Map<String, String> {
        return repository.getInAppProductList()
    }

    override fun getCancellationReasons(): List<Map<String, String>> {
        return repository.getCancellationReasons()
    }

    override fun getSubscriber(): Subscriber? = repository.getSubscriber()
}
