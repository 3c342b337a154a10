/*
 * Subscription flow end points: a precheck, a create with the same query set plus availabilityid,
 * an update of one plan, and the list of subscribed plans. Null query values are left out, so only
 * the ids a caller has are sent. path is inserted unencoded, so its prefix may contain slashes.
 */
package com.api.request.api

import com.api.model.PagedResponse
import com.api.model.Success
import com.api.model.payment.Subscription
import com.api.model.payment.TransactionPurpose
import com.api.model.plan.Plan
import com.google.gson.JsonObject
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface SubscriptionApi {

    /**
     * transPurpose goes into the query in its string form, through toString unless a string
     * converter is registered.
     */
    @GET("{path}/subscription/precheck")
    suspend fun preCheckSubscription(
        @Path(value = "path", encoded = true) path: String,
        @Query("transactionpurpose") transPurpose: TransactionPurpose?,
        @Query("planid") planId: String?,
        @Query("couponid") couponId: String?,
        @Query("billid") billId: String?
    ): Subscription

    @POST("{path}/subscription")
    suspend fun createSubscription(
        @Path(value = "path", encoded = true) path: String,
        @Query("transactionpurpose") transPurpose: TransactionPurpose?,
        @Query("planid") planId: String?,
        @Query("couponid") couponId: String?,
        @Query("billid") billId: String?,
        @Query("availabilityid") availabilityId: String?
    ): Subscription

    /**
     * The changes to the subscription on planId travel in the JSON body.
     */
    @PUT("{path}/subscription/{planid}")
    suspend fun updateSubscription(
        @Path(value = "path", encoded = true) path: String,
        @Path("planid") planId: String?,
        @Body body: JsonObject
    ): Success

    @GET("subscriber/plan")
    suspend fun getSubscribedPlanList(
        @Query("page") page: Int?,
        @Query("pagesize") pageSize: Int?,
        @QueryMap params: MutableMap<String, String>
    ): PagedResponse<Plan>
}
