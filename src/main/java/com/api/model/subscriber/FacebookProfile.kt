/*
 * Holds a Facebook profile's email, id and names, mapping snake_case keys such as first_name onto
 * nullable properties.
 */
package com.api.model.subscriber

import com.google.gson.annotations.SerializedName

data class FacebookProfile constructor(
    @SerializedName("email") val email: String?,
    @SerializedName("first_name") val firstName: String?,
    @SerializedName("id") val id: String?,
    @SerializedName("last_name") val lastName: String?,
    @SerializedName("name") val name: String?)
