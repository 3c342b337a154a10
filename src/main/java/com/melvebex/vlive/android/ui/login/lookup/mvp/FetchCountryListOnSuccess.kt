/*
 * Handles a fetched country list by hiding the view's progress, then binding the list to it; each
 * call is skipped when view() returns null.
 */
package com.melvebex.vlive.android.ui.login.lookup.mvp

import com.api.model.Country

class FetchCountryListOnSuccess internal constructor(private val presenter: LoginLookUpPresenter) :
    suspend (List<Country>) -> Unit {
    override suspend operator fun invoke(list: List<Country>) {
        presenter.view()?.dismissProgress()
        presenter.view()?.bindCountry(list)
    }
}
