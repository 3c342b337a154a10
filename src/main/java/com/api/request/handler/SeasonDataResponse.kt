/*
 * Fetches season data using only query parameters and wraps the result in a NetworkResponse. The
 * catch block sorts failures by type: IOException goes to NetworkError, HttpException to Failed
 * with its status code and parsed ApiError body, and any other Throwable to UnknownError. As a
 * result, the suspend call returns a value instead of propagating these errors.
 */
package com.api.request.handler

import com.api.model.content.genre.ContentList
import com.melvebex.api.ApiError
import com.melvebex.api.coroutines.NetworkResponse
import com.melvebex.api.coroutines.convertError
import java.io.IOException
import retrofit2.HttpException
import retrofit2.Retrofit

suspend fun ContentApiHandler.seasonDataResponse(
    retrofit: Retrofit,
    map: Map<String, String>
): NetworkResponse<ContentList, ApiError> {
    return try {
        val response = contentApi.getSeasonList(map)
        NetworkResponse.Success(
            response
        )
    } catch (throwable: Throwable) {
        when (throwable) {
            is IOException -> NetworkResponse.NetworkError(
                throwable
            )
            is HttpException -> {
                // throwable.code() is the HTTP status of the failed response, for example 404, and
                // is passed alongside the decoded body.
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
