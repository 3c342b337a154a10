/*
 * Sends a purchase pre-check or a purchase-creation request through a Retrofit interface and
 * reports the outcome through the suspend callbacks the caller passes in. The Retrofit instance
 * comes from an injected provider. On first use of the API it may be rebuilt with a base URL taken
 * from the stored app config, and that same instance later supplies the converter that parses
 * error bodies. Both request methods build a query map, make the call on the IO dispatcher, turn
 * any exception into a NetworkResponse case, and then call one of the callbacks back in the
 * caller's context.
 */
package com.api.request.handler

import com.api.db.PrefManager
import com.api.model.payment.PurchaseInfo
import com.api.request.api.PurchaseApi
import com.melvebex.api.ApiError
import com.melvebex.api.coroutines.NetworkResponse
import com.melvebex.api.coroutines.convertError
import java.io.IOException
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import retrofit2.Retrofit

class PurchaseApiHandler @Inject constructor(
    private val prefManager: PrefManager,
    retrofitProvider: Provider<Retrofit>
) {

    /**
     * Kept mutable because the lazy API setup may replace it. The error converter reads whichever
     * instance is current, which is the rebuilt one once purchaseApi has been touched.
     */
    private var retrofit: Retrofit

    init {
        retrofit = retrofitProvider.get()
    }

    /**
     * The base URL is read from appConfig only once, on the first call to preCheck or create. If
     * the vsms URL is null, the injected Retrofit's base URL is kept.
     */
    private val purchaseApi by lazy {
        // The trailing slash is appended because Retrofit requires base URLs to end in "/". For
        // example, "base/" plus endPoint "pay" gives "base/pay/".
        prefManager.appConfig?.providerDetails?.baseUrls?.vsms?.let { url ->
            retrofit = retrofit.newBuilder().baseUrl(
                url + prefManager.appConfig?.providerDetails?.endPoint + "/"
            ).build()
        }
        retrofit.create(PurchaseApi::class.java)
    }

    suspend fun preCheck(
        objectId: String,
        availabilityId: String,
        priceClassId: String?,
        couponId: String?,
        success: suspend (purchaseInfo: PurchaseInfo) -> Unit,
        error: suspend (apiError: ApiError) -> Unit
    ) {
        val options = mutableMapOf<String, String>(
            "objectid" to objectId, "availabilityid" to availabilityId
        )
        // A null id leaves its key out of the query map entirely.
        priceClassId?.let {
            options["priceclassid"] = priceClassId
        }
        couponId?.let {
            options["couponid"] = couponId
        }
        // Only the pre-check request carries the display language.
        options["displaylanguage"] = prefManager.appLanguage
        val response = withContext(Dispatchers.IO) {
            try {
                // The path comes from config when present. Otherwise it falls back to
                // "subscriberv2/v1", since removeSuffix strips the trailing slash.
                NetworkResponse.Success(
                    purchaseApi.preCheck(
                        prefManager.appConfig?.apiUtilities?.purchasePrecheck
                            ?: "subscriberv2/v1/".removeSuffix("/"), options
                    )
                )
            } catch (throwable: Throwable) {
                // IOException means the request never completed. HttpException carries a non-2xx
                // status whose error body is parsed as ApiError.
                when (throwable) {
                    is IOException -> NetworkResponse.NetworkError(throwable)
                    is HttpException -> {
                        val code = throwable.code()
                        NetworkResponse.Failed(
                            code,
                            retrofit.responseBodyConverter<ApiError>(
                                ApiError::class.java, arrayOf()
                            ).convertError(throwable.response()?.errorBody())
                        )
                    }

                    else -> NetworkResponse.UnknownError(throwable)
                }
            }
        }
        when (response) {
            is NetworkResponse.Success -> success(response.body)

            is NetworkResponse.Failed -> {
                // Falls back to a generic ApiError when the error body could not be read as one.
                error(response.body as? ApiError ?: ApiError.error())
            }

            is NetworkResponse.NetworkError -> error(
                ApiError.noInternet()
            )

            is NetworkResponse.UnknownError -> error(
                ApiError.error(
                    message = response.throwable?.message
                )
            )
        }
    }

    suspend fun create(
        objectId: String,
        availabilityId: String,
        priceClassId: String?,
        couponId: String?,
        success: suspend (purchaseInfo: PurchaseInfo) -> Unit,
        error: suspend (apiError: ApiError) -> Unit
    ) {
        // Same query map as preCheck, but without the display language.
        val options = mutableMapOf<String, String>(
            "objectid" to objectId, "availabilityid" to availabilityId
        )
        priceClassId?.let {
            options["priceclassid"] = priceClassId
        }
        couponId?.let {
            options["couponid"] = couponId
        }
        val response = withContext(Dispatchers.IO) {
            try {
                // Uses the createPurchase path from config, with the same fallback path as the
                // pre-check.
                NetworkResponse.Success(
                    purchaseApi.create(
                        prefManager.appConfig?.apiUtilities?.createPurchase
                            ?: "subscriberv2/v1/".removeSuffix("/"), options
                    )
                )
            } catch (throwable: Throwable) {
                when (throwable) {
                    is IOException -> NetworkResponse.NetworkError(throwable)
                    is HttpException -> {
                        val code = throwable.code()
                        NetworkResponse.Failed(
                            code,
                            retrofit.responseBodyConverter<ApiError>(
                                ApiError::class.java, arrayOf()
                            ).convertError(throwable.response()?.errorBody())
                        )
                    }

                    else -> NetworkResponse.UnknownError(throwable)
                }
            }
        }
        when (response) {
            is NetworkResponse.Success -> success(response.body)

            is NetworkResponse.Failed -> {
                error(response.body as? ApiError ?: ApiError.error())
            }

            is NetworkResponse.NetworkError -> error(
                ApiError.noInternet()
            )

            is NetworkResponse.UnknownError -> error(
                ApiError.error(
                    message = response.throwable?.message
                )
            )
        }
    }
}
