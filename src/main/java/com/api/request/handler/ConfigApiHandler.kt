/*
 * Fetches FAQ, app configuration and decking configuration through a Retrofit-created ConfigApi.
 * getFaq is callback-based and returns the enqueued Call so the caller can hold or cancel it.
 * getAppConfig and fetchDeckingConfig suspend, run the request on Dispatchers.IO, wrap the outcome
 * in a NetworkResponse and then call success or error. For app config, a failure on the primary
 * URL triggers one more attempt on the alternate URL through configErrorHandling. If that also
 * fails, the config cached in PrefManager is used if present before an error is reported.
 */
package com.api.request.handler

import android.content.Context
import com.api.db.PrefManager
import com.api.model.FaqList
import com.api.model.config.Config
import com.api.model.deckingconfig.DeckingConfig
import com.api.request.api.ConfigApi
import com.melvebex.api.ApiError
import com.melvebex.api.ApiResponse
import com.melvebex.api.enqueue
import com.melvebex.api.parseError
import com.melvebex.api.coroutines.NetworkResponse
import com.melvebex.api.coroutines.convertError
import com.melvebex.arc.core.inject.scope.AppContext
import com.melvebex.core.extensions.isNotNull
import com.melvebex.core.extensions.isOnline
import java.io.IOException
import javax.inject.Inject
import javax.inject.Provider
import javax.inject.Singleton
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Call
import retrofit2.HttpException
import retrofit2.Retrofit

