package com.melvebex.api

import com.google.gson.annotations.SerializedName

/**
 * Error body of a failed call, parsed with Gson. The code is read from "errorcode", or from
 * "error" when the body uses that key instead.
 */
data class ApiError(
    @SerializedName(value = "errorcode", alternate = ["error"])
    val code: Int = 0,
    @SerializedName("reason")
    val reason: String? = null
) {
    companion object {
        private const val PLEASE_TRY_AGAIN = "Please try again.."

        fun noInternet() = ApiError(-1, "No Internet connection")

        fun noData() = ApiError(-2, "No data found")

        fun error(code: Int = 0, message: String? = PLEASE_TRY_AGAIN) =
            ApiError(code, message ?: PLEASE_TRY_AGAIN)
    }
}
