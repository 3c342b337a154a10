/*
 * With a view attached, hides progress and reports the pre-check error through onError.
 */
package com.melvebex.vlive.android.ui.setting.mvp

import com.melvebex.api.ApiError

internal fun SettingPresenter.preCheckSubscriptionError(e: ApiError) {
    view()?.let {
        it.hideProgress()
        it.onError(e)
    }
}
