// Stand-in for the in-house social sign-in wrapper (org.melvebex.social) over Google Sign-In, which is not available here.
// Signing in offers the device's one Google account in a chooser: choosing it hands back its e-mail and ID token,
// backing out hands back nothing.
package org.melvebex.social

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment

class GoogleSignInContract(private val context: Context) {

    /** Shows the account chooser; the outcome comes to fragment.onActivityResult with REQUEST_CODE. */
    @Suppress("DEPRECATION")
    fun startSignIn(fragment: Fragment) {
        AlertDialog.Builder(fragment.requireContext())
            .setTitle("Choose an account")
            .setItems(arrayOf(ACCOUNT_EMAIL)) { _, _ ->
                fragment.onActivityResult(REQUEST_CODE, Activity.RESULT_OK,
                    Intent().putExtra(EXTRA_EMAIL, ACCOUNT_EMAIL).putExtra(EXTRA_TOKEN, ACCOUNT_TOKEN))
            }
            .setOnCancelListener { fragment.onActivityResult(REQUEST_CODE, Activity.RESULT_CANCELED, null) }
            .show()
    }

    /** Calls result with the chosen account's e-mail and ID token when data is this contract's sign-in result. */
    fun handle(requestCode: Int, data: Intent?, result: (String, String) -> Unit) {
        if (requestCode != REQUEST_CODE) return
        val email = data?.getStringExtra(EXTRA_EMAIL) ?: return
        val token = data.getStringExtra(EXTRA_TOKEN) ?: return
        signedIn = token
        result(email, token)
    }

    /** The signed-in account's ID token, null when none is signed in. */
    fun refreshAuthKey(callback: (String?) -> Unit) = callback(signedIn)

    fun signOut() {
        signedIn = null
    }

    companion object {
        const val REQUEST_CODE = 9001
        const val ACCOUNT_EMAIL = "google.viewer@example.com"
        const val ACCOUNT_TOKEN = "google-id-token-viewer"
        private const val EXTRA_EMAIL = "email"
        private const val EXTRA_TOKEN = "id_token"
        private var signedIn: String? = null
    }
}
