/*
 * Hides progress, then passes the API error to the view tagged FACEBOOK.
 */
package com.melvebex.vlive.android.ui.login.lookup.mvp

import com.melvebex.api.ApiError

suspend fun LoginLookUpPresenter.reportFacebookError(e: ApiError) = view()?.run {
    dismissProgress()
    socialLoginError("FACEBOOK", e)
} ?: Unit
