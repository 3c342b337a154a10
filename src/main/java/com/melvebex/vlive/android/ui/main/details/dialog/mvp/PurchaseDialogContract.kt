package com.melvebex.vlive.android.ui.main.details.dialog.mvp

import com.api.model.content.Content
import com.melvebex.api.ApiError
import com.melvebex.arc.core.mvp.BasePresenter
import com.melvebex.arc.core.mvp.BaseRepository
import com.melvebex.arc.core.mvp.BaseView

/**
 * Contract between the purchase dialog, its presenter and its repository: the prices of a content
 * to pick from, with the series an episode belongs to for its level prices.
 */
interface PurchaseDialogContract {

    interface View : BaseView {
        fun init()
        fun showProgress()
        fun dismissProgress()
        fun onContentDetailsReceive(content: Content)
        fun onError(apiError: ApiError)
    }

    interface Presenter : BasePresenter<View> {
        fun getContentDetails(contentId: String)
    }

    interface Repository : BaseRepository<Presenter> {
        /**
         * The result arrives through the success or error callback, in the app's language.
         */
        suspend fun getContentDetails(contentId: String,
                                      success: (Content) -> Unit,
                                      error: (ApiError) -> Unit)
    }
}
