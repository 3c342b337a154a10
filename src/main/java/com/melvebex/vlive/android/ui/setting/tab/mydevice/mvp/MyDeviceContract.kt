/*
 * Defines the roles for the device settings list. The presenter asks the repository for pages and
 * device changes, and results come back to the view as page updates, change confirmations or
 * errors.
 */
package com.melvebex.vlive.android.ui.setting.tab.mydevice.mvp

import com.api.model.Success
import com.api.model.subscriber.Device
import com.api.model.subscriber.DeviceList
import com.melvebex.api.ApiError
import com.melvebex.arc.core.mvp.BasePresenter
import com.melvebex.arc.core.mvp.BaseRepository
import com.melvebex.arc.core.mvp.BaseView

/**
 * Contract of the my-devices list: paged device list, enable/disable and removal.
 */
interface MyDeviceContract {

    interface View : BaseView {
        fun init()
        fun showProgress()
        fun hideProgress()
        /**
         * The page number is passed back with its list, so the view knows which page it received.
         */
        fun updateDeviceList(deviceList: DeviceList, pageNo: Int)
        /**
         * A Success result goes to the view through this method.
         */
        fun updatePin(success: Success)
        fun onError(apiError: ApiError)
        /**
         * Receives the same isEnable and isDelete values that were sent with the request.
         */
        fun onDeviceUpdate(isEnable: Boolean?, isDelete: Boolean?)
    }

    interface Presenter : BasePresenter<View> {
        /** Page size of the device list; null when the config has none. */
        val defaultPageSize: Int?
        fun getDeviceList(pageNo: Int)
        /**
         * isDelete defaults to null, so an enable or disable call can leave it out.
         */
        fun updateDevice(device: Device, isEnable: Boolean?, isDelete: Boolean? = null)
        fun isAddDeviceEnable(): Boolean
    }

    interface Repository : BaseRepository<Presenter> {
        /**
         * Null when the config has no page size.
         */
        fun defaultPageSize(): Int?
        fun getDeviceList(pageNo: Int, success: (DeviceList) -> Unit, error: (ApiError) -> Unit)
        /**
         * isEnable and isDelete are nullable, so a call can send one without the other.
         */
        fun updateDevice(
            device: Device,
            isEnable: Boolean?,
            isDelete: Boolean?,
            success: (Success) -> Unit,
            error: (ApiError) -> Unit
        )
        /**
         * Whether the add-device action is allowed by the config.
         */
        fun isAddDeviceEnable(): Boolean
    }
}
