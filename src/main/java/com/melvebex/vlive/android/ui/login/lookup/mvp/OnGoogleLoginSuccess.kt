/*
 * Dismisses progress, then reports social login success; a missing view makes this a no-op.
 */
package com.melvebex.vlive.android.ui.login.lookup.mvp

suspend fun LoginLookUpPresenter.onGoogleLoginSuccess() = view()?.run {
    dismissProgress()
    onSocialLoginSuccess()
} ?: Unit
