/*
 * Defines the view, presenter and repository roles for the purchases and bills pages. The
 * presenter fetches pages by number, and the repository answers through callbacks.
 */
package com.melvebex.vlive.android.ui.setting.purchase.mvp

import com.api.model.bill.Bill
import com.api.model.content.Content
import com.melvebex.api.ApiError
import com.melvebex.arc.core.mvp.BasePresenter
import com.melvebex.arc.core.mvp.BaseRepository
import com.melvebex.arc.core.mvp.BaseView

/**
 * Contract of the paged lists of my purchases (as contents) and my bills.
 */
interface PurchaseOrBillContract {

    interface View : BaseView {
        fun init()
        fun showProgress()
        fun hideProgress()
        /**
         * Each call carries one fetched page.
         */
        fun bindPurchases(list: List<Content>)
        fun bindBills(list: List<Bill>)
        /**
         * The two lists report errors separately, so a failure in one leaves the other list alone.
         */
        fun onPurchasesApiError(apiError: ApiError)
        fun onBillApiError(apiError: ApiError)
    }

    interface Presenter : BasePresenter<View> {
        /**
         * Suspend calls, so the caller must run them inside a coroutine.
         */
        suspend fun getPurchaseList(pageNo: Int)
        suspend fun getBillList(pageNo: Int)
        /**
         * The number of items a page is expected to hold.
         */
        fun defaultPageSize(): Int
    }

    interface Repository : BaseRepository<Presenter> {
        suspend fun getPurchaseList(pageNo: Int, success: (List<Content>) -> Unit, error: (ApiError) -> Unit)
        suspend fun getBillList(pageNo: Int, success: (List<Bill>) -> Unit, error: (ApiError) -> Unit)
        fun defaultPageSize(): Int
    }
}
