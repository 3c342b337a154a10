/*
 * Declares the forgot-password roles. The presenter starts the OTP send and the confirmation. The
 * repository checks the password locally, turns a string resource id into text, and runs both
 * network calls with suspend success and error callbacks. Errors from validation and ApiError
 * reasons alike reach the View as plain text through onError.
 */
package com.melvebex.vlive.android.ui.login.reset.mvp

import com.api.model.LookUpType
import com.api.model.Success
import com.melvebex.api.ApiError
import com.melvebex.arc.core.mvp.BasePresenter
import com.melvebex.arc.core.mvp.BaseRepository
import com.melvebex.arc.core.mvp.BaseView

interface ForgotContract {

    interface View : BaseView {
        fun showProgress()
        fun dismissProgress()
        fun onOtpSent(success: Success)
        fun onPasswordChanged(success: Success)
        fun onError(message: String?)
    }

    interface Presenter : BasePresenter<View> {
        /** Sends the OTP that confirms the new password. */
        suspend fun forgotPassword(lookUpType: LookUpType, userData: String)

        /**
         * The OTP and password are passed as typed; ForgotPresenter validates the password before
         * any network call.
         */
        suspend fun confirmForgotPassword(lookUpType: LookUpType, userData: String, otp: String, password: String)
    }

    interface Repository : BaseRepository<Presenter> {
        /** Throws PasswordException for a password the server would refuse. */
        fun validate(password: String)

        /**
         * Resolves a string resource id, such as the one a validation exception carries, to text
         * for onError.
         */
        fun errorMessage(messageRes: Int): String

        suspend fun forgotPassword(lookUpType: LookUpType, userData: String, success: suspend (Success) -> Unit,
                                   error: suspend (ApiError) -> Unit)

        suspend fun confirmForgotPassword(lookUpType: LookUpType, userData: String, otp: String, password: String,
                                          success: suspend (Success) -> Unit, error: suspend (ApiError) -> Unit)
    }
}
