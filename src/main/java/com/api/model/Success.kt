package com.api.model

import com.google.gson.annotations.SerializedName

/** Generic success body: a value (a token, PIN, message ...) and, at login, a captcha to solve. */
data class Success(
    @SerializedName("success") val value: String? = null,
    @SerializedName("captcha") val captcha: Captcha? = null
)
