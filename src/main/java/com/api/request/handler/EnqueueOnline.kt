package com.api.request.handler

import android.content.Context
import com.melvebex.api.ApiError
import com.melvebex.api.enqueue
import com.melvebex.api.parseError
import com.melvebex.core.extensions.isOnline
import retrofit2.Call
import retrofit2.Retrofit

/**
 * Offline: error at once, no request, null returned. Online: enqueues the call that makeCall
 * builds; error bodies are parsed as ApiError with the client that retrofit gives when they arrive.
 */
internal fun <T> enqueueOnline(
    context: Context,
    makeCall: () -> Call<T>,
    retrofit: () -> Retrofit,
    success: (T) -> Unit,
    error: (ApiError) -> Unit
): Call<T>? {
    if (!isOnline(context)) {
        error(ApiError.noInternet())
        return null
    }
    return makeCall().enqueue(success, { _, apiError -> error(apiError) }, error) { parseError(retrofit(), it) }
}
