package com.melvebex.vlive.android.ui.setting.changepassword.mvp

import com.api.model.LoginType
import com.api.model.Success
import com.melvebex.api.ApiError
import com.melvebex.arc.core.mvp.BasePresenter
import com.melvebex.arc.core.mvp.BaseRepository
import com.melvebex.arc.core.mvp.BaseView

/**
 * Contract of the change-password / set-password sheet.
 */
interface ChangePasswordContract {

    interface View : BaseView {
        fun init()
        fun showProgress()
        fun dismissProgress()
        fun onSuccess()
        fun onError(apiError: ApiError)
    }

    interface Presenter : BasePresenter<View> {
        /**
         * Throws PasswordException for the new password, ConfirmPasswordException when the
         * confirmation differs.
         */
        fun setPassword(newPassword: String, confirmPassword: String, loginType: LoginType?)

        /**
         * Throws PasswordException for the current password, ConfirmPasswordException for the new
         * one.
         */
        fun changePassword(currentPassword: String, newPassword: String, oldPasswordCheck: Boolean?)
    }

    interface Repository : BaseRepository<Presenter> {
        fun passwordMinLength(): Int
        fun changePassword(oldPassword: String?, newPassword: String, success: (Success) -> Unit, error: (ApiError) -> Unit)
    }
}
