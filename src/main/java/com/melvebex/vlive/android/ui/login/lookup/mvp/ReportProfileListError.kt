/*
 * Hides progress, then passes the error to the view's apiError, with no provider tag.
 */
package com.melvebex.vlive.android.ui.login.lookup.mvp

import com.melvebex.api.ApiError

suspend fun LoginLookUpPresenter.reportProfileListError(e: ApiError) = view()?.run {
    dismissProgress()
    apiError(e)
} ?: Unit
