/*
 * Subscriber account end points: login, sign-up, passwords, devices, profile picture, OTP flows,
 * and country and language lookups. Call methods are enqueued by the caller and read an
 * ApiResponse wrapper, while suspend methods return the body and throw Retrofit's HttpException on
 * a non-2xx answer. Form end points send their maps as url-encoded fields.
 */
package com.api.request.api

import com.api.model.Captcha
import com.api.model.Country
import com.api.model.CountryInformation
import com.api.model.Success
import com.api.model.VerifyUser
import com.api.model.language.LanguageData
import com.api.model.subscriber.DeviceList
import com.api.model.subscriber.Subscriber
import com.google.gson.JsonObject
import com.melvebex.api.ApiResponse
import okhttp3.MultipartBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface SubscriberApi {

    /** The caller's country by IP, as a JSON object keyed by country code. */
    @GET("country/ip")
    suspend fun getCountryCode(): JsonObject

    /**
     * While a session token exists, AuthInterceptor sends it as X-SESSION, which lets
     * getSubscriber read the subscriber right after login, before the subscriber is saved.
     */
    @FormUrlEncoded
    @POST("subscriber/login")
    fun login(@FieldMap params: MutableMap<String, String>): Call<ApiResponse<Success>>

    @FormUrlEncoded
    @POST("subscriber/signup")
    fun signUp(@FieldMap params: HashMap<String, String>): Call<ApiResponse<Success>>

    @FormUrlEncoded
    @POST("subscriber/password/reset")
    fun resetPassword(@Field("email") email: String?): Call<ApiResponse<Success>>

    /**
     * An explicit token wins, because AuthInterceptor keeps headers that are already set. A null
     * token leaves the header out, so the interceptor adds the stored session instead.
     */
    @PUT("subscriber/content/{objectid}/like")
    fun updateLikeDislike(
        @Path("objectid") objectId: String,
        @Query("type") type: String,
        @Header("X-SESSION") token: String?
    ): Call<ApiResponse<Success>>

    /**
     * Pairs with verifyDevicePin, which posts the pin back on the same path.
     */
    @GET("subscriber/device/pin")
    fun generatePin(@Query("device") device: String): Call<ApiResponse<Success>>

    @FormUrlEncoded
    @POST("subscriber/device/pin")
    fun verifyDevicePin(@Field("pin") devicePin: String): Call<ApiResponse<Success>>

    @POST("subscriber/logout")
    fun logout(): Call<ApiResponse<Success>>

    @GET("subscriber/device")
    fun getDeviceList(@QueryMap params: MutableMap<String, String>): Call<ApiResponse<DeviceList>>

    @PUT("subscriber/device/{deviceid}")
    fun updateDevice(@Path("deviceid") deviceId: String, @Body body: JsonObject): Call<ApiResponse<Success>>

    /**
     * One multipart part holds the image file.
     */
    @Multipart
    @POST("subscriber/picture")
    fun uploadProfileImage(@Part file: MultipartBody.Part): Call<ApiResponse<Success>>

    /**
     * path is inserted unencoded, so the caller's prefix, slashes included, chooses which
     * subscriber end point is read.
     */
    @GET("{path}/subscriber")
    fun getSubscriber(@Path(value = "path", encoded = true) path: String): Call<ApiResponse<Subscriber>>

    @FormUrlEncoded
    @PUT("subscriber/password")
    fun changePassword(@FieldMap params: Map<String, String>): Call<ApiResponse<Success>>

    @GET("subscriber/lookup")
    suspend fun verifyUser(@QueryMap params: HashMap<String, String?>): VerifyUser

    @FormUrlEncoded
    @POST("subscriber/confirm")
    suspend fun confirmUser(@FieldMap params: HashMap<String, String?>): Success

    @GET("country")
    suspend fun fetchCountry(): List<Country>

    @FormUrlEncoded
    @POST("subscriber/otp/resend")
    suspend fun resendApi(@FieldMap params: HashMap<String, String?>): Success

    @FormUrlEncoded
    @POST("subscriber/otp/confirm")
    suspend fun confirmEmailMobile(@FieldMap params: HashMap<String, String?>): Success

    /**
     * Starts the forgotten-password flow; confirmForgotPassword finishes it with a PUT on the same
     * path.
     */
    @FormUrlEncoded
    @POST("subscriber/password/forgot")
    suspend fun forgotPassword(@FieldMap params: HashMap<String, String?>): Success

    @PUT("subscriber/password/forgot")
    suspend fun confirmForgotPassword(@Body body: JSONObject): Success

    @GET("language")
    suspend fun getPlatformLanguages(): LanguageData

    @GET("captcha")
    suspend fun getCaptcha(): Captcha

    /**
     * Posts to subscriber/otp; verifyOtpDeleteAccount then deletes the account with its JSON body.
     */
    @FormUrlEncoded
    @POST("subscriber/otp")
    suspend fun deleteSubscriberAccount(@FieldMap params: HashMap<String, String>): Success

    @HTTP(method = "DELETE", path = "subscriber", hasBody = true)
    suspend fun verifyOtpDeleteAccount(@Body body: JSONObject): Success

    @GET("country/info")
    suspend fun fetchCountryInfo(): CountryInformation
}
