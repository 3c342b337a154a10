/*
 * Forwards a verify-user result to the view, hiding progress first.
 */
package com.melvebex.vlive.android.ui.login.lookup.mvp

import com.api.model.VerifyUser

internal class VerifyUserHandler(
        private val presenter: LoginLookUpPresenter) {

    suspend fun handle(user: VerifyUser) {
        presenter.view()?.run {
            dismissProgress()
            // The view gets only these two flags, not the whole result.
            onUserVerifySuccess(user.isVerified, user.isMobileSignupAllowed)
        }
    }

}
