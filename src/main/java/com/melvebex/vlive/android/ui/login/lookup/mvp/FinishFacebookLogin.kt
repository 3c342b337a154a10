/*
 * Hides the progress indicator, then signals social login success, when a view is attached.
 */
package com.melvebex.vlive.android.ui.login.lookup.mvp

suspend fun LoginLookUpPresenter.finishFacebookLogin() = view()?.run {
    dismissProgress()
    onSocialLoginSuccess()
} ?: Unit
