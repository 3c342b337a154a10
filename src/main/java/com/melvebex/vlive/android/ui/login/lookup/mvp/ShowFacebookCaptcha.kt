/*
 * Hides progress, then shows the received captcha; with no attached view it does nothing.
 */
package com.melvebex.vlive.android.ui.login.lookup.mvp

import com.api.model.Captcha

suspend fun LoginLookUpPresenter.showFacebookCaptcha(captcha: Captcha) = view()?.run {
    dismissProgress()
    onCaptchaReceived(captcha)
} ?: Unit
