/*
 * Holds the on/off feature flags that a JSON configuration payload sends, mapped by Gson through
 * the @SerializedName keys on each constructor parameter. Each JSON key is fixed by its
 * annotation, so a Kotlin property can be renamed without changing the wire format, but editing an
 * annotation string changes which key is read. Most flags are nullable, so absent and explicitly
 * false can be told apart by callers. Only isDeckingConfigEnabled is a var and can be reassigned
 * after parsing; all other flags stay as parsed.
 */
package com.api.model.config

import com.google.gson.annotations.SerializedName

/**
 * Because this data class has required parameters and no no-argument constructor, Gson's
 * reflective adapter builds it without running the Kotlin constructor. The default values given to
 * firework and the captcha and subscribe flags then apply only when Kotlin code calls the
 * constructor directly. Absent nullable flags come back as null, and the non-null isLoginFist and
 * offlineMode come back as the JVM default false. Several property names differ from their keys,
 * such as crm for "CRM" and isLoginFist for "isLoginFirst". Callers must use the Kotlin name for
 * these.
 */
data class FeatureEnabled(
    @SerializedName("adEnabled")
    val adEnabled: Boolean?,
    @SerializedName("CRM")
    val crm: Boolean?,
    @SerializedName("chromeCastEnabled")
    val chromeCastEnabled: Boolean?,
    @SerializedName("kidsMode")
    val kidsMode: Boolean?,
    @SerializedName("payment")
    val payment: Boolean?,
    @SerializedName("pinBasedLogin")
    val pinBasedLogin: Boolean?,
    @SerializedName("purchase")
    val purchase: Boolean?,
    @SerializedName("rental")
    val rental: Boolean?,
    @SerializedName("subscription")
    val subscription: Boolean?,
    @SerializedName("userProfile")
    val userProfile: Boolean?,
    @SerializedName("isLoginFirst")
    val isLoginFist: Boolean,
    @SerializedName("offlineMode")
    val offlineMode: Boolean,
    @SerializedName("ageRange")
    val ageRange: Boolean?,
    @SerializedName("gLoginEnabled")
    val gLoginEnabled: Boolean?,

    @SerializedName("firework")
    val firework: Boolean = false,
    @SerializedName("contentShareEnabled")
    val contentShareEnabled: Boolean?,

    @SerializedName("addDevice")
    val addDevice: Boolean?,
    @SerializedName("hasCouponEnabled")
    val hasCouponEnabled: Boolean?,
    @SerializedName("hasMultiProfiles")
    val hasMultiProfiles: Boolean?,
    @SerializedName("hasMyBills")
    val hasMyBills: Boolean?,
    @SerializedName("hasMyDevices")
    val hasMyDevices: Boolean?,
    @SerializedName("hasMyPlans")
    val hasMyPlans: Boolean?,
    @SerializedName("hasMyPurchases")
    val hasMyPurchases: Boolean?,
    @SerializedName("hasWalkthrough")
    val hasWalkThrough: Boolean?,
    @SerializedName("inappRating")
    val inappRating: Boolean?,
    @SerializedName("stcEnabled")
    val stcEnabled: Boolean?,
    @SerializedName("ooredooEnabled")
    val ooredooEnabled: Boolean?,
    @SerializedName("hasFingerPrint")
    val hasFingerPrint: Boolean?,
    @SerializedName("duUaeEnabled")
    val duUaeEnabled: Boolean?,

    @SerializedName("checkoutPgEnvSandbox")
    val checkoutPgEnvSandbox: Boolean?,
    @SerializedName("isOtpEnabled")
    val isOtpEnabled: Boolean?,
    @SerializedName("configColorChange")
    val configColorChange: Boolean?,
    @SerializedName("resendCaptcha")
    val resendCaptcha: Boolean? = false,
    @SerializedName("forgotPasswordCaptcha")
    val forgotPasswordCaptcha: Boolean? = false,
    @SerializedName("loginCaptcha")
    val loginCaptcha: Boolean? = false,
    @SerializedName("signupCaptcha")
    val signupCaptcha: Boolean? = false,
    @SerializedName("subscribeNowEnable")
    val subscribeNowEnable: Boolean? = false,

    @SerializedName("isConcurrencyEnabled")
    val isConcurrencyEnabled: Boolean?,

    @SerializedName("isDeleteAccountEnabled")
    val isDeleteAccountEnabled: Boolean?,
    @SerializedName("isAccountUpdateEnabled")
    val isAccountUpdateEnabled: Boolean?,

    @SerializedName("isDeckingConfigEnabled")
    var isDeckingConfigEnabled: Boolean?,

    @SerializedName("isPinPairingNewDesign")
    val isPinPairingNewDesign: Boolean?,

    @SerializedName("isVideoScrubbingEnabled")
    val isVideoScrubbingEnabled: Boolean?,

    @SerializedName("isContentAdvisoryEnabled")
    val isContentAdvisoryEnabled: Boolean?,

    @SerializedName("restrictPlans")
    val restrictPlans: Boolean?,

    @SerializedName("restrictCheckout")
    val restrictCheckout: Boolean?,

    @SerializedName("restrictCheckoutPaypal")
    val restrictCheckoutPaypal: Boolean?,

    @SerializedName("googleIntroductoryOffer")
    val googleIntroductoryOffer: Boolean?,

    @SerializedName("isLoginEmailMobileEnable")
    val isLoginEmailMobileEnable: Boolean?,

    @SerializedName("isSignupEmailMobileEnable")
    val isSignupEmailMobileEnable: Boolean?,

    @SerializedName("isEmailMobileResNotMandatory")
    val isEmailMobileResNotMandatory: Boolean?,

    @SerializedName("isShowCountryPrice")
    val isShowCountryPrice: Boolean?,

    @SerializedName("isEmailMandatory")
    val isEmailMandatory: Boolean? = null

)
