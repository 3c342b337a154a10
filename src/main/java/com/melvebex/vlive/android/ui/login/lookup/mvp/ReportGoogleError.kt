/*
 * Dismisses progress and reports the API error to the view under GOOGLE.
 */
package com.melvebex.vlive.android.ui.login.lookup.mvp

import com.melvebex.api.ApiError

suspend fun LoginLookUpPresenter.reportGoogleError(e: ApiError) = view()?.run {
    dismissProgress()
    socialLoginError("GOOGLE", e)
} ?: Unit
