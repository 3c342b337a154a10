package com.melvebex.vlive.android.ui.setting.plan

import com.api.model.plan.Plan
import com.api.request.StatusCode
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.melvebex.api.ApiError
import com.melvebex.vlive.android.util.applyBlurDialogBackground
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The helpers PlansFragment calls for its plan actions, error messages and payment status. */

suspend fun renewPlan(plan: Plan, fragment: PlansFragment) {
    fragment.presenter().renewPlan(plan.planid)
}

suspend fun reActivatePlan(plan: Plan, fragment: PlansFragment) {
    fragment.presenter().reActivatePlan(plan.planid)
}

/**
 * "Nothing found" is no error for a list (e.g. a user without subscriptions); anything else is
 * shown with the server's reason.
 */
fun handleApiError(apiError: ApiError?, type: String, fragment: PlansFragment) {
    if (apiError == null || StatusCode.isContentNotFound(apiError.code)) return
    if (fragment.isAdded) fragment.showAlertDialog(apiError.reason)
}

suspend fun showApiErrorDialog(error: ApiError, fragment: PlansFragment) {
    withContext(Dispatchers.Main) { handleApiError(error, "", fragment) }
}

/** Blurs the screen behind the unlink sheet once it is shown. */
suspend fun confirmDeleteAction(dialog: BottomSheetDialog, fragment: PlansFragment) {
    withContext(Dispatchers.Main) {
        fragment.activity?.let { dialog.applyBlurDialogBackground(it) }
    }
}

/** Status of the payment the last init started. */
suspend fun fetchPaymentStatus(fragment: PlansFragment) {
    fragment.presenter().getPaymentStatus(fragment.referenceId)
}
