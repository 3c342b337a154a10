package com.melvebex.vlive.android.util

import android.content.Context
import android.widget.RadioGroup
import com.api.model.plan.Plan
import com.melvebex.api.ApiError
import com.melvebex.vlive.android.R
import java.util.Calendar

/**
 * Schedules the renewal of the user session and of the device (auth) token at their expiry times
 * (milliseconds since the epoch).
 */
fun callRefreshAuthSessionTokens(context: Context, sessionExpiry: Long, authExpiry: Long) {
    WorkManagerRequestHelper.sessionRefreshWorker(context, convertExpirytimeToSec(sessionExpiry))
    WorkManagerRequestHelper.authRefreshWorker(context, convertExpirytimeToSec(authExpiry))
}

/** The subscribed plan that is billed last, null for no plans. */
fun List<Plan>.findPlanWithHighestBillingDate(): Plan? = maxByOrNull { it.nextbilling?.time ?: Long.MIN_VALUE }

/** Age in whole years on today's date. */
fun Calendar.getAge(): Int = com.api.getAge(this)

/** The gender the checked radio button stands for, as the server spells it; null when none is checked. */
fun RadioGroup.getGender(): String? = when (checkedRadioButtonId) {
    R.id.radioButtonMale -> "MALE"
    R.id.radioButtonFemale -> "FEMALE"
    R.id.radioButtonOther -> "OTHER"
    else -> null
}

/** The login mode as the trackers name it, from a LoginType name. */
fun loginType(type: String): String = when (type) {
    "EMAIL_PASSWORD" -> "Email"
    "MOBILE_PASSWORD", "MOBILE_OTP" -> "Mobile"
    "GOOGLE" -> "Google"
    "FACEBOOK" -> "Facebook"
    else -> type
}

/**
 * Remembers who logged in last on this device; when another subscriber logs in, the previous
 * one's cached files are removed. True when the subscriber changed.
 */
fun isUserChanged(context: Context, subscriberId: String): Boolean {
    val preferences = context.getSharedPreferences(LAST_USER_PREFERENCES, Context.MODE_PRIVATE)
    val last = preferences.getString(LAST_SUBSCRIBER_ID, null)
    preferences.edit().putString(LAST_SUBSCRIBER_ID, subscriberId).apply()
    val changed = last != null && last != subscriberId
    if (changed) clearCacheFiles(context)
    return changed
}


/** The text for a login error: the captcha errors (7301-7303, 7330) have their own, the rest the server's reason. */
fun captchaErrorMessage(context: Context, error: ApiError): String? = when (error.code) {
    7330 -> context.getString(R.string.captcha_limit_reached)
    7301 -> context.getString(R.string.cannot_create_captcha)
    7302 -> context.getString(R.string.invalid_captcha_details)
    7303 -> context.getString(R.string.entered_invalid_captcha)
    else -> error.reason
}

private const val LAST_USER_PREFERENCES = "last_user"
private const val LAST_SUBSCRIBER_ID = "last_subscriber_id"
