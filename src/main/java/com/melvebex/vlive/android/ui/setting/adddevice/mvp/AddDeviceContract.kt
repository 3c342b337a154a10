package com.melvebex.vlive.android.ui.setting.adddevice.mvp

import com.api.model.Success
import com.api.model.config.Config
import com.api.model.config.Messages
import com.melvebex.api.ApiError
import com.melvebex.arc.core.mvp.BasePresenter
import com.melvebex.arc.core.mvp.BaseRepository
import com.melvebex.arc.core.mvp.BaseView

/**
 * Contract of pairing a TV, set-top box or console: a pairing key for the old design, a PIN typed
 * from the TV for the new one.
 */
interface AddDeviceContract {

    interface View : BaseView {
        fun init(fetchMenu: Config?)
        fun showProgress()
        fun hideProgress()
        fun showNewProgress()
        fun hideNewProgress()
        fun onSuccess(success: Success)
        fun onError(apiError: ApiError)
        fun onDevicePinSuccess(success: Success)
    }

    interface Presenter : BasePresenter<View> {
        fun getMessages(): Messages?
        fun generatePin(category: String)
        fun verifyPin(pin: String)
    }

    interface Repository : BaseRepository<Presenter> {
        fun generatePin(category: String, success: (Success) -> Unit, error: (ApiError) -> Unit)
        fun verifyPin(pin: String, success: (Success) -> Unit, error: (ApiError) -> Unit)
    }
}
