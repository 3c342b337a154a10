/*
 * Profile end points of the subscriber. The Call methods return ApiResponse wrappers for the
 * caller to enqueue, while resetPin and changePin suspend and return the body, throwing on a
 * non-2xx answer.
 */
package com.api.request.api

import com.api.model.Success
import com.api.model.subscriber.Pin
import com.api.model.subscriber.ProfileList
import com.api.model.subscriber.UpdateSubscriber
import com.melvebex.api.ApiResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface ProfileApi {

    @GET("subscriberv2/v1/profile")
    fun getProfileList(): Call<ApiResponse<ProfileList>>

    /**
     * pin is sent as the JSON body.
     */
    @POST("subscriberv2/v1/profile/{profileid}/switch")
    fun switchProfile(@Path("profileid") profileId: String, @Body pin: Pin): Call<ApiResponse<Success>>

    @POST("subscriberv2/v1/profile")
    fun createProfile(@Body profile: UpdateSubscriber): Call<ApiResponse<Success>>

    /**
     * Takes the same UpdateSubscriber body as createProfile, addressed to an existing profile id.
     */
    @PUT("subscriberv2/v1/profile/{profileid}")
    fun updateProfile(
        @Path("profileid") profileId: String,
        @Body profile: UpdateSubscriber
    ): Call<ApiResponse<Success>>

    @DELETE("subscriberv2/v1/profile/{profileid}")
    fun deleteProfile(@Path("profileid") profileId: String): Call<ApiResponse<Success>>

    @POST("subscriberv2/v1/profile/{profileid}/resetpin")
    suspend fun resetPin(@Path("profileid") profileId: String): Success

    /**
     * There is no profile id in the path; the PIN change travels in the UpdateSubscriber body.
     */
    @PUT("subscriberv2/v1/profile/pin")
    suspend fun changePin(@Body pin: UpdateSubscriber): Success
}
