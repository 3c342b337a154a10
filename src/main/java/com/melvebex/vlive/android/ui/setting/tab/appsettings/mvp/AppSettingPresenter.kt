/*
 * Acts as a pass-through between the settings view and the repository, forwarding each read and
 * write unchanged. Attaching stores the view through the base class and then asks it to initialize
 * itself. Detaching cancels the repository before the base class releases the view.
 */
package com.melvebex.vlive.android.ui.setting.tab.appsettings.mvp

import com.melvebex.arc.core.mvp.PresenterImpl
import javax.inject.Inject

class AppSettingPresenter @Inject constructor(private val repository: AppSettingContract.Repository) : PresenterImpl<AppSettingContract.View>(),
    AppSettingContract.Presenter {
    /**
     * init runs synchronously here, after super.attach stores the view so that view() returns it;
     * the view's layout must already exist.
     */
    override fun attach(view: AppSettingContract.View) {
        super.attach(view)
        view()?.init()
    }

    /**
     * The repository is cancelled before the base class releases the view.
     */
    override fun detach() {
        repository.cancel()
        super.detach()
    }

    override fun getWifiStatus(): Boolean {
        return repository.getWifiStatus()
    }

    override fun getDownLoadQuality() = repository.getDownLoadQuality()

    override fun getAppLanguage() = repository.getAppLanguage()

    override fun updateWifiStatus(status: Boolean) {
        repository.updateWifiStatus(status)
    }

    override fun updateCurrentTheme(theme: Int) {
        repository.updateCurrentTheme(theme)
    }

    override fun currentTheme(): Int {
        return repository.currentTheme()
    }


}
