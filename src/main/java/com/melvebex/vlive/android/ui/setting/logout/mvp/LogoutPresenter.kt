/*
 * Wraps the repository's logout in the view's progress calls, and dismisses progress before either
 * result is reported.
 */
package com.melvebex.vlive.android.ui.setting.logout.mvp

import com.melvebex.arc.core.mvp.PresenterImpl
import javax.inject.Inject

class LogoutPresenter @Inject constructor(private val repository: LogoutContract.Repository) :
    PresenterImpl<LogoutContract.View>(), LogoutContract.Presenter {

    override fun logout() {
        view()?.showProgress()
        repository.logout({
            view()?.run {
                dismissProgress()
                onLogoutSuccess()
            }
        }, {
            view()?.run {
                dismissProgress()
                onError(it)
            }
        })
    }

    override fun detach() {
        // The pending request is cancelled before the view is released.
        repository.cancel()
        super.detach()
    }
}
