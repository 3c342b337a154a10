/*
 * Holds a subscriber's account and profile data, which Gson maps to and from JSON using the
 * SerializedName keys. Every field except subscriberId is optional, and isKid derives a flag from
 * kidsMode.
 */
package com.api.model.subscriber

import com.api.model.LoginType
import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * All fields are mutable vars, and the data-class equals, hashCode and copy cover every
 * constructor property. The password and isLoggedIn fields have no annotation, so their JSON keys
 * are their property names.
 */
data class Subscriber(
    @SerializedName("subscriberid") var subscriberId: String,
    @SerializedName("subscribername") var subscriberName: String? = null,
    @SerializedName("email") var email: String? = null,
    var password: String? = null,
    @SerializedName("mobileno") var mobileNo: String? = null,
    @SerializedName("subscriberstatus") var subscriberStatus: String? = null,
    @SerializedName("suspendreason") var suspendReason: String? = null,
    @SerializedName("picture") var picture: String? = null,
    @SerializedName("gender") var gender: String? = null,
    @SerializedName("address1") var address1: String? = null,
    @SerializedName("address2") var address2: String? = null,
    @SerializedName("zipcode") var zipCode: String? = null,
    @SerializedName("city") var city: String? = null,
    @SerializedName("country") var country: String? = null,
    @SerializedName("subscribercountry") var subscribercountry: String? = null,
    @SerializedName("setpassword") var setpassword: String? = null,
    @SerializedName("region") var region: String? = null,
    @SerializedName("dob") var dob: Date? = null,
    @SerializedName("age") var age: String? = null,
    @SerializedName("profileid") var profileId: String? = null,
    @SerializedName("profilename") var profileName: String? = null,
    @SerializedName("kidsmode") var kidsMode: String? = null,
    @SerializedName("loginexpiry") var loginExpiry: Long? = null,
    @SerializedName("gtoken") var googleToken: String? = null,
    @SerializedName("fbtoken") var facebookToken: String? = null,
    @SerializedName("created") var created: Date? = null,
    var isLoggedIn: Boolean = false,
    @SerializedName("profilepin") var profilePin: String? = null,
    @SerializedName("login_type") var loginType: LoginType? = LoginType.NONE
) {
    // Recomputed on each read and has no backing field, so it stays out of JSON and equals.
    // Kotlin's nullable equals turns a null kidsMode into false, while "YES" or "yes" give true.
    val isKid: Boolean
        get() = kidsMode.equals("Yes", ignoreCase = true)
}
