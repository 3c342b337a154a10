package com.melvebex.api.coroutines

import java.io.IOException

/** Outcome of a call: a body, an HTTP error with its parsed body, an I/O failure, or another throwable. */
sealed class NetworkResponse<out T, out E> {
    data class Success<T>(val body: T) : NetworkResponse<T, Nothing>()
    data class Failed<E>(val code: Int, val body: E?) : NetworkResponse<Nothing, E>()
    data class NetworkError(val error: IOException) : NetworkResponse<Nothing, Nothing>()
    data class UnknownError(val throwable: Throwable?) : NetworkResponse<Nothing, Nothing>()
}
