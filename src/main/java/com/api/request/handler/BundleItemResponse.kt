/*
 * Fetches a bundle of content items for a list of external ids and turns every outcome into a
 * NetworkResponse instead of letting the call throw. Success wraps the ContentList. An IOException
 * becomes NetworkError, an HttpException becomes Failed with its status code and the error body
 * parsed as ApiError, and anything else becomes UnknownError.
 */
package com.api.request.handler

import com.api.model.content.genre.ContentList
import com.melvebex.api.ApiError
import com.melvebex.api.coroutines.NetworkResponse
import com.melvebex.api.coroutines.convertError
import java.io.IOException
import retrofit2.HttpException
import retrofit2.Retrofit

suspend fun ContentApiHandler.bundleItemResponse(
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
                // The converter comes from the caller's Retrofit, so the error body is parsed with
                // the converters that instance was built with.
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
