/*
 * Retrofit end points for availabilities and the subscriber's purchases. Every method suspends,
 * returning the parsed body and throwing Retrofit's HttpException on a non-2xx answer.
 */
package com.api.request.api

import com.api.model.AvailabilityData
import com.api.model.PagedResponse
import com.api.model.Purchase
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface AvailabiltyApi {

    @GET("availability")
    suspend fun getAvailabilityList(@QueryMap params: Map<String, String>): PagedResponse<AvailabilityData>

    /**
     * The logged-in counterpart of getAvailabilityList, taking the same query map.
     */
    @GET("subscriber/availability")
    suspend fun getLoginAvailabilityList(@QueryMap params: Map<String, String>): PagedResponse<AvailabilityData>

    @GET("availability/{availabilityid}")
    suspend fun getAvailabilityDetails(@Path("availabilityid") availabilityId: String?): AvailabilityData

    @GET("subscriber/purchase")
    suspend fun getPurchaseList(@Query("page") page: Int): PagedResponse<Purchase>
}
