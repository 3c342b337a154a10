// Stand-in for the in-house social sign-in wrapper (org.melvebex.social) over Facebook Login, which is not available here.
package org.melvebex.social

class FacebookLoginContract {

    /** Without the Facebook SDK there is no Facebook session: no token. */
    fun refreshAuthKey(): String? = null

    fun logout() {}
}
