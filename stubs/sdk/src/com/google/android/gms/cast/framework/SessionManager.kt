// Stand-in for the Google Cast framework (play-services-cast-framework): sessions of the CastContext stand-in.
package com.google.android.gms.cast.framework

class SessionManager internal constructor()
