/*
 * Hides progress, then reports a failed plan lookup in one of two ways, chosen by
 * checkSubscription.
 */
package com.melvebex.vlive.android.ui.setting.mvp

import com.melvebex.api.ApiError

internal fun SettingPresenter.getSubscribedPlansError(checkSubscription: Boolean, e: ApiError) {
    view()?.let {
        it.hideProgress()
        // In check mode the failure reaches the view as subscriptionData(null), not as an error.
        if (checkSubscription) {
            it.subscriptionData(null)
        } else
            it.onError(e)

    }
}
