// Stand-in for the in-house social sign-in wrapper (org.melvebex.social) over Google Sign-In, which is not available here.
package org.melvebex.social

import android.content.Context

class GoogleSignInContract(private val context: Context) {

    /** Without Google Sign-In there is no signed-in Google account: the callback gets null. */
    fun refreshAuthKey(callback: (String?) -> Unit) = callback(null)

    fun signOut() {}
}
