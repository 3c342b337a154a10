/*
 * Presenter for the tablet settings screen. It tells the view to initialise as soon as it is
 * attached, forwards the two menu feature checks to its repository, and cancels the repository
 * when the view detaches.
 */
package com.melvebex.vlive.android.ui.setting.mvp

import com.melvebex.arc.core.mvp.PresenterImpl
import javax.inject.Inject

class TabSettingPresenter @Inject constructor(private val repository: TabSettingRepository) :
    PresenterImpl<TabSettingContract.View>(), TabSettingContract.Presenter {

    /**
     * Init is called only after super.attach, so view() returns the newly attached view.
     */
    override fun attach(view: TabSettingContract.View) {
        super.attach(view)
        view()?.init()
    }

    override fun hasMyDevicesEnable(): Boolean = repository.hasMyDevicesEnable()

    override fun hasMyPlansEnable(): Boolean = repository.hasMyPlansEnable()

    /**
     * The repository is cancelled after the base detach has run.
     */
    override fun detach() {
        super.detach()
        repository.cancel()
    }
}
