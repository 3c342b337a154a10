package com.melvebex.vlive.android.ui.help.mvp

import com.api.model.FaqList
import com.melvebex.api.ApiError
import com.melvebex.arc.core.mvp.BasePresenter
import com.melvebex.arc.core.mvp.BaseRepository
import com.melvebex.arc.core.mvp.BaseView

/**
 * Contract of the help screen: the FAQ the config points at, and the way to support.
 */
interface HelpContract {

    interface View : BaseView {
        fun init()
        fun showProgress()
        fun dismissProgress()
        fun bindFaq(list: List<FaqList.Faq>)
        fun onError(apiError: ApiError)
    }

    interface Presenter : BasePresenter<View> {
        fun getFaq()
    }

    interface Repository : BaseRepository<Presenter> {
        fun getFaq(success: (FaqList) -> Unit, error: (ApiError) -> Unit)
    }
}
