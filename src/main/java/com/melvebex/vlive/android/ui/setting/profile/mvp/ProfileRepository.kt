/*
 * Backs the profile settings screen by reading and writing profiles through the profile API, the
 * subscriber API, the local database and the stored app config. Creating and updating a profile
 * both go through withPicture, so any chosen image is uploaded before the profile request is sent.
 * Switching profile copies the chosen profile's fields into the stored subscriber and stores the
 * session token from the response. The feature checks read flags from the cached app config on
 * every call and hold no state of their own.
 */
package com.melvebex.vlive.android.ui.setting.profile.mvp

import com.melvebex.vlive.android.ui.setting.mvp.getProfilesCurrentFirst
import android.content.Context
import com.api.db.AppDatabase
import com.api.db.PrefManager
import com.api.db.UserAvailabilityCheck
import com.api.getAge
import com.api.model.Success
import com.api.model.subscriber.Profile
import com.api.model.subscriber.Subscriber
import com.api.model.subscriber.UpdateSubscriber
import com.api.request.handler.ProfileApiHandler
import com.api.request.handler.SubscriberApiHandler
import com.melvebex.api.ApiError
import com.melvebex.arc.core.inject.scope.AppContext
import com.melvebex.arc.core.mvp.RepositoryImpl
import com.melvebex.core.extensions.format
import com.melvebex.vlive.android.firebase.FirebaseContract
import java.io.File
import java.util.Calendar
import javax.inject.Inject

class ProfileRepository @Inject constructor(
    private val subscriberApiHandler: SubscriberApiHandler,
    @AppContext private val context: Context,
    private val prefManager: PrefManager,
    private val appDatabase: AppDatabase,
    private val profileApiHandler: ProfileApiHandler,
    private val firebaseContract: FirebaseContract,
    private val userAvailabilityCheck: UserAvailabilityCheck
) : RepositoryImpl<ProfileContract.Presenter>(), ProfileContract.Repository {

    /**
     * Delegates to getProfilesCurrentFirst with both the API handler and the database, and passes
     * the callbacks on unchanged.
     */
    override fun getProfile(success: (List<Profile>) -> Unit, error: (ApiError) -> Unit) =
        getProfilesCurrentFirst(profileApiHandler, appDatabase, success, error)

    override fun createProfile(
        profileName: String, dob: Calendar?, gender: String?, file: File?, pin: String?,
        success: (Success) -> Unit, error: (ApiError) -> Unit
    ) {
        // The date goes out as year-month-day, so 5 March 2012 is sent as "2012-03-05", and a null
        // date is sent as null. kidsMode is "YES" only when isKid holds.
        withPicture(file, error) { picture ->
            profileApiHandler.createProfile(UpdateSubscriber(
                subscriberName = profileName,
                dob = dob?.time?.format("yyyy-MM-dd"),
                gender = gender,
                kidsMode = if (isKid(dob)) "YES" else "NO",
                profilePin = pin,
                picture = picture
            ), success, error)
        }
    }

    override fun updateProfile(
        id: String, profileName: String, dob: Calendar?, gender: String?, file: File?, pin: String?,
        success: (Success) -> Unit, error: (ApiError) -> Unit
    ) {
        // Unlike create, this request sends no kidsMode value.
        withPicture(file, error) { picture ->
            profileApiHandler.updateProfile(id, UpdateSubscriber(
                subscriberName = profileName,
                dob = dob?.time?.format("yyyy-MM-dd"),
                gender = gender,
                profilePin = pin,
                picture = picture
            ), success, error)
        }
    }

    /** A chosen picture is uploaded first; its address goes with the profile. */
    private fun withPicture(file: File?, error: (ApiError) -> Unit, save: (String?) -> Unit) {
        // With no file, save runs at once with a null picture. If the upload fails, error is
        // called and save never runs, so the profile request is not sent.
        if (file == null) save(null)
        else subscriberApiHandler.uploadImage(file, { save(it.value) }, error)
    }

    /** Below 13 a profile is a kids profile, where the config has kids mode. */
    private fun isKid(dob: Calendar?) = isKidsModeEnable() && dob != null && getAge(dob) < KIDS_AGE

    /**
     * An empty pin is sent as null. The subscriber fields and the session token are written only
     * when a subscriber is stored; success is called either way.
     */
    override fun switchProfile(profile: Profile, pin: String, success: () -> Unit, error: (ApiError) -> Unit) {
        profileApiHandler.switchProfile(profile, pin.ifEmpty { null }, { response ->
            appDatabase.getSubscriber()?.let {
                it.profileId = profile.profileId
                it.profileName = profile.profileName
                it.picture = profile.picture
                it.kidsMode = profile.kidsMode
                it.gender = profile.gender
                it.dob = profile.dob
                it.age = profile.age.toString()
                it.created = profile.created
                appDatabase.updateSubscriber(it)
                prefManager.setSessionJWT(response?.value)
            }
            success()
        }, error)
    }

    override fun deleteProfile(id: String, success: (Success) -> Unit, error: (ApiError) -> Unit) {
        profileApiHandler.deleteProfile(id, success, error)
    }

    /**
     * Each flag is false unless the config says true, and false when no config is stored.
     */
    override fun fetchAgeRange(): Boolean = prefManager.getAppConfig()?.featureEnabled?.ageRange == true

    override fun isKidsModeEnable(): Boolean = prefManager.getAppConfig()?.featureEnabled?.kidsMode == true

    /**
     * Unlike the other flags, this one counts as true when the config or its value is absent.
     */
    override fun hasMultiProfilesEnable(): Boolean = prefManager.getAppConfig()?.featureEnabled?.hasMultiProfiles ?: true

    /**
     * Returns the stored subscriber id, or an empty string when the database has none.
     */
    override fun isMasterProfile(): String = appDatabase.getSubscriberId().orEmpty()

    override fun getSubscriber(): Subscriber? = appDatabase.getSubscriber()

    /**
     * This repository holds no work that could be stopped.
     */
    override fun cancel() {
    }

    /**
     * KIDS_AGE is the bound isKid compares against: age 12 gives "YES", age 13 gives "NO".
     */
    private companion object {
        const val KIDS_AGE = 13
    }
}
