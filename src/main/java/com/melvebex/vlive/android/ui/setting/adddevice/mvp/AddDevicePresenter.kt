/*
 * Gives the view the stored app config when attached and runs both pairing requests through the
 * repository. Each request shows its own progress indicator, the old one for generatePin and the
 * new one for verifyPin. It hides that same indicator before reporting success or error. Callbacks
 * look the view up again, so a response that arrives after detach reaches no view.
 */
package com.melvebex.vlive.android.ui.setting.adddevice.mvp

import com.api.db.PrefManager
import com.api.model.config.Messages
import com.melvebex.arc.core.mvp.PresenterImpl
import javax.inject.Inject

class AddDevicePresenter @Inject constructor(
    private val repository: AddDeviceContract.Repository,
    private val prefManager: PrefManager
) : PresenterImpl<AddDeviceContract.View>(), AddDeviceContract.Presenter {

    override fun attach(view: AddDeviceContract.View) {
        super.attach(view)
        view()?.init(prefManager.getAppConfig())
    }

    /** The config's messages in the app language, else its default ones. */
    override fun getMessages(): Messages? = prefManager.getAppConfig()?.getMessage(prefManager.getLanguageCode())

    override fun generatePin(category: String) {
        view()?.showProgress()
        repository.generatePin(category, { success ->
            view()?.let {
                it.hideProgress()
                it.onSuccess(success)
            }
        }, { error ->
            view()?.let {
                it.hideProgress()
                it.onError(error)
            }
        })
    }

    override fun verifyPin(pin: String) {
        view()?.showNewProgress()
        // Success goes to onDevicePinSuccess rather than onSuccess, while errors share onError
        // with generatePin.
        repository.verifyPin(pin, { success ->
            view()?.let {
                it.hideNewProgress()
                it.onDevicePinSuccess(success)
            }
        }, { error ->
            view()?.let {
                it.hideNewProgress()
                it.onError(error)
            }
        })
    }

    override fun detach() {
        super.detach()
        // The repository is asked to cancel after the view is released.
        repository.cancel()
    }
}
