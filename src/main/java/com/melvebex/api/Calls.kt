package com.melvebex.api

import android.os.Handler
import android.os.Looper
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import java.io.IOException

/**
 * Runs the call asynchronously. A 2xx body goes to success; an HTTP error goes to failure with the
 * error parsed by parse (or a generic error when it cannot be parsed), and to error when failure
 * is null; an I/O failure goes to error as noInternet, any other throwable as a generic error.
 * Each outcome reaches the main thread, as Retrofit's Android platform hands it over.
 */
fun <T> Call<T>.enqueue(
    success: (T) -> Unit,
    failure: ((Response<T>?, ApiError) -> Unit)?,
    error: (ApiError) -> Unit,
    parse: (Response<T>) -> ApiError?
): Call<T> {
    enqueue(object : Callback<T> {
        override fun onResponse(call: Call<T>, response: Response<T>) = onMain {
            val body = response.body()
            if (response.isSuccessful && body != null) {
                success(body)
            } else {
                val apiError = parse(response) ?: ApiError.error(response.code())
                failure?.invoke(response, apiError) ?: error(apiError)
            }
        }

        override fun onFailure(call: Call<T>, t: Throwable) {
            if (call.isCanceled) return
            onMain { error(if (t is IOException) ApiError.noInternet() else ApiError.error(message = t.message)) }
        }
    })
    return this
}

private fun onMain(block: () -> Unit) {
    if (Looper.myLooper() == Looper.getMainLooper()) block() else Handler(Looper.getMainLooper()).post(block)
}

@JvmName("enqueueCall")
fun <T> enqueue(
    call: Call<T>,
    success: (T) -> Unit,
    failure: ((Response<T>?, ApiError) -> Unit)?,
    error: (ApiError) -> Unit,
    parse: (Response<T>) -> ApiError?
): Call<T> = call.enqueue(success, failure, error, parse)

/** Runs the call on the current thread, with the same outcomes as [enqueue] (HTTP errors to error). */
fun <T> Call<T>.execute(
    success: (T) -> Unit,
    error: (ApiError) -> Unit,
    parse: (Response<T>) -> ApiError?
): Call<T> {
    try {
        val response = execute()
        val body = response.body()
        if (response.isSuccessful && body != null) success(body)
        else error(parse(response) ?: ApiError.error(response.code()))
    } catch (e: IOException) {
        error(ApiError.noInternet())
    } catch (e: RuntimeException) {
        error(ApiError.error(message = e.message))
    }
    return this
}

/** Converts the error body of response with retrofit's converters, or null when it cannot. */
inline fun <reified T> parseError(retrofit: Retrofit, response: Response<*>): T? {
    val body = response.errorBody() ?: return null
    return try {
        retrofit.responseBodyConverter<T>(T::class.java, arrayOfNulls(0)).convert(body)
    } catch (e: Exception) {
        null
    } finally {
        body.close()
    }
}

@JvmName("parseApiError")
fun Retrofit.parseError(response: Response<*>): ApiError? = parseError<ApiError>(this, response)
