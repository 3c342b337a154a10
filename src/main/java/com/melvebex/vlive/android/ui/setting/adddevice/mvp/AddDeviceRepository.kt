/*
 * Passes both pairing requests straight to the subscriber API handler with the presenter's
 * callbacks unchanged. A PIN typed on the TV goes to verifyDevicePin.
 */
package com.melvebex.vlive.android.ui.setting.adddevice.mvp

import com.api.db.PrefManager
import com.api.model.Success
import com.api.request.handler.SubscriberApiHandler
import com.melvebex.api.ApiError
import com.melvebex.arc.core.mvp.RepositoryImpl
import javax.inject.Inject

class AddDeviceRepository @Inject constructor(
    private val subscriberApiHandler: SubscriberApiHandler,
    private val prefManager: PrefManager
) : RepositoryImpl<AddDeviceContract.Presenter>(), AddDeviceContract.Repository {

    /**
     * The category is forwarded exactly as given; no checks are made here.
     */
    override fun generatePin(category: String, success: (Success) -> Unit, error: (ApiError) -> Unit) {
        subscriberApiHandler.generatePin(category, success, error)
    }

    override fun verifyPin(pin: String, success: (Success) -> Unit, error: (ApiError) -> Unit) {
        subscriberApiHandler.verifyDevicePin(pin, success, error)
    }

    override fun cancel() {
    }
}
