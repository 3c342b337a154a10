// Stand-in for the in-house social sign-in wrapper (org.melvebex.social) over Facebook Login, which is not available here.
// Signing in offers the device's one Facebook account (which shares no e-mail address): continuing gives its access
// token, backing out gives none. The registered callback hears true when a token was given, false on a cancel.
package org.melvebex.social

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import androidx.fragment.app.Fragment

class FacebookLoginContract {

    /** Sets the callback that hears each sign-in's outcome (true: signed in). */
    fun register(callback: (Boolean) -> Unit) {
        Companion.callback = callback
    }

    /** Shows the login prompt; the outcome comes to fragment.onActivityResult with REQUEST_CODE. */
    @Suppress("DEPRECATION")
    fun startSignIn(fragment: Fragment) {
        AlertDialog.Builder(fragment.requireContext())
            .setTitle("Log in with Facebook")
            .setItems(arrayOf("Continue as $ACCOUNT_NAME")) { _, _ ->
                fragment.onActivityResult(REQUEST_CODE, Activity.RESULT_OK, Intent().putExtra(EXTRA_TOKEN, ACCOUNT_TOKEN))
            }
            .setOnCancelListener { fragment.onActivityResult(REQUEST_CODE, Activity.RESULT_CANCELED, null) }
            .show()
    }

    /** Takes a sign-in result of this contract: keeps the token and tells the registered callback. */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode != REQUEST_CODE) return
        val token = if (resultCode == Activity.RESULT_OK) data?.getStringExtra(EXTRA_TOKEN) else null
        if (token != null) accessToken = token
        callback?.invoke(token != null)
    }

    /** The current access token, null without a Facebook session. */
    fun refreshAuthKey(): String? = accessToken

    fun logout() {
        accessToken = null
    }

    companion object {
        const val REQUEST_CODE = 64206
        const val ACCOUNT_NAME = "Facebook Viewer"
        const val ACCOUNT_TOKEN = "facebook-access-token-viewer"
        private const val EXTRA_TOKEN = "access_token"
        private var accessToken: String? = null
        private var callback: ((Boolean) -> Unit)? = null
    }
}
