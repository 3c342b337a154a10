/*
 * Handles a received captcha from a non-suspend callback by launching a coroutine on the main
 * dispatcher, which hides progress and hands the captcha to the view if one is attached.
 */
package com.melvebex.vlive.android.ui.login.lookup.mvp

import com.api.model.Captcha

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class GetCaptchaOnSuccess internal constructor(private val presenter: LoginLookUpPresenter) :
    (Captcha) -> Unit {

    override operator fun invoke(captcha: Captcha) {
        // A new scope is built on each call, so the update runs after invoke has returned.
        CoroutineScope(Dispatchers.Main).launch {
            presenter.view()?.let {
                it.dismissProgress()
                it.onCaptchaReceived(captcha)
            }
        }
    }

}
