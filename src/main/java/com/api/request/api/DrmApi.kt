/*
 * Requests a DRM token. DrmApiHandler builds this interface against the vDRM base URL when one is
 * configured, and it fills the query map.
 */
package com.api.request.api

import com.api.model.Success
import com.melvebex.api.ApiResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.QueryMap

interface DrmApi {

    @GET("drm/v1/token")
    fun fetchDrmToken(@QueryMap params: Map<String, String>): Call<ApiResponse<Success>>
}
