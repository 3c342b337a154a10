/*
 * Shows a received captcha on the presenter's view, hiding progress first.
 */
package com.melvebex.vlive.android.ui.login.lookup.mvp

import com.api.model.Captcha

internal class LoginWithGoogleCaptchaHandler(
    private val presenter: LoginLookUpPresenter,
    private val captcha: Captcha
) {
    suspend fun handle() {
        // A null view skips both calls.
        presenter.view()?.run {
            dismissProgress()
            onCaptchaReceived(captcha)
        }
    }
}
