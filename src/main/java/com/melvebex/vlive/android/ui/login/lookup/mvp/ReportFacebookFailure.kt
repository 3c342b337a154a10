/*
 * Dismisses progress and reports the API error to the view under FACEBOOK.
 */
package com.melvebex.vlive.android.ui.login.lookup.mvp

import com.melvebex.api.ApiError

suspend fun LoginLookUpPresenter.reportFacebookFailure(e: ApiError) = view()?.run {
    dismissProgress()
    socialLoginError("FACEBOOK", e)
} ?: Unit
