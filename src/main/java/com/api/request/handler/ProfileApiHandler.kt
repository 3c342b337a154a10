package com.api.request.handler

import android.content.Context
import com.api.db.AppDatabase
import com.api.db.PrefManager
import com.api.model.Success
import com.api.model.subscriber.Pin
import com.api.model.subscriber.Profile
import com.api.model.subscriber.ProfileList
import com.api.model.subscriber.UpdateSubscriber
import com.api.request.api.ProfileApi
import com.melvebex.api.ApiError
import com.melvebex.api.ApiResponse
import com.melvebex.api.coroutines.NetworkResponse
import com.melvebex.api.coroutines.awaitResponse
import com.melvebex.arc.core.inject.scope.AppContext
import javax.inject.Inject
import javax.inject.Provider
import javax.inject.Singleton
import retrofit2.Call
import retrofit2.Retrofit

@Singleton
class ProfileApiHandler @Inject constructor(
    @AppContext private val mContext: Context,
    retrofitProvider: Provider<Retrofit>,
    appDatabase: AppDatabase,
    private val prefManager: PrefManager
) {
    /**
     * Replaced by the rebased instance on the first access to mProfileApi; error bodies are
     * converted with whatever instance this holds when they arrive.
     */
    private var retrofit: Retrofit = retrofitProvider.get()

    /**
     * Rebased once on the VSMS base URL plus endPoint; without a VSMS URL the injected base URL
     * is kept.
     */
    private val mProfileApi: ProfileApi by lazy {
        prefManager.appConfig?.providerDetails?.baseUrls?.vsms?.let { baseUrl ->
            retrofit = retrofit.newBuilder().baseUrl("$baseUrl${prefManager.appConfig?.providerDetails?.endPoint}/")
                .build()
        }
        retrofit.create(ProfileApi::class.java)
    }

    /**
     * The profiles of the logged-in subscriber, in server order. A response without data reports
     * ApiError.error().
     */
    fun getProfileList(
        success: (List<Profile>) -> Unit,
        error: (ApiError) -> Unit
    ): Call<ApiResponse<ProfileList>>? {
        // Offline: error at once, no request, null returned (enqueueOnline). Same in every Call method below.
        return enqueueOnline(mContext, { mProfileApi.getProfileList() }, { retrofit },
            { apiResponse -> apiResponse.data?.let { data -> success(data.data) } ?: error(ApiError.error()) }, error)
    }

    /**
     * Switches the session to profile; pin is sent for pin-protected profiles. success receives
     * the response data, whose value is the new session JWT.
     */
    fun switchProfile(
        profile: Profile,
        pin: String?,
        success: (Success?) -> Unit,
        error: (ApiError) -> Unit
    ): Call<ApiResponse<Success>>? {
        return enqueueOnline(mContext, { mProfileApi.switchProfile(profile.profileId, Pin(pin)) }, { retrofit },
            { apiResponse -> success(apiResponse.data) }, error)
    }

    /**
     * Creates a profile from the non-null fields of profile (name, picture, gender, dob, kidsmode,
     * profilepin).
     */
    fun createProfile(
        profile: UpdateSubscriber,
        success: (Success) -> Unit,
        error: (ApiError) -> Unit
    ): Call<ApiResponse<Success>>? {
        return enqueueOnline(mContext, { mProfileApi.createProfile(profile) }, { retrofit },
            { apiResponse -> apiResponse.data?.let { data -> success(data) } ?: error(ApiError.error()) }, error)
    }

    /**
     * Updates the non-null fields of profile on the profile profileId; for the master profile
     * this also covers email and mobileno (with otp).
     */
    fun updateProfile(
        profileId: String,
        profile: UpdateSubscriber,
        success: (Success) -> Unit,
        error: (ApiError) -> Unit
    ): Call<ApiResponse<Success>>? {
        return enqueueOnline(mContext, { mProfileApi.updateProfile(profileId, profile) }, { retrofit },
            { apiResponse -> apiResponse.data?.let { data -> success(data) } ?: error(ApiError.error()) }, error)
    }

    fun deleteProfile(
        profileId: String,
        success: (Success) -> Unit,
        error: (ApiError) -> Unit
    ): Call<ApiResponse<Success>>? {
        return enqueueOnline(mContext, { mProfileApi.deleteProfile(profileId) }, { retrofit },
            { apiResponse -> apiResponse.data?.let { data -> success(data) } ?: error(ApiError.error()) }, error)
    }

    /**
     * Asks the server to send the OTP that changePin then confirms for profileId.
     */
    suspend fun resetPin(
        profileId: String,
        success: suspend (Success) -> Unit,
        error: suspend (ApiError) -> Unit
    ) {
        when (val response = awaitResponse(retrofit) { mProfileApi.resetPin(profileId) }) {
            is NetworkResponse.Success -> success(response.body)
            is NetworkResponse.Failed -> error(response.body ?: ApiError.error())
            is NetworkResponse.NetworkError -> error(ApiError.noInternet())
            is NetworkResponse.UnknownError -> error(ApiError.error(message = response.throwable?.message))
        }
    }

    /**
     * Sets pin as the new profile pin of the profile whose reset sent otp.
     */
    suspend fun changePin(
        otp: String,
        pin: String,
        success: suspend (Success) -> Unit,
        error: suspend (ApiError) -> Unit
    ) {
        val body = UpdateSubscriber(profilePin = pin, otp = otp)
        when (val response = awaitResponse(retrofit) { mProfileApi.changePin(body) }) {
            is NetworkResponse.Success -> success(response.body)
            is NetworkResponse.Failed -> error(response.body ?: ApiError.error())
            is NetworkResponse.NetworkError -> error(ApiError.noInternet())
            is NetworkResponse.UnknownError -> error(ApiError.error(message = response.throwable?.message))
        }
    }
}
