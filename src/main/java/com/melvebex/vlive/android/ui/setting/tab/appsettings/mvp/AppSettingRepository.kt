/*
 * Maps each repository call one-to-one onto a PrefManager method, so settings are read from and
 * written to the values PrefManager keeps. This class holds no state of its own besides the
 * injected PrefManager.
 */
package com.melvebex.vlive.android.ui.setting.tab.appsettings.mvp

import com.api.db.PrefManager
import com.melvebex.arc.core.mvp.RepositoryImpl
import javax.inject.Inject

class AppSettingRepository @Inject constructor(
    private val prefManager: PrefManager
) : RepositoryImpl<AppSettingContract.Presenter>(), AppSettingContract.Repository {
    override fun updateWifiStatus(status: Boolean) {
        prefManager.updateWifiStatus(status)
    }

    override fun getWifiStatus(): Boolean {
        return prefManager.getWifiStatus()
    }

    /**
     * The fragment treats this value as a string resource id.
     */
    override fun getDownLoadQuality(): Int {
        return prefManager.getDownloadVideoQuality()
    }

    override fun getAppLanguage(): String {
        return prefManager.getLanguageCode()
    }

    override fun updateCurrentTheme(theme: Int) {
        prefManager.setTheme(theme)
    }

    override fun currentTheme(): Int {
        return prefManager.getTheme()
    }

    /**
     * Called from the presenter's detach. There is nothing to stop, because this class starts no
     * work of its own.
     */
    override fun cancel() {

    }


}
