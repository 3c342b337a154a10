// Stand-in for Firebase Analytics: there is no Firebase project here, so events and user properties are only kept in
// memory (as the SDK's debug view shows them), never sent.
package com.google.firebase.analytics

import android.os.Bundle

class FirebaseAnalytics internal constructor() {

    private val logged = mutableListOf<Pair<String, Bundle?>>()

    /** The events logged so far in this process, oldest first. */
    val events: List<Pair<String, Bundle?>> @Synchronized get() = logged.toList()

    @Synchronized
    fun logEvent(name: String, params: Bundle?) {
        logged.add(name to params)
    }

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
