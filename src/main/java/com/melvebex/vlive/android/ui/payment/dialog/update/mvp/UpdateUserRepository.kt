/*
 * Serves the update dialog's presenter. The country code comes from stored preferences, and the
 * country list comes from the subscriber API handler with the callbacks passed straight through;
 * cancel does nothing.
 */
package com.melvebex.vlive.android.ui.payment.dialog.update.mvp

import com.api.db.PrefManager
import com.api.model.Country
import com.api.request.handler.SubscriberApiHandler
import com.melvebex.api.ApiError
import javax.inject.Inject

class UpdateUserRepository @Inject constructor(
    private val prefManager: PrefManager,
    private val subscriberApiHandler: SubscriberApiHandler
) : UpdateContract.Repository {

    override fun cancel() {}

    override fun getCountryCode(): String = prefManager.getCountryCode()

    override suspend fun fetchCountry(success: suspend (List<Country>) -> Unit, error: suspend (ApiError) -> Unit) {
        subscriberApiHandler.fetchCountry(success, error)
    }
}
