/*
 * Hides progress, then runs the caller's suspending callback with the country list; with no view
 * attached, both steps are skipped.
 */
package com.melvebex.vlive.android.ui.setting.mvp

import com.api.model.Country

internal suspend fun SettingPresenter.fetchCountrySuccess(success: suspend (List<Country>) -> Unit, countryList: List<Country>) {
    view()?.let {
        it.hideProgress()
        success(countryList)
    }
}
