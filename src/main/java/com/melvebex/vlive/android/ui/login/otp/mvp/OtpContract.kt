/*
 * Declares the view, presenter and repository roles for resending an OTP. The presenter's resend
 * hands two suspend callbacks to the repository, and whichever one runs becomes dismissProgress
 * followed by onResendSuccess or apiError on the View.
 */
package com.melvebex.vlive.android.ui.login.otp.mvp

import com.api.model.LookUpType
import com.api.model.Success
import com.melvebex.api.ApiError
import com.melvebex.arc.core.mvp.BasePresenter
import com.melvebex.arc.core.mvp.BaseRepository
import com.melvebex.arc.core.mvp.BaseView

interface OtpContract {

    interface View : BaseView {
        fun showProgress()
        fun dismissProgress()
        fun onResendSuccess(success: Success)
        fun apiError(error: ApiError)
    }

    interface Presenter : BasePresenter<View> {
        /** Sends a new OTP to userData. */
        suspend fun resend(lookUpType: LookUpType, userData: String)
    }

    interface Repository : BaseRepository<Presenter> {
        suspend fun resend(lookUpType: LookUpType, userData: String, success: suspend (Success) -> Unit,
                           error: suspend (ApiError) -> Unit)
    }
}
