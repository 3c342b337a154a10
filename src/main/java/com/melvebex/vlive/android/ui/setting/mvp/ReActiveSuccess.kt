/*
 * With a view attached, hides progress and signals reactivation through onReActivateSuccess.
 */
package com.melvebex.vlive.android.ui.setting.mvp

internal fun SettingPresenter.reActiveSuccess() {
    view()?.let {
        it.hideProgress()
        it.onReActivateSuccess()
    }
}
