package com.api.request

object StatusCode {

    /** Error code the server answers with when a list or item has nothing to return. */
    const val CONTENT_NOT_FOUND = 404

    /** The code of ApiError.noData(). */
    private const val NO_DATA = -2

    /** True when code says "nothing found" (an empty list), not a failure. */
    fun isContentNotFound(code: Int?): Boolean = code == CONTENT_NOT_FOUND || code == NO_DATA
}
