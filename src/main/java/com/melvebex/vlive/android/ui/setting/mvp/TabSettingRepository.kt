/*
 * Answers the tablet settings menu's feature checks from the stored app config. Each check is true
 * only when the config exists and its flag is explicitly true.
 */
package com.melvebex.vlive.android.ui.setting.mvp

import com.api.db.PrefManager
import com.melvebex.arc.core.mvp.RepositoryImpl
import javax.inject.Inject

class TabSettingRepository @Inject constructor(private val prefManager: PrefManager) :
    RepositoryImpl<TabSettingContract.Presenter>(), TabSettingContract.Repository {

    override fun hasMyDevicesEnable(): Boolean = prefManager.getAppConfig()?.featureEnabled?.hasMyDevices == true

    override fun hasMyPlansEnable(): Boolean = prefManager.getAppConfig()?.featureEnabled?.hasMyPlans == true

    override fun cancel() {
    }
}
