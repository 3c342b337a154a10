/*
 * Fetches the country list and reports the outcome to the view. Progress is shown first and
 * dismissed in both outcomes.
 */
package com.melvebex.vlive.android.ui.login.country_code_selection.mvp

import com.melvebex.arc.core.mvp.PresenterImpl
import javax.inject.Inject

class CountrySelectionPresenter @Inject constructor(private val repository: CountrySelectionContract.Repository) :
    PresenterImpl<CountrySelectionContract.View>(), CountrySelectionContract.Presenter {

    override suspend fun fetchCountryList() {
        // Every view call goes through view()?, so with no attached view nothing is shown or
        // bound.
        view()?.showProgress()
        repository.fetchCountryList({
            view()?.dismissProgress()
            view()?.bindCountry(it)
        }, {
            view()?.dismissProgress()
            view()?.apiError(it)
        })
    }
}
