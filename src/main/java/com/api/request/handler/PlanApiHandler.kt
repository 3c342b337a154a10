package com.api.request.handler

import com.api.db.AppDatabase
import com.api.db.PrefManager
import com.api.model.plan.Plan
import com.api.request.api.PlanApi
import com.melvebex.api.ApiError
import com.melvebex.api.coroutines.NetworkResponse
import com.melvebex.api.coroutines.awaitResponse
import javax.inject.Inject
import javax.inject.Provider
import javax.inject.Singleton
import retrofit2.Retrofit

@Singleton
class PlanApiHandler @Inject constructor(
    retrofitProvider: Provider<Retrofit>,
    private val prefManager: PrefManager,
    appDatabase: AppDatabase
) {
    /**
     * Replaced by the rebased instance on the first access to mPlanApi.
     */
    private var retrofit: Retrofit = retrofitProvider.get()

    /**
     * Rebased once on the VSMS base URL plus endPoint; without a VSMS URL the injected base URL
     * is kept.
     */
    private val mPlanApi: PlanApi by lazy {
        prefManager.appConfig?.providerDetails?.baseUrls?.vsms?.let { baseUrl ->
            retrofit = retrofit.newBuilder().baseUrl("$baseUrl${prefManager.appConfig?.providerDetails?.endPoint}/")
                .build()
        }
        retrofit.create(PlanApi::class.java)
    }

    /**
     * The plans offered, filtered by params (e.g. planvisibility, availabilityid). A null page
     * lets the server pick the first page.
     */
    suspend fun getAllPlans(
        params: Map<String, String>?,
        page: Int?,
        success: suspend (List<Plan>) -> Unit,
        apiError: suspend (ApiError) -> Unit
    ) {
        // Works on a copy; displaylanguage overrides any value the caller passed.
        val queryParams = params?.toMutableMap() ?: mutableMapOf()
        queryParams["displaylanguage"] = prefManager.appLanguage
        when (val response = awaitResponse(retrofit) { mPlanApi.getPlans(page, queryParams) }) {
            is NetworkResponse.Success -> success(response.body.data)
            is NetworkResponse.Failed -> apiError(response.body ?: ApiError.error())
            is NetworkResponse.NetworkError -> apiError(ApiError.noInternet())
            is NetworkResponse.UnknownError -> apiError(ApiError.error(message = response.throwable?.message))
        }
    }

    /**
     * The plan planId, as a list of the matching plans. A null planId sends no planid filter.
     */
    suspend fun getPlanDetail(
        planId: String?,
        success: suspend (List<Plan>?) -> Unit,
        apiError: suspend (ApiError) -> Unit
    ) {
        when (val response = awaitResponse(retrofit) { mPlanApi.getPlanDetail(planId, prefManager.appLanguage) }) {
            is NetworkResponse.Success -> success(response.body.data)
            is NetworkResponse.Failed -> apiError(response.body ?: ApiError.error())
            is NetworkResponse.NetworkError -> apiError(ApiError.noInternet())
            is NetworkResponse.UnknownError -> apiError(ApiError.error(message = response.throwable?.message))
        }
    }
}
