/*
 * With a view attached, hides progress and passes the Success result to
 * onCancelSubscriptionSuccess; with no view, nothing happens.
 */
package com.melvebex.vlive.android.ui.setting.mvp

import com.api.model.Success

internal fun SettingPresenter.cancelSubscriptionSuccess(success: Success) {
    view()?.let {
        it.hideProgress()
        it.onCancelSubscriptionSuccess(success)
    }
}
