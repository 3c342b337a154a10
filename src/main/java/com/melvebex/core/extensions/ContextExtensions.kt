/*
 * Context helpers for toasts, connectivity, screen class, the keyboard, the app version and
 * drawable tint. Several receiver forms have top-level or property twins, each given its own
 * @JvmName so the JVM signatures do not clash; nullable receivers show nothing or answer false,
 * except in hideKeyboard.
 */
package com.melvebex.core.extensions

import android.content.Context
import android.content.res.Configuration
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat

/** A null context or message shows nothing. */
fun Context?.toast(message: String?) {
    if (this == null || message == null) return
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
}

fun Context?.toast(@StringRes message: Int) {
    // A null receiver skips getString and shows nothing.
    this?.toast(getString(message))
}

@JvmName("toastText")
fun toast(context: Context?, message: String?) = context.toast(message)

@JvmName("toastRes")
fun toast(context: Context?, @StringRes message: Int) = context.toast(message)

/**
 * Null when there is no connectivity service or no active network, which both checks below then
 * read as false.
 */
private fun Context.capabilities(): NetworkCapabilities? {
    val manager = getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return null
    return manager.getNetworkCapabilities(manager.activeNetwork ?: return null)
}

/** True when the active network reports internet access. */
fun Context.isOnline(): Boolean =
    capabilities()?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true

val Context.isOnline: Boolean
    @JvmName("isOnlineValue") get() = isOnline()

@JvmName("isOnlineContext")
fun isOnline(context: Context): Boolean = context.isOnline()

fun Context.isConnectedToWifiNetwork(): Boolean =
    capabilities()?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true

/** Tablet: the smallest screen width is at least 600dp (large screen layout or above). */
fun Context?.isTablet(): Boolean = this != null &&
        (resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE

@JvmName("isTabletContext")
fun isTablet(context: Context?): Boolean = context.isTablet()

/**
 * A null context counts as neither tablet nor mobile.
 */
fun Context?.isMobile(): Boolean = this != null && !isTablet()

val Context?.isMobile: Boolean
    @JvmName("isMobileValue") get() = isMobile()

@JvmName("isMobileContext")
fun isMobile(context: Context?): Boolean = context.isMobile()

/** Hides the soft keyboard from the window of view; the receiver may be null. */
fun Context?.hideKeyboard(view: View) {
    // A null receiver falls back to the view's own context.
    val manager = (this ?: view.context).getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
    manager?.hideSoftInputFromWindow(view.windowToken, 0)
}

@JvmName("hideKeyboardOf")
fun hideKeyboard(context: Context?, view: View) = context.hideKeyboard(view)

/**
 * A null versionName becomes an empty string.
 */
fun Context.getAppVersionName(): String =
    packageManager.getPackageInfo(packageName, 0).versionName ?: ""

val Context.appVersionName: String
    @JvmName("appVersionNameValue") get() = getAppVersionName()

/**
 * mutate() keeps the tint off other drawables loaded from the same resource, which share state
 * until mutated.
 */
fun Drawable.applyDrawableTint(context: Context, @ColorRes color: Int): Drawable =
    DrawableCompat.wrap(mutate()).also { DrawableCompat.setTint(it, ContextCompat.getColor(context, color)) }
