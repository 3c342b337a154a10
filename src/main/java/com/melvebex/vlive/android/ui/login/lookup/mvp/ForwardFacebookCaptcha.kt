/*
 * Hides progress and hands the captcha to the attached view; without a view nothing happens.
 */
package com.melvebex.vlive.android.ui.login.lookup.mvp

import com.api.model.Captcha

suspend fun LoginLookUpPresenter.forwardFacebookCaptcha(captcha: Captcha) = view()?.run {
    dismissProgress()
    onCaptchaReceived(captcha)
} ?: Unit
