package com.melvebex.vlive.android.firebase

import android.content.Context
import com.api.db.AppDatabase
import com.melvebex.arc.core.inject.scope.AppContext
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The app's link to Firebase authentication of the signed-in subscriber.
 */
@Singleton
class FirebaseAuthHandler @Inject constructor(
    @AppContext context: Context,
    appDatabase: AppDatabase
) {

    // TEMP stand-in (main9) so that the main screen builds; the owner of FirebaseAuthHandler
    // (login) replaces it with the real member.
    fun signOut() {}
}
