/*
 * Calls the same contentApi bundle endpoint as bundleItemResponse with external ids and query
 * parameters, and maps the result into a NetworkResponse. An IOException yields NetworkError, an
 * HttpException yields Failed with the HTTP status and an ApiError decoded from the error body,
 * and any other Throwable yields UnknownError, so callers branch on the result type rather than
 * catching exceptions.
 */
package com.api.request.handler

import com.api.model.content.genre.ContentList
import com.melvebex.api.ApiError
import com.melvebex.api.coroutines.NetworkResponse
import com.melvebex.api.coroutines.convertError
import java.io.IOException
import retrofit2.HttpException
import retrofit2.Retrofit

suspend fun ContentApiHandler.recommendationsBundleResponse(
    retrofit: Retrofit,
    externalIds: List<String>,
    apiQueryMap: Map<String, String>
): NetworkResponse<ContentList, ApiError> {
    return try {
        val response = contentApi.getBundelItem(externalIds, apiQueryMap)
        NetworkResponse.Success(response)
    } catch (throwable: Throwable) {
        when (throwable) {
            is IOException -> NetworkResponse.NetworkError(
                throwable
            )
            is HttpException -> {
                // The HttpException's response is nullable, so errorBody() is read through a safe
                // call and convertError may receive null.
                NetworkResponse.Failed(
                    throwable.code(), retrofit.responseBodyConverter<ApiError>(
                        ApiError::class.java,
                        arrayOfNulls<Annotation>(0)
                    ).convertError(throwable.response()?.errorBody())
                )
            }
            else -> {
                NetworkResponse.UnknownError(
                    throwable
                )
            }
        }
    }
}
