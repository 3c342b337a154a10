/*
 * Holds a profile list given at construction; when invoked, it hides progress and passes that list
 * to the presenter's view, doing nothing if no view is attached.
 */
package com.melvebex.vlive.android.ui.login.lookup.mvp

import com.api.model.subscriber.Profile

class GetProfileListCoroutine internal constructor(
    private val presenter: LoginLookUpPresenter,
    private val profiles: List<Profile>
) {
    suspend operator fun invoke() {
        presenter.view()?.let {
            it.dismissProgress()
            it.onProfileListRecieve(profiles)
        }
    }
}
