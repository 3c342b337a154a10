// Stand-in for the Google Cast framework (play-services-cast-framework): sessions of the CastContext stand-in.
package com.google.android.gms.cast.framework

class SessionManager internal constructor() {
    /** No cast device is ever found, so there is no session. */
    val currentCastSession: CastSession? = null
}

class CastSession internal constructor() {
    val isConnected: Boolean = false
}
