package com.melvebex.vlive.android.base.module

import com.api.db.AppDatabase
import com.api.db.PrefManager
import com.api.db.UserAvailabilityCheck
import com.google.android.gms.cast.framework.CastContext
import com.melvebex.arc.core.mvp.BasePresenter
import com.melvebex.arc.mvp.BaseActivity
import com.melvebex.vlive.android.firebase.FirebaseAuthHandler
import dagger.Lazy
import javax.inject.Inject

/**
 * Base of the app's MVP activities: the presenter (BaseActivity) and the app-wide objects every
 * screen uses.
 */
abstract class VLiveActivity<P : BasePresenter<*>> : BaseActivity<P>() {

    @Inject
    lateinit var castContext: Lazy<CastContext>

    @Inject
    lateinit var userAvailability: UserAvailabilityCheck

    @Inject
    lateinit var appDatabase: AppDatabase

    @Inject
    lateinit var firebaseAuthHandler: FirebaseAuthHandler

    @Inject
    lateinit var prefManager: PrefManager
}
