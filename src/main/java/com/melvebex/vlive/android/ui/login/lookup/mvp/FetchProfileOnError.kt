/*
 * Handles a failed profile fetch by hiding progress, then showing the ApiError; it reads the view
 * once and does nothing if it is null.
 */
package com.melvebex.vlive.android.ui.login.lookup.mvp

import com.melvebex.api.ApiError

class FetchProfileOnError internal constructor(private val presenter: LoginLookUpPresenter) :
    suspend (ApiError) -> Unit {

    override suspend fun invoke(error: ApiError) {
        presenter.view()?.let {
            it.dismissProgress()
            it.apiError(error)
        }
    }
}
