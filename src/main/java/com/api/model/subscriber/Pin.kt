/*
 * Carries a profile PIN under the JSON key "profilepin", which may be null.
 */
package com.api.model.subscriber

import com.google.gson.annotations.SerializedName

class Pin constructor(
        @SerializedName("profilepin")
        val profilepin: String?)
