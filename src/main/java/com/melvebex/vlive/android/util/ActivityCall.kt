package com.melvebex.vlive.android.util

import android.app.Activity
import android.content.Intent
import com.melvebex.vlive.android.ui.login.LoginActivity
import com.melvebex.vlive.android.ui.main.MainActivity

/**
 * Opens the app's main screen.
 */
fun callMainActivity(activity: Activity) {
    activity.startActivity(Intent(activity, MainActivity::class.java))
}

/**
 * Opens the login screen.
 */
fun callLoginActivity(activity: Activity) {
    activity.startActivity(Intent(activity, LoginActivity::class.java))
}

/**
 * The same as callLoginActivity(activity), called on the activity.
 */
@JvmName("callLoginActivityFrom")
fun Activity.callLoginActivity() = callLoginActivity(this)
