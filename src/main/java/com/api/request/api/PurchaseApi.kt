/*
 * A two-step purchase: preCheck reads the PurchaseInfo for the options, then create posts the
 * options as form fields.
 */
package com.api.request.api

import com.api.model.payment.PurchaseInfo
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.QueryMap

interface PurchaseApi {

    /**
     * path is inserted unencoded, so a prefix chosen by the caller keeps its slashes as written.
     */
    @GET("{path}/purchase/precheck")
    suspend fun preCheck(@Path(value = "path", encoded = true) path: String, @QueryMap options: Map<String, String>): PurchaseInfo

    @FormUrlEncoded
    @POST("{path}/purchase")
    suspend fun create(@Path(value = "path", encoded = true) path: String, @FieldMap options: Map<String, String>): PurchaseInfo
}
