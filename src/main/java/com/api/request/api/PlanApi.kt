/*
 * Plan listing: both methods hit the same end point, one for a page of plans and the other
 * filtered to one plan id.
 */
package com.api.request.api

import com.api.model.PagedResponse
import com.api.model.plan.Plan
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface PlanApi {

    /**
     * A null page is left out of the query.
     */
    @GET("subscriberv2/v1/plan")
    suspend fun getPlans(
        @Query("page") page: Int?,
        @QueryMap params: Map<String, String>
    ): PagedResponse<Plan>

    @GET("subscriberv2/v1/plan")
    suspend fun getPlanDetail(
        @Query("planid") planId: String?,
        @Query("displaylanguage") displayLanguage: String
    ): PagedResponse<Plan>
}
