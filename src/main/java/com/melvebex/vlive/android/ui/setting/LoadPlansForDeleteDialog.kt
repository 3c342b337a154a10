/*
 * Asks the presenter for the subscribed plans with list parameters built from an empty Plan, and
 * with subscription checking turned on.
 */
package com.melvebex.vlive.android.ui.setting

import com.api.model.plan.Plan
import com.api.model.plan.createListSubscriptionParams

internal suspend fun MobileSettingFragment.loadPlansForDeleteDialog() {
    val paramList = createListSubscriptionParams(Plan())
    // the first argument keeps its default value
    presenter().getSubscribedPlans(additionalParams = paramList, checkSubscription = true)
}
