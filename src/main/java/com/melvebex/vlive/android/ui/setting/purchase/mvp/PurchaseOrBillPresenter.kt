/*
 * Forwards paged purchase and bill requests to the injected repository and reports them to the
 * attached view on the main thread. Each request shows progress, then the repository's success
 * callback binds the page or its error callback reports the failure.
 */
package com.melvebex.vlive.android.ui.setting.purchase.mvp

import com.melvebex.arc.core.mvp.PresenterImpl
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PurchaseOrBillPresenter @Inject constructor(
        private val repository: PurchaseOrBillContract.Repository
) : PresenterImpl<PurchaseOrBillContract.View>(), PurchaseOrBillContract.Presenter {

    /**
     * The view's init runs each time a view is attached, after the base class has stored it.
     */
    override fun attach(view: PurchaseOrBillContract.View) {
        super.attach(view)
        view()?.init()
    }

    override suspend fun getPurchaseList(pageNo: Int) {
        // launch returns at once, so the repository call below may start before progress is shown.
        CoroutineScope(Dispatchers.Main).launch {
            view()?.showProgress()
        }

        // Both callbacks hide progress, so the indicator clears on success and on failure.
        repository.getPurchaseList(pageNo, {
            CoroutineScope(Dispatchers.Main).launch {
                view()?.bindPurchases(it)
                view()?.hideProgress()
            }
        }, {
            CoroutineScope(Dispatchers.Main).launch {
                view()?.onPurchasesApiError(it)
                view()?.hideProgress()
            }
        })
    }

    override suspend fun getBillList(pageNo: Int) {
        CoroutineScope(Dispatchers.Main).launch {
            view()?.showProgress()
        }

        repository.getBillList(pageNo, {
            CoroutineScope(Dispatchers.Main).launch {
                view()?.bindBills(it)
                view()?.hideProgress()
            }
        }, {
            CoroutineScope(Dispatchers.Main).launch {
                view()?.onBillApiError(it)
                view()?.hideProgress()
            }
        })
    }

    override fun defaultPageSize() = repository.defaultPageSize()

}
