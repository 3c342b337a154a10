/*
 * Serves the profile chooser from the local database and the profile API. A profile switch keeps
 * its Retrofit call so cancel can stop it. On success it rewrites the stored subscriber, stores
 * the new session token and moves the push topic subscriptions. PIN reset and PIN change go
 * straight to the API handler.
 */
package com.melvebex.vlive.android.ui.profile.chooseprofile.mvp

import android.content.Context
import com.api.db.AppDatabase
import com.api.db.PrefManager
import com.api.model.Success
import com.api.model.subscriber.Profile
import com.api.model.subscriber.Subscriber
import com.api.request.handler.ProfileApiHandler
import com.melvebex.api.ApiError
import com.melvebex.api.ApiResponse
import com.melvebex.arc.core.inject.scope.AppContext
import com.melvebex.arc.core.mvp.RepositoryImpl
import com.melvebex.vlive.android.firebase.FirebaseContract
import com.melvebex.vlive.android.util.clearCacheFiles
import javax.inject.Inject
import retrofit2.Call

class ChooseProfileRepository @Inject constructor(
    private val appDatabase: AppDatabase,
    private val prefManager: PrefManager,
    private val profileApiHandler: ProfileApiHandler,
    private val firebaseContract: FirebaseContract,
    @AppContext private val context: Context
) : RepositoryImpl<ChooseProfileContract.Presenter>(), ChooseProfileContract.Repository {

    /**
     * Only the latest switch call is kept; a new switch replaces it, so cancel stops the most
     * recent one.
     */
    private var updateProfileCall: Call<ApiResponse<Success>>? = null

    override fun cancel() {
        updateProfileCall?.cancel()
    }

    override fun getSubscriber(): Subscriber? = appDatabase.subscriber

    override fun getProfileList(): List<Profile>? = appDatabase.getProfileList()

    override fun deleteSubscriber() = appDatabase.deleteSubscriber()

    /** As the main screen does: the new session and the profile's details are kept, the push topics follow the profile. */
    override fun updateProfile(profile: Profile, pin: String?, success: (Subscriber) -> Unit, error: (ApiError) -> Unit) {
        // Cached files are cleared on every successful response, even when no subscriber is
        // stored.
        updateProfileCall = profileApiHandler.switchProfile(profile, pin, { response ->
            clearCacheFiles(context)
            // With no stored subscriber the rest is skipped and success is not called.
            appDatabase.subscriber?.let {
                it.profileId = profile.profileId
                it.profileName = profile.profileName
                it.picture = profile.picture
                it.kidsMode = profile.kidsMode
                it.gender = profile.gender
                it.dob = profile.dob
                // age is kept in its string form.
                it.age = profile.age.toString()
                it.created = profile.created
                it.profilePin = profile.profilePin
                it.isLoggedIn = true
                appDatabase.updateSubscriber(it)
                // The JWT from the response replaces the session; a null value is passed on as it
                // is.
                prefManager.setSessionJWT(response?.value)
                // Topics are dropped on every switch and added back only for a profile not in kids
                // mode, so a kids-mode profile ends up unsubscribed from both.
                firebaseContract.unsubscribeTopic(it.subscriberId)
                firebaseContract.unSubscribeDeviceDeviceOSBroadcast()
                // Only the exact value YES counts as kids mode.
                if (profile.kidsMode != "YES") {
                    firebaseContract.subscribeTopic(it.subscriberId)
                    firebaseContract.subscribeDeviceDeviceOSBroadcast()
                }
                // success gets the same stored object that was just updated.
                success(it)
            }
        }, error)
    }

    /**
     * The callbacks pass straight through to the API handler, for both reset and change.
     */
    override suspend fun resetPin(profileId: String, success: suspend (Success) -> Unit, error: suspend (ApiError) -> Unit) =
        profileApiHandler.resetPin(profileId, success, error)

    override suspend fun changePin(otp: String, pin: String, success: suspend (Success) -> Unit, error: suspend (ApiError) -> Unit) =
        profileApiHandler.changePin(otp, pin, success, error)
}
