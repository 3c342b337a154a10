/*
 * Only hides progress; no result reaches the view, and with no view attached even that is skipped.
 */
package com.melvebex.vlive.android.ui.setting.mvp

internal fun SettingPresenter.createSubscriptionSuccess() {
    view()?.let {
        it.hideProgress()
    }
}
