/*
 * Fetches paged purchases and bills. Purchases take two requests: first the page of purchases,
 * then the content records for the items they refer to.
 */
package com.melvebex.vlive.android.ui.setting.purchase.mvp

import com.api.db.PrefManager
import com.api.model.bill.Bill
import com.api.model.content.Content
import com.api.request.handler.AvailabilityApiHandler
import com.api.request.handler.BillApiHandler
import com.api.request.handler.ContentApiHandler
import com.melvebex.api.ApiError
import com.melvebex.arc.core.mvp.RepositoryImpl
import javax.inject.Inject

class PurchaseOrBillRepository @Inject constructor(
    private val availabilityApiHandler: AvailabilityApiHandler,
    private val contentApiHandler: ContentApiHandler,
    private val billApiHandler: BillApiHandler,
    private val prefManager: PrefManager
) : RepositoryImpl<PurchaseOrBillContract.Presenter>(), PurchaseOrBillContract.Repository {

    /** A page of purchases, shown as the contents they bought. */
    override suspend fun getPurchaseList(pageNo: Int, success: (List<Content>) -> Unit, error: (ApiError) -> Unit) {
        // Purchases without an objectId are dropped before the second request. An error from
        // either request reaches the same error callback.
        availabilityApiHandler.getPurchaseList(pageNo, { purchases ->
            contentApiHandler.getBundleList(purchases.mapNotNull { it.objectId }, success, error)
        }, { error(it) })
    }

    override suspend fun getBillList(pageNo: Int, success: (List<Bill>) -> Unit, error: (ApiError) -> Unit) {
        // Passes each page or error straight through.
        billApiHandler.getBillList(pageNo, { success(it) }, { error(it) })
    }

    /**
     * Falls back to 0 when no config is stored.
     */
    override fun defaultPageSize(): Int = prefManager.getAppConfig()?.defaultPageSize ?: 0

    /**
     * No work is held here that could be stopped.
     */
    override fun cancel() {
    }
}
