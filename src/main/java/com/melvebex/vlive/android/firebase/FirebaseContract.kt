package com.melvebex.vlive.android.firebase

import android.content.Context
import com.api.db.AppDatabase
import com.api.db.PrefManager
import com.melvebex.arc.core.inject.scope.AppContext
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The app's link to Firebase messaging topics (for the subscriber, device OS and plans).
 */
@Singleton
class FirebaseContract @Inject constructor(
    @AppContext context: Context,
    appDatabase: AppDatabase,
    prefManager: PrefManager
)
