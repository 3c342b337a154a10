/*
 * Fetches a content list from contentApi using a mutable query map and returns it as a
 * NetworkResponse. Success wraps the ContentList. IOException maps to NetworkError, HttpException
 * to Failed with its status code and an ApiError decoded through the given Retrofit's converter,
 * and any other Throwable to UnknownError, so callers handle every outcome by matching on the
 * result.
 */
package com.api.request.handler

import com.api.model.content.genre.ContentList
import com.melvebex.api.ApiError
import com.melvebex.api.coroutines.NetworkResponse
import com.melvebex.api.coroutines.convertError
import java.io.IOException
import retrofit2.HttpException
import retrofit2.Retrofit

suspend fun ContentApiHandler.suspendContentResponse(
    retrofit: Retrofit,
    apiQueryMap: MutableMap<String, String>
): NetworkResponse<ContentList, ApiError> {
    return try {
        val response = contentApi.getContent(apiQueryMap)
        NetworkResponse.Success(
            response
        )
    } catch (throwable: Throwable) {
        when (throwable) {
            is IOException -> NetworkResponse.NetworkError(
                throwable
            )
            is HttpException -> {
                // Failed pairs the numeric status with the parsed body, so callers can act on the
                // code even if decoding the body yields nothing.
                NetworkResponse.Failed(
                    throwable.code(),
                    retrofit.responseBodyConverter<ApiError>(
                        ApiError::class.java,
                        arrayOfNulls<Annotation>(0)
                    )
                        .convertError(throwable.response()?.errorBody())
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
