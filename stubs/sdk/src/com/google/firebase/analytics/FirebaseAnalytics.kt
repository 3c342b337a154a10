// Stand-in for Firebase Analytics: there is no Firebase project here, so events and user properties are dropped.
package com.google.firebase.analytics

import android.os.Bundle

class FirebaseAnalytics internal constructor() {

    fun logEvent(name: String, params: Bundle?) {}

    fun setUserId(id: String?) {}

    fun setUserProperty(name: String, value: String?) {}

    object Event {
        const val SCREEN_VIEW = "screen_view"
    }

    object Param {
        const val SCREEN_CLASS = "screen_class"
        const val SCREEN_NAME = "screen_name"
    }
}
