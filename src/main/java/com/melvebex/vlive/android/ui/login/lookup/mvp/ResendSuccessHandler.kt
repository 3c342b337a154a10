/*
 * Passes a successful resend result to the view, hiding progress first.
 */
package com.melvebex.vlive.android.ui.login.lookup.mvp

import com.api.model.Success

internal class ResendSuccessHandler(
        private val presenter: LoginLookUpPresenter) {

    suspend fun handle(success: Success) {
        // With no view, the result is dropped.
        presenter.view()?.run {
            dismissProgress()
            onResendSuccess(success)
        }
    }

}
