package com.api.model

import com.google.gson.annotations.SerializedName

/** Look-up result: whether an account exists for the email or mobile number. */
data class VerifyUser(
    @SerializedName("isverified") val isVerified: Boolean = false,
    @SerializedName("ismobilesignupallowed") val isMobileSignupAllowed: Boolean = false
)
