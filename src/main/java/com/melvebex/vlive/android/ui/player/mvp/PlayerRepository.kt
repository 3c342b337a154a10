/*
 * Backs the player presenter with three sources: the content API for stream registration, the
 * stored app preferences for the DRM license URL, and the local database for the login check. Some
 * injected handlers are only constructor parameters and are not kept as properties.
 */
package com.melvebex.vlive.android.ui.player.mvp

import com.api.db.AppDatabase
import com.api.db.PrefManager
import com.api.model.Success
import com.api.request.handler.AvailabilityApiHandler
import com.api.request.handler.ContentApiHandler
import com.api.request.handler.DrmApiHandler
import com.api.request.handler.SubscriptionApiHandler
import com.melvebex.api.ApiError
import com.melvebex.arc.core.mvp.RepositoryImpl
import com.melvebex.vlive.android.firebase.FirebaseContract
import javax.inject.Inject

class PlayerRepository @Inject constructor(
    private val contentApiHandler: ContentApiHandler,
    private val prefManager: PrefManager,
    firebaseContract: FirebaseContract,
    drmApiHandler: DrmApiHandler,
    private val appDatabase: AppDatabase,
    subscriptionApiHandler: SubscriptionApiHandler,
    availabilityApiHandler: AvailabilityApiHandler
) : RepositoryImpl<PlayerContract.Presenter>(), PlayerContract.Repository {

    /**
     * No call object is kept here, so there is nothing to cancel.
     */
    override fun cancel() {}

    /**
     * Both conditions must hold. For example, with concurrency enabled and no user logged in the
     * result is false, and the presenter skips both the register and the release; a missing config
     * also gives false.
     */
    override fun isStreamTracked(): Boolean =
        prefManager.appConfig?.featureEnabled?.isConcurrencyEnabled == true && appDatabase.isLoggedIn()

    /**
     * The callbacks are passed through unchanged to the content API handler.
     */
    override suspend fun setSubscriberStream(contentId: String, success: (Success) -> Unit, error: (ApiError) -> Unit) {
        contentApiHandler.setSubscriberStream(contentId, success, error)
    }

    override suspend fun unsetSubscriberStream(contentId: String, success: (Success) -> Unit, error: (ApiError) -> Unit) {
        contentApiHandler.unsetSubscriberStream(contentId, success, error)
    }

    /**
     * Read on each call, so the next player built picks up a changed URL.
     */
    override fun getDrmLicenseUrl(): String = prefManager.drmLicenseUrl()
}
