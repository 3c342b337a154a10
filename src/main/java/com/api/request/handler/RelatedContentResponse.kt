/*
 * Loads the content list related to one contentId, passing map as query parameters, and returns
 * the outcome as a NetworkResponse rather than throwing. Success carries the ContentList. Network
 * I/O failures become NetworkError, HTTP error statuses become Failed with the code and a decoded
 * ApiError, and every other Throwable becomes UnknownError.
 */
package com.api.request.handler

import com.api.model.content.genre.ContentList
import com.melvebex.api.ApiError
import com.melvebex.api.coroutines.NetworkResponse
import com.melvebex.api.coroutines.convertError
import java.io.IOException
import retrofit2.HttpException
import retrofit2.Retrofit

suspend fun ContentApiHandler.relatedContentResponse(
    retrofit: Retrofit,
    contentId: String,
    map: Map<String, String>
): NetworkResponse<ContentList, ApiError> {
    return try {
        val response = contentApi.getRelatedList(contentId, map)
        NetworkResponse.Success(
            response
        )
    } catch (throwable: Throwable) {
        when (throwable) {
            is IOException -> NetworkResponse.NetworkError(
                throwable
            )
            is HttpException -> {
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
