package com.melvebex.vlive.android.util

import android.app.Activity
import android.content.Intent

/**
 * Opens the app's main screen. False when the app declares no such activity, so the caller stays.
 */
fun callMainActivity(activity: Activity): Boolean =
    activity.open("com.melvebex.vlive.android.ui.main.MainActivity")

/**
 * Opens the login screen. False when the app declares no such activity, so the caller stays.
 */
fun callLoginActivity(activity: Activity): Boolean =
    activity.open("com.melvebex.vlive.android.ui.login.LoginActivity")

private fun Activity.open(className: String): Boolean {
    val intent = Intent().setClassName(this, className)
    if (packageManager.resolveActivity(intent, 0) == null) return false
    startActivity(intent)
    return true
}
