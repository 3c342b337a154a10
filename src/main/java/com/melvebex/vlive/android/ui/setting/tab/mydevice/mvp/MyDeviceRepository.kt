/*
 * Passes device list and device update calls to the subscriber API, and reads the page size and
 * the add-device flag from the cached app config.
 */
package com.melvebex.vlive.android.ui.setting.tab.mydevice.mvp

import com.api.db.PrefManager
import com.api.model.Success
import com.api.model.subscriber.Device
import com.api.model.subscriber.DeviceList
import com.api.request.handler.SubscriberApiHandler
import com.melvebex.api.ApiError
import com.melvebex.arc.core.mvp.RepositoryImpl
import javax.inject.Inject

class MyDeviceRepository @Inject constructor(
    private val subscriberApiHandler: SubscriberApiHandler,
    private val prefManager: PrefManager
) : RepositoryImpl<MyDeviceContract.Presenter>(), MyDeviceContract.Repository {

    /**
     * Null when no config is stored or the config has no page size.
     */
    override fun defaultPageSize(): Int? = prefManager.getAppConfig()?.defaultPageSize

    override fun getDeviceList(pageNo: Int, success: (DeviceList) -> Unit, error: (ApiError) -> Unit) {
        // Success and error are passed on unchanged.
        subscriberApiHandler.getDeviceList(pageNo, success, error)
    }

    override fun updateDevice(
        device: Device,
        isEnable: Boolean?,
        isDelete: Boolean?,
        success: (Success) -> Unit,
        error: (ApiError) -> Unit
    ) {
        // The nullable flags go to the API handler as they are.
        subscriberApiHandler.updateDevice(device, isEnable, isDelete, success, error)
    }

    /**
     * False unless the config says true, and false when no config is stored.
     */
    override fun isAddDeviceEnable(): Boolean = prefManager.getAppConfig()?.featureEnabled?.addDevice == true

    /**
     * Nothing runs here that could be stopped.
     */
    override fun cancel() {
    }
}
