/*
 * Asks for the card payment's status by reference and sends the outcome to the view. Progress is
 * shown on Main, and the repository calls back with a status or an error. Each callback then hides
 * progress and delivers its result on Main.
 */
package com.melvebex.vlive.android.ui.payment.gateway.checkout.mvp

import com.api.model.payment.credentials.CheckoutCredential
import com.melvebex.arc.core.mvp.PresenterImpl
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers.Main
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** The status callbacks may come on a network thread, so they hop to Main. */
class CheckoutPresenter @Inject constructor(private val repository: CheckoutRepository) :
    PresenterImpl<CheckoutContract.View>(), CheckoutContract.Presenter {

    override fun detach() {
        repository.cancel()
        super.detach()
    }

    override fun getPgEnvironment(): Boolean? = repository.getPgEnvironment()

    override suspend fun getPaymentStatus(referenceId: String, referenceData: CheckoutCredential) {
        withContext(Main) { view()?.showProgress() }
        // These callbacks are not suspend functions, so they cannot use withContext. Each one
        // launches its own coroutine on Main instead, where view() may be null after detach.
        repository.getPaymentStatus(referenceId, referenceData, {
            CoroutineScope(Main).launch {
                view()?.dismissProgress()
                view()?.onPaymentStatusReceive(it)
            }
        }, {
            CoroutineScope(Main).launch {
                view()?.dismissProgress()
                view()?.onError(it)
            }
        })
    }
}
