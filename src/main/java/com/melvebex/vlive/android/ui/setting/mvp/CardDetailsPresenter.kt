/*
 * Connects a card-details view to CardDetailsRepository for payment setup, captcha checks, gateway
 * lists and payment status. Most requests show progress, then pass the repository a success
 * callback and an error callback. Each callback dismisses progress and hands the result or the
 * error to the view. Attaching a view calls its init, and detaching cancels the repository. Both
 * getPaymentStatus overloads post their callbacks to the main dispatcher, while the other requests
 * update the view on whatever thread the repository calls back on.
 */
package com.melvebex.vlive.android.ui.setting.mvp

import com.api.model.payment.PaymentInitQuery
import com.api.model.payment.credentials.CheckoutCredential
import com.melvebex.arc.core.mvp.PresenterImpl
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CardDetailsPresenter @Inject constructor(private val repository: CardDetailsRepository) :
    PresenterImpl<CardDetailsContract.View>(), CardDetailsContract.Presenter {

    /**
     * super.attach runs first, so view() is queried for init only after the base presenter has
     * received the view.
     */
    override fun attach(view: CardDetailsContract.View) {
        super.attach(view)
        view()?.init()
    }

    override fun detach() {
        super.detach()
        // Cancels the repository once the base presenter has released the view.
        repository.cancel()
    }

    override suspend fun getPaymentStatus(paymentId: String) {
        // Only showProgress moves to the main dispatcher; the request itself starts in the
        // caller's context.
        withContext(Dispatchers.Main) { view()?.showProgress() }

        repository.getPaymentStatus(paymentId, { paymentStatus ->
            CoroutineScope(Dispatchers.Main).launch {
                view()?.run {
                    dismissProgress()
                    onStatusReceive(paymentStatus)
                }
            }
        }, { error ->
            CoroutineScope(Dispatchers.Main).launch {
                view()?.run {
                    onError(error)
                    dismissProgress()
                }
            }
        })
    }

    override fun paymentInit(gatewayId: String, query: PaymentInitQuery) {

        view()?.showProgress()

        // These callbacks make no main-dispatcher hop, unlike those in getPaymentStatus.
        repository.paymentInit(gatewayId, query, { paymentInit ->
            view()?.run {
                onInitPaymentSuccess(paymentInit)
                dismissProgress()
            }
        }, { error ->
            view()?.run {
                dismissProgress()
                onError(error)
            }
        })
    }

    override fun pgEnvironment(): Boolean? {
        // Returns the repository's value unchanged, null included.
        return repository.pgEnvironment()
    }

    override suspend fun getCaptcha() {

        view()?.showProgress()

        repository.getCaptcha({ captcha ->
            view()?.run {
                onCaptchaReceived(captcha)
                dismissProgress()
            }
        }, { error ->
            view()?.run {
                dismissProgress()
                onError(error)
            }
        })
    }

    override suspend fun verifyCaptcha(text: String, referenceId: String) {

        view()?.showProgress()

        repository.verifyCaptcha(text, referenceId, { cardDetails ->
            view()?.run {
                dismissProgress()
                onCaptchaVerified(cardDetails)
            }
        }, { error ->
            view()?.run {
                dismissProgress()
                onError(error)
            }
        })
    }

    override suspend fun fetchGateways() {
        view()?.showProgress()
        repository.fetchGateWays({ gateways ->
            view()?.run {
                dismissProgress()
                onGatewaySuccess(gateways)
            }
        }, { error ->
            view()?.run {
                dismissProgress()
                onError(error)
            }
        })
    }

    /**
     * This overload never calls showProgress, yet both of its callbacks still call
     * dismissProgress.
     */
    override suspend fun getPaymentStatus(
        referenceId: String,
        referenceData: CheckoutCredential
    ) {
        repository.getPaymentStatus(
            referenceId,
            referenceData, { paymentStatus ->
                CoroutineScope(Dispatchers.Main).launch {
                    view()?.run {
                        onPaymentStatusReceive(paymentStatus)
                        dismissProgress()
                    }
                }
            }, { error ->
                CoroutineScope(Dispatchers.Main).launch {
                    view()?.run {
                        dismissProgress()
                        onError(error)
                    }
                }
            })

    }
}
