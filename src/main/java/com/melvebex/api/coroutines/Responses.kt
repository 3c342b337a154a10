package com.melvebex.api.coroutines

import com.melvebex.api.ApiError
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.HttpException
import retrofit2.Retrofit
import java.io.IOException

/** Converts an error body, or null when there is none or it does not parse. */
fun <T> convertError(converter: Converter<ResponseBody, T>, body: ResponseBody?): T? {
    if (body == null) return null
    return try {
        converter.convert(body)
    } catch (e: Exception) {
        null
    } finally {
        body.close()
    }
}

@JvmName("convertErrorBody")
fun <T> Converter<ResponseBody, T>.convertError(body: ResponseBody?): T? = convertError(this, body)

/** Runs block on the IO dispatcher and maps its result or failure to a [NetworkResponse]. */
suspend fun <T : Any> Retrofit.awaitResponse(block: suspend () -> T): NetworkResponse<T, ApiError> =
    awaitResponse(ApiError::class.java, block)

/** The same, with error bodies read as [errorType]. */
suspend fun <T : Any, E> Retrofit.awaitResponse(errorType: Class<E>, block: suspend () -> T): NetworkResponse<T, E> =
    withContext(Dispatchers.IO) {
        try {
            NetworkResponse.Success(block())
        } catch (e: IOException) {
            NetworkResponse.NetworkError(e)
        } catch (e: HttpException) {
            NetworkResponse.Failed(
                e.code(),
                convertError(responseBodyConverter<E>(errorType, arrayOfNulls(0)), e.response()?.errorBody())
            )
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            NetworkResponse.UnknownError(e)
        }
    }

@JvmName("awaitResponseWith")
suspend fun <T : Any> awaitResponse(retrofit: Retrofit, block: suspend () -> T): NetworkResponse<T, ApiError> =
    retrofit.awaitResponse(block)
