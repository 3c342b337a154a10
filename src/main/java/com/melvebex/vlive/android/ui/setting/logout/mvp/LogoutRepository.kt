/*
 * Keeps the in-flight logout call so that cancel can stop it. The clean-up steps run only on the
 * success path, before the presenter's success callback. An error is passed on unchanged and
 * leaves the stored subscriber in place.
 */
package com.melvebex.vlive.android.ui.setting.logout.mvp

import com.api.db.AppDatabase
import com.api.model.Success
import com.api.request.handler.SubscriberApiHandler
import com.melvebex.api.ApiError
import com.melvebex.api.ApiResponse
import com.melvebex.arc.core.mvp.RepositoryImpl
import com.melvebex.vlive.android.firebase.FirebaseContract
import javax.inject.Inject
import retrofit2.Call

/**
 * Ends the session on the server; the stored subscriber is then removed and the subscriber's
 * message topic left.
 */
class LogoutRepository @Inject constructor(
    private val subscriberApiHandler: SubscriberApiHandler,
    private val appDatabase: AppDatabase,
    private val firebaseContract: FirebaseContract
) : RepositoryImpl<LogoutContract.Presenter>(), LogoutContract.Repository {

    /**
     * Replaced on each logout call, and null until the first one.
     */
    private var logoutCall: Call<ApiResponse<Success>>? = null

    override fun cancel() {
        logoutCall?.cancel()
    }

    override fun logout(success: () -> Unit, error: (ApiError) -> Unit) {
        logoutCall = subscriberApiHandler.logout({
            // The topic is left using the value that the handler's success callback supplies.
            firebaseContract.unsubscribeTopic(it)
            appDatabase.deleteSubscriber()
            success()
        }, error)
    }
}
