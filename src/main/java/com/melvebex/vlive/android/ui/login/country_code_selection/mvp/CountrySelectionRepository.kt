/*
 * Country list source that passes both callbacks straight to SubscriberApiHandler.fetchCountry.
 */
package com.melvebex.vlive.android.ui.login.country_code_selection.mvp

import com.api.model.Country
import com.api.request.handler.SubscriberApiHandler
import com.melvebex.api.ApiError
import com.melvebex.arc.core.mvp.RepositoryImpl
import javax.inject.Inject

class CountrySelectionRepository @Inject constructor(private val subscriberApiHandler: SubscriberApiHandler) :
    RepositoryImpl<CountrySelectionContract.Presenter>(), CountrySelectionContract.Repository {

    /**
     * Holds no request of its own, so there is nothing here to cancel.
     */
    override fun cancel() {}

    /**
     * Suspends as long as fetchCountry does; whether and where the callbacks run is left to the
     * handler.
     */
    override suspend fun fetchCountryList(success: suspend (List<Country>) -> Unit, error: suspend (ApiError) -> Unit) =
        subscriberApiHandler.fetchCountry(success, error)
}
