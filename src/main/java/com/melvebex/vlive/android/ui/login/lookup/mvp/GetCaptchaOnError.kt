/*
 * Handles a failed captcha request from a non-suspend callback by launching a coroutine on the
 * main dispatcher, which hides progress and shows the ApiError if a view is attached.
 */
package com.melvebex.vlive.android.ui.login.lookup.mvp

import com.melvebex.api.ApiError

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class GetCaptchaOnError internal constructor(private val presenter: LoginLookUpPresenter) :
    (ApiError) -> Unit {

    override fun invoke(error: ApiError) {
        // invoke returns at once, and the view update runs later on the main thread.
        CoroutineScope(Dispatchers.Main).launch {
            presenter.view()?.let {
                it.dismissProgress()
                it.apiError(error)
            }
        }
    }

}
