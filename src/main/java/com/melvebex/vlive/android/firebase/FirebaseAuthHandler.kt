package com.melvebex.vlive.android.firebase

import android.content.Context
import com.api.db.AppDatabase
import com.google.firebase.auth.FirebaseAuth
import com.melvebex.arc.core.inject.scope.AppContext
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The app's link to Firebase authentication of the signed-in subscriber.
 */
@Singleton
class FirebaseAuthHandler @Inject constructor(
    @AppContext context: Context,
    private val appDatabase: AppDatabase
) {

    /** Signs in to Firebase once a subscriber is logged in. */
    fun signIn() {
        if (appDatabase.isLoggedIn()) FirebaseAuth.getInstance().signInAnonymously()
    }

    fun signOut() = FirebaseAuth.getInstance().signOut()
}
