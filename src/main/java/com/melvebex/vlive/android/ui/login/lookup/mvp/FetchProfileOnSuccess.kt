/*
 * Handles fetched profiles by hiding progress, then binding the list to the view; it reads the
 * view once from the presenter and does nothing if it is null.
 */
package com.melvebex.vlive.android.ui.login.lookup.mvp

import com.api.model.subscriber.Profile

class FetchProfileOnSuccess internal constructor(private val presenter: LoginLookUpPresenter) :
    suspend (List<Profile>) -> Unit {
    override suspend operator fun invoke(list: List<Profile>) {
        presenter.view()?.let {
            it.dismissProgress()
            it.bindProfiles(list)
        }
    }
}
