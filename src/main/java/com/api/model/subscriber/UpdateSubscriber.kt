/*
 * Holds the optional fields of a subscriber update, all null by default so callers set only what
 * they need. Gson leaves out null fields unless serializeNulls is on. Most fields map to lowercase
 * JSON keys, while email, mobileno and otp use their property names.
 */
package com.api.model.subscriber

import com.google.gson.annotations.SerializedName

class UpdateSubscriber(
    @SerializedName("subscriberid") var subscriberId: String? = null,
    @SerializedName("subscribername") var subscriberName: String? = null,
    @SerializedName("picture") var picture: String? = null,
    @SerializedName("gender") var gender: String? = null,
    @SerializedName("dob") var dob: String? = null,
    @SerializedName("kidsmode") var kidsMode: String? = null,
    @SerializedName("profileid") var profileId: String? = null,
    @SerializedName("profilepin") var profilePin: String? = null,
    var email: String? = null,
    var mobileno: String? = null,
    var otp: String? = null
)
