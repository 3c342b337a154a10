package com.melvebex.vlive.android.ui.setting.plan.mvp

import com.api.model.payment.Subscription

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// Hands the trial subscription over to the view on the main thread.
internal suspend fun PlanPresenter.startTrialSuccess(subscription: Subscription) {
    // Returns immediately; this fresh scope ignores cancellation of the caller's coroutine.
    CoroutineScope(Dispatchers.Main).launch {
        notifyTrialSubscriptionSuccess(subscription)
    }
}
