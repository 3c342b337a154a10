/*
 * With a view attached, dismisses progress before reporting social login success to it.
 */
package com.melvebex.vlive.android.ui.login.lookup.mvp

suspend fun LoginLookUpPresenter.onFacebookLoginSuccess() = view()?.run {
    dismissProgress()
    onSocialLoginSuccess()
} ?: Unit
