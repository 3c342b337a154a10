/*
 * Loads availability listings and purchase lists from a Retrofit API, maps each call's outcome to
 * a NetworkResponse case, and reports it through a success or apiError callback.
 * getAvailabilityList requests page 1, and if the reported total exceeds the configured page size
 * it repeats the request through getAvailabilityAllList with the page size raised to that total.
 * Both listing paths keep FREE and PLAN items as they are and fetch details for every other item
 * concurrently through getAvailabilityDetails, dropping items whose lookup returns null. The final
 * list is stored in UserAvailabilityCheck before success runs. The lazy availabilityApi may swap
 * the shared retrofit field for one with a config-based URL, and error bodies are parsed with the
 * converter of whichever instance that field holds.
 */
package com.api.request.handler

import com.api.db.AppDatabase
import com.api.db.PrefManager
import com.api.db.UserAvailabilityCheck
import com.api.model.AvailabilityData
import com.api.model.Purchase
import com.api.model.content.PriceModel
import com.api.request.StatusCode
import com.api.request.api.AvailabiltyApi
import com.melvebex.api.ApiError
import com.melvebex.api.coroutines.NetworkResponse
import com.melvebex.api.coroutines.convertError
import java.io.IOException
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import retrofit2.Retrofit

class AvailabilityApiHandler @Inject constructor(
    retrofitProvider: Provider<Retrofit>, private val prefManager: PrefManager, internal val appDatabase: AppDatabase,

    private val userAvailability: UserAvailabilityCheck,
) {

    /**
     * This is a var because the availabilityApi initializer may replace it. The HttpException
     * branches read it later to build error-body converters.
     */
    private var retrofit = retrofitProvider.get()

    internal val availabilityApi: AvailabiltyApi by lazy { // Lazy initialization for API interface
        // The base URL is replaced only when the config has a vsms URL, and only at first access.
        // For example, base "B" and endPoint "E" give "BE/". The trailing slash is needed because
        // Retrofit rejects base URLs that don't end in one.
        prefManager.appConfig?.providerDetails?.baseUrls?.vsms?.let {
            retrofit = retrofit.newBuilder().baseUrl(
                "$it${prefManager.appConfig?.providerDetails?.endPoint}/"
            ).build()
        }
        // Without a vsms URL in the config, the interface is created from the injected Retrofit
        // unchanged.
        retrofit.create(AvailabiltyApi::class.java)
    }

    /**
     * Reports the filtered availability list through exactly one of the two callbacks. The
     * callbacks run in the caller's context, not on Dispatchers.IO.
     */
    suspend fun getAvailabilityList(
        availabilityData: AvailabilityData?,
        success: suspend (List<AvailabilityData>) -> Unit,
        apiError: suspend (ApiError) -> Unit,
    ) {
        val params = mutableMapOf<String, String>()
        // A null filter falls back to the params of a default AvailabilityData.
        params.putAll(availabilityData?.createParams() ?: AvailabilityData().createParams())
        params["page"] = "1"
        // With no configured page size, no pagesize param is sent, so the server's default
        // applies.
        prefManager.appConfig?.defaultPageSize?.let { size -> params["pagesize"] = size.toString() }
        when (val response = withContext(Dispatchers.IO)
        {
            try {
                // Login state is checked on every call, and it picks the endpoint for the listing
                // request only.
                NetworkResponse.Success(if (appDatabase.isLoggedIn()) availabilityApi.getLoginAvailabilityList(
                    params
                )
                else availabilityApi.getAvailabilityList(params))
            } catch (throwable: Throwable) {
                when (throwable) {
                    is IOException -> NetworkResponse.NetworkError(throwable)
                    is HttpException -> {
                        val code = throwable.code()
                        // The converter may fail to produce a body. The resulting null body is
                        // replaced by ApiError.error() when the callback is chosen.
                        val errorResponse = convertError<ApiError>(
                            retrofit.responseBodyConverter(
                                ApiError::class.java, arrayOf()
                            ), throwable.response()?.errorBody()
                        )
                        NetworkResponse.Failed(code, errorResponse)
                    }
                    else -> NetworkResponse.UnknownError(throwable)
                }
            }
        }) {
            is NetworkResponse.Success -> {
                // For example, a page size of 20 and a totalCount of 57 cause a second request for
                // page 1 with pagesize 57, and this first response's data is discarded. With no
                // configured size the threshold is 0, so any positive total causes the second
                // request.
                if (response.body.totalCount > (prefManager.appConfig?.defaultPageSize ?: 0)) {
                    params["pagesize"] = response.body.totalCount.toString()
                    getAvailabilityAllList(
                        params, success, apiError
                    )
                } else {
                    // coroutineScope returns only after every detail lookup finishes. awaitAll
                    // keeps the server's order, and filterNotNull removes items whose lookup
                    // failed.
                    val list = coroutineScope {
                        response.body.data.map { item ->
                            async {
                                if (item.pricemodel == PriceModel.FREE || item.pricemodel == PriceModel.PLAN) item else getAvailabilityDetails(item.availabilityid)
                            }
                        }.awaitAll().filterNotNull()
                    }
                    // The list is cached before success runs, so the callback can already read it
                    // from UserAvailabilityCheck.
                    userAvailability.setAvailability(list)
                    success(list)
                }
            }

            is NetworkResponse.Failed -> apiError(response.body ?: ApiError.error())
            is NetworkResponse.NetworkError -> apiError(ApiError.noInternet())
            is NetworkResponse.UnknownError -> apiError(ApiError.error(message = response.throwable?.message))


        }
    }

    /**
     * Repeats the listing request with the caller's params and makes no further size check. The
     * result is therefore this single response, resolved the same way as the small-list branch of
     * getAvailabilityList.
     */
    private suspend fun getAvailabilityAllList(
        params: Map<String, String>,
        success: suspend (List<AvailabilityData>) -> Unit,
        apiError: suspend (ApiError) -> Unit,
    ) {
        when (val response = withContext(Dispatchers.IO) {
            try {
                NetworkResponse.Success(if (appDatabase.isLoggedIn()) availabilityApi.getLoginAvailabilityList(
                    params
                )
                else availabilityApi.getAvailabilityList(params))
            } catch (throwable: Throwable) {
                when (throwable) {
                    is IOException -> NetworkResponse.NetworkError(throwable)
                    is HttpException -> {
                        val code = throwable.code()
                        val errorResponse = convertError<ApiError>(
                            retrofit.responseBodyConverter(
                                ApiError::class.java, arrayOf()
                            ), throwable.response()?.errorBody()
                        )
                        NetworkResponse.Failed(code, errorResponse)
                    }
                    else -> NetworkResponse.UnknownError(throwable)
                }
            }

        })
        {
            is NetworkResponse.Success -> {
                val list = coroutineScope {
                    response.body.data.map { item ->
                        async {
                            if (item.pricemodel == PriceModel.FREE || item.pricemodel == PriceModel.PLAN) {
                                item
                            } else {
                                getAvailabilityDetails(item.availabilityid)
                            }
                        }
                    }.awaitAll().filterNotNull()
                }
                userAvailability.setAvailability(list)
                success(list)
            }

            is NetworkResponse.Failed -> apiError(response.body ?: ApiError.error())
            is NetworkResponse.NetworkError -> apiError(ApiError.noInternet())
            is NetworkResponse.UnknownError -> apiError(ApiError.error(message = response.throwable?.message))


        }
    }

    /**
     * Returns the detail record, or null for any HTTP, network or other failure. That null lets
     * the listing methods drop the item instead of failing the whole list. The same endpoint is
     * used whether or not the user is logged in.
     */
    internal suspend fun getAvailabilityDetails(availabilityId: String?): AvailabilityData? {
        return when (val response = withContext(Dispatchers.IO) {
            try {
                NetworkResponse.Success(availabilityApi.getAvailabilityDetails(availabilityId))
            } catch (throwable: Throwable) {
                when (throwable) {
                    is IOException -> NetworkResponse.NetworkError(throwable)
                    is HttpException -> {
                        val code = throwable.code()
                        val errorResponse = convertError<ApiError>(
                            retrofit.responseBodyConverter(
                                ApiError::class.java, arrayOf()
                            ), throwable.response()?.errorBody()
                        )
                        NetworkResponse.Failed(code, errorResponse)
                    }
                    else -> NetworkResponse.UnknownError(throwable)
                }
            }

        }) {
            is NetworkResponse.Success -> response.body
            is NetworkResponse.Failed -> null
            is NetworkResponse.NetworkError -> null
            is NetworkResponse.UnknownError -> null
        }
    }


    /**
     * Fetches one page of purchases, with page 1 used when pageNo is null. Only the purchase data
     * is passed on, so any paging fields in the response are ignored.
     */
    suspend fun getPurchaseList(
        pageNo: Int? = null,
        success: suspend (List<Purchase>) -> Unit,
        apiError: suspend (ApiError) -> Unit
    ) {
        when (val response = withContext(Dispatchers.IO) {
            try {
                NetworkResponse.Success(availabilityApi.getPurchaseList(pageNo ?: 1))
            } catch (throwable: Throwable) {
                when (throwable) {
                    is IOException -> NetworkResponse.NetworkError(throwable)
                    is HttpException -> {
                        val code = throwable.code()
                        val errorResponse = convertError<ApiError>(
                            retrofit.responseBodyConverter(
                                ApiError::class.java, arrayOf()
                            ), throwable.response()?.errorBody()
                        )
                        NetworkResponse.Failed(code, errorResponse)
                    }
                    else -> NetworkResponse.UnknownError(throwable)
                }
            }
        })
        {
            is NetworkResponse.Success -> {
                // The purchases are stored before the callback runs, the same order the
                // availability lists use.
                userAvailability.setPurchaseList(response.body.data)
                success(response.body.data)
            }

            is NetworkResponse.Failed -> {
                // When the error code counts as content-not-found and the user is logged in, the
                // purchase check is still marked as called.
                if (StatusCode.isContentNotFound(response.body?.code) && appDatabase.isLoggedIn()) userAvailability.setSubscriptionOrPurchaseCalled(
                    true
                )
                // The callback runs even after the content-not-found marking above, so callers
                // still see the error.
                apiError(response.body ?: ApiError.error())
            }
            is NetworkResponse.NetworkError -> apiError(ApiError.noInternet())
            is NetworkResponse.UnknownError -> apiError(ApiError.error(message = response.throwable?.message))
        }
    }


}
