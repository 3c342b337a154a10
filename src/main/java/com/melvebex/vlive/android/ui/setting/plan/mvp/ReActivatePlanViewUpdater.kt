/*
 * After a successful reactivation, hides progress and then signals the view; it does nothing when
 * the presenter has no view.
 */
package com.melvebex.vlive.android.ui.setting.plan.mvp

internal class ReActivatePlanViewUpdater(
    private val presenter: PlanPresenter
) : suspend () -> Unit {

    override suspend fun invoke() {
        presenter.view()?.run {
            hideProgress()
            onReActivateSuccess()
        }
    }
}
