/*
 * Hides progress, then signals a kids-profile content error to the presenter's view, when there is
 * one.
 */
package com.melvebex.vlive.android.ui.main.details.mvp

class KidsProfileErrorDelivery(private val presenter :DetailsPresenter) {
    fun invokeSuspend() {
        presenter?.view()?.let {
            it.dismissProgress()
            it.onKidsProfileContentError("")
        }
    }
}
