/*
 * Holds an error body decoded by Gson, where the code may arrive as "errorcode" or "error", and
 * builds common failures: local ones such as no connection get negative codes, and an expired
 * session uses 401.
 */
package com.api.model

import com.google.gson.annotations.SerializedName
import com.melvebex.api.ApiError

data class ApiErrorResponse(
    @SerializedName(value = "errorcode", alternate = ["error"])
    val code: Int,
    @SerializedName("reason")
    val reason: String,
    @SerializedName("errorResponse")
    val errorResponse: ErrorResponse? = null
) {

    companion object {

        private const val PLEASE_TRY_AGAIN = "Please try again.."

        fun noInternet() = ApiErrorResponse(
            code = -1,
            reason = "No Internet connection",
        )

        /**
         * A null message falls back to the retry text, so reason is never null here.
         */
        fun error(code: Int = 0, message: String? = PLEASE_TRY_AGAIN) = ApiErrorResponse(
            code = code,
            reason = message ?: PLEASE_TRY_AGAIN
        )

        fun noData() = ApiError(
            -2,
            "No data found",
        )

        fun authError() = ApiError(
            401,
            "Session expired. Please try again...",
        )

    }

}
