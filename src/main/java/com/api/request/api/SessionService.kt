package com.api.request.api

import com.api.model.Success
import com.melvebex.api.ApiError
import com.melvebex.api.coroutines.NetworkResponse
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Query

interface SessionService {

    /** A new device token; body is the encrypted device description, raw its SHA-1. */
    @POST("device/token")
    suspend fun refreshAuthToken(
        @Query("client_id") client_id: String?,
        @Query("raw") raw: String,
        @Query("resetsession") resetsession: String,
        @Body body: RequestBody
    ): NetworkResponse<Success, ApiError>

    /** A new user session token, from the stored credentials. */
    @FormUrlEncoded
    @POST("subscriber/session")
    suspend fun refreshUserSession(@FieldMap query: Map<String, String>): NetworkResponse<Success, ApiError>
}
