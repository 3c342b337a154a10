/*
 * Because it is a suspend function, it can only be called from a coroutine; with a view attached,
 * it hides progress and forwards the subscription and the purpose to onPrecheckSuccess.
 */
package com.melvebex.vlive.android.ui.setting.mvp

import com.api.model.payment.Subscription
import com.api.model.payment.TransactionPurpose

internal suspend fun SettingPresenter.preCheckSubscriptionSuccess(subscription: Subscription, purpose: TransactionPurpose) {
    view()?.let {
        it.hideProgress()
        it.onPrecheckSuccess(subscription, purpose)
    }
}
