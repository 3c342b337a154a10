/*
 * Logout has one operation. The view triggers logout through the presenter, which calls the
 * repository and answers with onLogoutSuccess or onError, hiding progress in both cases.
 */
package com.melvebex.vlive.android.ui.setting.logout.mvp

import com.melvebex.api.ApiError
import com.melvebex.arc.core.mvp.BasePresenter
import com.melvebex.arc.core.mvp.BaseRepository
import com.melvebex.arc.core.mvp.BaseView

/**
 * Contract between the logout dialog, its presenter and its repository.
 */
interface LogoutContract {

    interface View : BaseView {
        fun showProgress()
        fun dismissProgress()
        fun onLogoutSuccess()
        fun onError(apiError: ApiError)
    }

    interface Presenter : BasePresenter<View> {
        fun logout()
    }

    interface Repository : BaseRepository<Presenter> {
        fun logout(success: () -> Unit, error: (ApiError) -> Unit)
    }
}
