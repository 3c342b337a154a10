/*
 * Fetches a page of bills through a Retrofit API and hands the result to caller-supplied success
 * or error callbacks. The API is built lazily on first use from the stored app config, which can
 * replace the injected Retrofit instance. getBillList runs the request on the IO dispatcher, wraps
 * the outcome in a NetworkResponse and dispatches it to exactly one callback.
 */
package com.api.request.handler

import android.content.Context
import com.api.db.PrefManager
import com.api.model.PagedResponse
import com.api.model.bill.Bill
import com.api.request.api.BillApi
import com.melvebex.api.ApiError
import com.melvebex.api.coroutines.NetworkResponse
import com.melvebex.api.coroutines.convertError
import com.melvebex.arc.core.inject.scope.AppContext
import java.io.IOException
import javax.inject.Inject
import javax.inject.Provider
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import retrofit2.Retrofit

@Singleton
class BillApiHandler @Inject constructor(
    @AppContext private val mContext: Context,
    retrofitProvider: Provider<Retrofit>,
    private val prefManager: PrefManager
) {
    /**
     * A var because the lazy billApi initializer may swap in a rebuilt instance with a new base
     * URL.
     */
    private var retrofit = retrofitProvider.get()
    /**
     * Config is read once, on first access, so later config changes are not picked up by this
     * singleton.
     */
    private val billApi by lazy {
        // When no vsms base URL is configured, the injected Retrofit and its base URL are used
        // unchanged.
        prefManager.getAppConfig()?.providerDetails?.baseUrls?.vsms?.let {
            // Base "B" plus endPoint "E" gives "BE/"; the trailing slash is needed because
            // Retrofit requires base URLs to end in '/'.
            retrofit = retrofit.newBuilder()
                .baseUrl(
                    it +
                            prefManager.getAppConfig()?.providerDetails?.endPoint + '/'
                )
                .build()
        }
        retrofit.create(BillApi::class.java)

    }

    suspend fun getBillList(
        pageNo: Int? = null,
        success: suspend (List<Bill>) -> Unit,
        apiError: suspend (ApiError) -> Unit
    ) {
        val client = retrofit
        // Runs the call on IO and maps any failure to the matching NetworkResponse type
        val result: NetworkResponse<PagedResponse<Bill>, ApiError> = withContext(Dispatchers.IO) {
            try {
                // A null pageNo requests page 1.
                NetworkResponse.Success(billApi.getBill(pageNo ?: 1))
            } catch (e: Throwable) {
                // HttpException keeps the status code and converts the error body into ApiError
                // with the client's converter.
                when (e) {
                    is IOException -> NetworkResponse.NetworkError(e)
                    is HttpException -> NetworkResponse.Failed(
                        e.code(),
                        convertError(
                            client.responseBodyConverter<ApiError>(ApiError::class.java, arrayOf()),
                            e.response()?.errorBody()
                        )
                    )
                    else -> NetworkResponse.UnknownError(e)
                }
            }
        }
        // A Failed response with no converted error body reports a generic error.
        when (val response = result) {
            is NetworkResponse.Success -> success.invoke(response.body.data)
            is NetworkResponse.Failed -> apiError.invoke(response.body ?: ApiError.error())
            is NetworkResponse.NetworkError -> apiError.invoke(ApiError.noInternet())
            is NetworkResponse.UnknownError -> apiError.invoke(ApiError.error(message = response.throwable?.message))
        }
    }
}
