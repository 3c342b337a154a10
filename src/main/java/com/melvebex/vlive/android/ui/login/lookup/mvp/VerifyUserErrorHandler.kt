/*
 * Reports a user-verification API error to the view, hiding progress first.
 */
package com.melvebex.vlive.android.ui.login.lookup.mvp

import com.melvebex.api.ApiError

internal class VerifyUserErrorHandler(
        private val presenter: LoginLookUpPresenter) {

    suspend fun handle(e: ApiError) {
        // With no view, the error is dropped.
        presenter.view()?.run {
            dismissProgress()
            apiError(e)
        }
    }

}
