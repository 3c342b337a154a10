// Stand-in for the Google Cast framework (play-services-cast-framework): no cast devices are ever found.
package com.google.android.gms.cast.framework

import android.content.Context

class CastContext private constructor(val sessionManager: SessionManager) {

    companion object {
        private var instance: CastContext? = null

        @JvmStatic
        fun getSharedInstance(context: Context): CastContext =
            instance ?: CastContext(SessionManager()).also { instance = it }
    }
}