@Singleton
class ConfigApiHandler @Inject constructor(
    @AppContext private val mContext: Context,
    private val prefManager: PrefManager,
    retrofitProvider: Provider<Retrofit>
) {

    /**
     * Resolved once at construction; the same instance builds ConfigApi and supplies the
     * converters that parse error bodies.
     */
    private val retrofit: Retrofit = retrofitProvider.get()
    /**
     * Lazy, so the service proxy is created on the first request rather than at injection time.
     */
    private val configApi: ConfigApi by lazy {
        retrofit.create(ConfigApi::class.java)
    }

    fun getFaq(
        url: String?,
        success: (FaqList) -> Unit,
        error: (ApiError) -> Unit
    ): Call<ApiResponse<FaqList>>? {
        // When offline, no request is made and null is returned instead of a Call, so callers must
        // handle a null result.
        if (!mContext.isOnline) {
            error(ApiError.noInternet())
            return null
        }

        val apiCall = configApi.faqList(url)
        // A response whose data is null goes to error as a generic ApiError rather than to
        // success; the last lambda parses an error body into ApiError with retrofit's converters.
        apiCall.enqueue(
            { response -> response.data?.let { success(it) } ?: error(ApiError.error()) },
            null,
            error,
            { parseError<ApiError>(retrofit, it) }
        )
        return apiCall
    }

    suspend fun getAppConfig(
        isAlternate: Boolean,
        primaryUrl: String,
        alternateUrl: String,
        success: suspend (Config) -> Unit,
        error: suspend (ApiError) -> Unit
    ) {
    try{
        // The offline check runs on every round, so an offline device gets noInternet directly,
        // without trying the alternate URL or the cached config.
        if (mContext.isOnline) {
            val exactUrl:String = if(isAlternate) alternateUrl else primaryUrl
            // IOException becomes NetworkError, HttpException becomes Failed with its status code
            // and parsed error body, and anything else becomes UnknownError.
            val response: NetworkResponse<Config, ApiError> = withContext(Dispatchers.IO) {
                try {
                    NetworkResponse.Success(configApi.fetchAppConfig(exactUrl))
                } catch (throwable: Throwable) {
                    when (throwable) {
                        is IOException -> NetworkResponse.NetworkError(throwable)
                        is HttpException -> {
                            val code = throwable.code()
                            // The empty annotation array asks Retrofit for a plain ApiError body
                            // converter.
                            val converter = retrofit.responseBodyConverter<ApiError>(ApiError::class.java, arrayOfNulls<Annotation>(0))
                            val errorResponse = convertError(converter, throwable.response()?.errorBody())
                            NetworkResponse.Failed(code, errorResponse)
                        }
                        else -> NetworkResponse.UnknownError(throwable)
                    }
                }
            }
            // Each failure kind goes to configErrorHandling: Failed passes the parsed body or
            // noData, NetworkError passes noInternet, and UnknownError passes the throwable's
            // message.
            when (response) {
                is NetworkResponse.Success -> {
                    success(response.body)
                }
                is NetworkResponse.Failed -> {
                    //  Handle failure cases
                    configErrorHandling(response.body ?: ApiError.noData(),isAlternate, primaryUrl, alternateUrl, success, error)
                }
                is NetworkResponse.NetworkError -> {
                    //  Handle failure cases
                    configErrorHandling(ApiError.noInternet(),isAlternate, primaryUrl, alternateUrl, success, error)
                }
                is NetworkResponse.UnknownError -> {
                    //  Handle failure cases
                    configErrorHandling(ApiError.error(message = response.throwable?.message),isAlternate, primaryUrl, alternateUrl, success, error)
                }
            }
        } else {
            error(ApiError.noInternet())
        }
    }catch (ex: CancellationException){
        // CancellationException is an Exception, so it is rethrown here; otherwise coroutine
        // cancellation would be handled below as a failure and trigger a retry.
        throw ex
    }catch (ex:Exception){
        // Any other exception, including one thrown by the success or error callback, takes the
        // same retry path with noInternet.
        configErrorHandling(ApiError.noInternet(),isAlternate, primaryUrl, alternateUrl, success, error)
    }
}

    /**
     * Unlike getAppConfig, this has no online check, no alternate URL and no cached fallback.
     */
    suspend fun fetchDeckingConfig(
        deckingUrl: String,
        success: suspend (DeckingConfig) -> Unit,
        error: suspend (ApiError) -> Unit
    ) {
        val response: NetworkResponse<DeckingConfig, ApiError> = withContext(Dispatchers.IO) {
            try {
                NetworkResponse.Success(configApi.fetchDeckingAppConfig(deckingUrl))
            } catch (throwable: Throwable) {
                when (throwable) {
                    is IOException -> NetworkResponse.NetworkError(throwable)
                    is HttpException -> {
                        val code = throwable.code()
                        val converter = retrofit.responseBodyConverter<ApiError>(ApiError::class.java, arrayOfNulls<Annotation>(0))
                        val errorResponse = convertError(converter, throwable.response()?.errorBody())
                        NetworkResponse.Failed(code, errorResponse)
                    }
                    else -> NetworkResponse.UnknownError(throwable)
                }
            }
        }
        // Only an HTTP failure reports the server's parsed error; network and unknown errors both
        // collapse to noData.
        when (response) {
            is NetworkResponse.Success -> {
                success(response.body)
            }
            is NetworkResponse.Failed -> {
                //  Handle failure cases
                error(response.body ?: ApiError.noData())
            }
            is NetworkResponse.NetworkError -> {
                //  Handle failure cases
                error(ApiError.noData())
            }
            is NetworkResponse.UnknownError -> {
                //  Handle failure cases
                error(ApiError.noData())
            }
        }
    }

    /**
     * Example: the primary attempt fails with isAlternate false, so getAppConfig runs again with
     * isAlternate true. If that attempt fails too, the cached config is delivered if present, else
     * the alternate's ApiError. At most two attempts are made, and the primary's error is dropped.
     */
    private suspend fun configErrorHandling(
        it: ApiError,
        isAlternate: Boolean,
        url: String,
        alternateUrl: String,
        success: suspend (Config) -> Unit,
        error: suspend (ApiError) -> Unit
    ) {
        if (!isAlternate) {
            getAppConfig(true, url, alternateUrl, success, error)
        } else {
            if (isAlternate && prefManager.appConfig.isNotNull) {
                // Reports the stored config as success, so the caller cannot tell it from a fresh
                // fetch.
                success(prefManager.appConfig!!)
            } else {
                error(it)
            }
        }
    }
}
