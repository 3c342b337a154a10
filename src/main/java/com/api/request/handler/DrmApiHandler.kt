package com.api.request.handler

import com.api.db.PrefManager
import com.api.model.Success
import com.api.request.api.DrmApi
import com.melvebex.api.ApiError
import com.melvebex.api.ApiResponse
import com.melvebex.api.enqueue
import com.melvebex.api.parseError
import javax.inject.Inject
import javax.inject.Provider
import retrofit2.Call
import retrofit2.Retrofit

class DrmApiHandler @Inject constructor(
    private val prefManager: PrefManager,
    retrofitProvider: Provider<Retrofit>
) {
    /**
     * Replaced by the rebased instance on the first access to mDrmApi.
     */
    private var retrofit: Retrofit = retrofitProvider.get()

    /**
     * Rebased once on the DRM (vDRM) base URL plus endPoint; without a vDRM URL the injected base URL
     * is kept.
     */
    private val mDrmApi: DrmApi by lazy {
        prefManager.appConfig?.providerDetails?.baseUrls?.vdrm?.let { baseUrl ->
            retrofit = retrofit.newBuilder().baseUrl("$baseUrl${prefManager.appConfig?.providerDetails?.endPoint}/")
                .build()
        }
        retrofit.create(DrmApi::class.java)
    }

    /**
     * Fetches the DRM token for playing (offline "NO") or downloading (offline "YES") the media
     * mediaId of package packageId. success receives the token; a response without a value
     * reports ApiError.error(). Null ids are left out of the query.
     */
    fun fetchDrmTokenAsync(
        mediaId: String?,
        packageId: String?,
        drmScheme: String?,
        availabilityId: String?,
        offline: String,
        success: (String) -> Unit,
        error: (ApiError) -> Unit
    ): Call<ApiResponse<Success>> {
        val params = mutableMapOf("offline" to offline)
        mediaId?.let { params["objectid"] = it }
        packageId?.let { params["packageid"] = it }
        drmScheme?.let { params["drmscheme"] = it }
        availabilityId?.let { params["availabilityid"] = it }
        val call = mDrmApi.fetchDrmToken(params)
        enqueue(call, { apiResponse -> apiResponse.data?.value?.let { token -> success(token) } ?: error(ApiError.error()) },
            { _, apiError -> error(apiError) }, error, {
            parseError(retrofit, it)
        })
        return call
    }
}
