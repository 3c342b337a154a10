package com.melvebex.vlive.android.ui.setting.tab.mydevice.mvp

import com.api.model.subscriber.Device
import com.melvebex.arc.core.mvp.PresenterImpl
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers.Main
import kotlinx.coroutines.launch

/**
 * Connects the device list view to the repository. Each request shows progress, and its result is
 * posted to the main dispatcher before progress is hidden and the view is updated. After detach,
 * view() is null and late results are dropped.
 */
class MyDevicePresenter @Inject constructor(private val repository: MyDeviceContract.Repository) :
    PresenterImpl<MyDeviceContract.View>(), MyDeviceContract.Presenter {

    /**
     * Read from the repository on each access, so a config change shows up the next time it is
     * read.
     */
    override val defaultPageSize: Int?
        get() = repository.defaultPageSize()

    override fun attach(view: MyDeviceContract.View) {
        super.attach(view)
        // The view's init runs right after attach.
        view()?.init()
    }

    /** Results reach the view on Main, after the init() that asked for page 1 has set the list up. */
    override fun getDeviceList(pageNo: Int) {
        // Progress is shown before the request, and each callback hides it again.
        view()?.showProgress()
        repository.getDeviceList(pageNo, { deviceList ->
            CoroutineScope(Main).launch {
                view()?.let {
                    it.hideProgress()
                    it.updateDeviceList(deviceList, pageNo)
                }
            }
        }, { error ->
            CoroutineScope(Main).launch {
                view()?.let {
                    it.hideProgress()
                    it.onError(error)
                }
            }
        })
    }

    override fun updateDevice(device: Device, isEnable: Boolean?, isDelete: Boolean?) {
        view()?.showProgress()
        // The callbacks capture the request's isEnable and isDelete and hand them to
        // onDeviceUpdate.
        repository.updateDevice(device, isEnable, isDelete, {
            CoroutineScope(Main).launch {
                view()?.let {
                    it.hideProgress()
                    it.onDeviceUpdate(isEnable, isDelete)
                }
            }
        }, { error ->
            CoroutineScope(Main).launch {
                // Errors from updates and from list pages both go to the same onError.
                view()?.let {
                    it.hideProgress()
                    it.onError(error)
                }
            }
        })
    }

    override fun isAddDeviceEnable(): Boolean = repository.isAddDeviceEnable()

    /**
     * The repository is told to cancel after the view is detached.
     */
    override fun detach() {
        super.detach()
        repository.cancel()
    }
}
