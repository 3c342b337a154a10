/*
 * Handles a failed country-list fetch by hiding the view's progress, then passing it the ApiError;
 * each call is skipped when view() returns null.
 */
package com.melvebex.vlive.android.ui.login.lookup.mvp

import com.melvebex.api.ApiError

class FetchCountryListOnError internal constructor(private val presenter: LoginLookUpPresenter) :
    suspend (ApiError) -> Unit {
    override suspend fun invoke(e: ApiError) {
        presenter.view()?.dismissProgress()
        presenter.view()?.apiError(e)
    }
}
