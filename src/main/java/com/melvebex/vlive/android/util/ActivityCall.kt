package com.melvebex.vlive.android.util

import android.app.Activity
import android.content.Intent
import com.melvebex.vlive.android.ui.main.MainActivity

/**
 * Opens the app's main screen.
 */
fun callMainActivity(activity: Activity) {
    activity.startActivity(Intent(activity, MainActivity::class.java))
}

/**
 * Opens the login screen. False when the app declares no such activity, so the caller stays.
 */
fun callLoginActivity(activity: Activity): Boolean =
    activity.open("com.melvebex.vlive.android.ui.login.LoginActivity")

/**
 * The same as callLoginActivity(activity), called on the activity.
 */
@JvmName("callLoginActivityFrom")
fun Activity.callLoginActivity(): Boolean = callLoginActivity(this)

private fun Activity.open(className: String): Boolean {
    val intent = Intent().setClassName(this, className)
    if (packageManager.resolveActivity(intent, 0) == null) return false
    startActivity(intent)
    return true
}
