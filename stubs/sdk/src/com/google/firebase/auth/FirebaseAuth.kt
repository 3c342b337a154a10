// Stand-in for Firebase Authentication (firebase-auth): a local sign-in state, no Firebase project behind it.
package com.google.firebase.auth

import java.util.UUID

class FirebaseAuth private constructor() {

    /** The signed-in user's id, null when signed out. */
    var currentUserId: String? = null
        private set

    fun signInAnonymously() {
        if (currentUserId == null) currentUserId = UUID.randomUUID().toString()
    }

    fun signOut() {
        currentUserId = null
    }

    companion object {
        private val instance = FirebaseAuth()

        @JvmStatic
        fun getInstance(): FirebaseAuth = instance
    }
}
