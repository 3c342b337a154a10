/*
 * Reloads the subscribed plans, passing 1 and list parameters built from an empty Plan.
 */
package com.melvebex.vlive.android.ui.setting

import com.api.model.plan.Plan
import com.api.model.plan.createListSubscriptionParams

internal suspend fun MobileSettingFragment.refreshSubscribedPlans() {
    val paramList = createListSubscriptionParams(Plan())
    presenter().getSubscribedPlans(1, paramList)
}
