package com.melvebex.vlive.android.util

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatTextView
import com.api.db.UserAvailabilityCheck
import com.api.model.config.Column
import com.api.model.content.Orientation
import com.google.gson.JsonObject
import com.melvebex.core.extensions.isTablet
import com.melvebex.vlive.android.R
import java.util.Locale
import kotlin.reflect.KClass

fun Context.resString(@StringRes id: Int): String = getString(id)

@JvmName("resStringOf")
fun resString(context: Context, @StringRes id: Int): String = context.resString(id)

/**
 * Opens the link in the browser; a null or empty link does nothing.
 */
fun Context.openCustomChromeTab(url: String?) {
    if (url.isNullOrEmpty()) return
    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}

/**
 * Empties the app's cache folder (images and other cached files of the previous profile).
 */
fun clearCacheFiles(context: Context) {
    context.cacheDir?.listFiles()?.forEach { it.deleteRecursively() }
}

/**
 * Leaves a trace of the class in the log, read back when a crash is reported.
 */
fun crashLog(kClass: KClass<*>) {
    Log.d("crashLog", kClass.java.simpleName)
}

/**
 * The copy of the object's members as text: a primitive by its value, null as null, anything else
 * as its JSON. Called as asMap(json): Gson's own JsonObject.asMap member gives JsonElements.
 */
fun asMap(json: JsonObject): HashMap<String, String?> = HashMap<String, String?>().apply {
    json.entrySet().forEach { (key, value) ->
        put(key, if (value.isJsonNull) null else if (value.isJsonPrimitive) value.asString else value.toString())
    }
}

/**
 * Whether a menu entry or section with these user types is for this user: no types or "ALL" for
 * everyone, "LOGGEDIN" for signed-in users, "GUEST" for the others, "SUBSCRIBED" and
 * "NONSUBSCRIBED" for signed-in users with or without a subscribed plan.
 */
fun List<String>?.isValid(isLoggedIn: Boolean, userAvailability: UserAvailabilityCheck): Boolean {
    if (this.isNullOrEmpty() || contains("ALL")) return true
    val subscribed = !userAvailability.getSubscribedPlan().isNullOrEmpty()
    return (isLoggedIn && contains("LOGGEDIN")) || (!isLoggedIn && contains("GUEST")) ||
        (isLoggedIn && subscribed && contains("SUBSCRIBED")) ||
        (isLoggedIn && !subscribed && contains("NONSUBSCRIBED"))
}

fun AppCompatTextView.makeAdminView() {
    text = context.getString(R.string.admin)
    show()
}

fun AppCompatTextView.makeKidsView() {
    text = context.getString(R.string.kids)
    show()
}

/**
 * The cards a row shows across the screen: the section's column count for the device, else 3
 * portrait (5 on a tablet) and 2 landscape (3 on a tablet).
 */
private fun Context.cardWidth(portrait: Boolean, column: Column?, paddingDp: Int): Int {
    val count = (if (isTablet()) column?.tablet else column?.mobile)
        ?: if (portrait) (if (isTablet()) 5 else 3) else (if (isTablet()) 3 else 2)
    val metrics = resources.displayMetrics
    return ((metrics.widthPixels - paddingDp * metrics.density) / count.coerceAtLeast(1)).toInt()
}

/**
 * The width of a card in a row; a horizontal row keeps 16dp of the screen for its margin.
 */
fun Context.getWidthPortrait(isHorizontal: Boolean, column: Column? = null): Int =
    cardWidth(true, column, if (isHorizontal) 16 else 0)

fun Context.getWidthLandscape(isHorizontal: Boolean, column: Column? = null): Int =
    cardWidth(false, column, if (isHorizontal) 16 else 0)

fun Context.getWidthSquare(isHorizontal: Boolean, column: Column? = null): Int =
    cardWidth(true, column, if (isHorizontal) 16 else 0)

@JvmName("widthPortraitOf")
fun getWidthPortrait(context: Context, otherPaddingAppliedInDp: Boolean): Int =
    context.getWidthPortrait(otherPaddingAppliedInDp)

@JvmName("widthLandscapeOf")
fun getWidthLandscape(context: Context, otherPaddingAppliedInDp: Boolean): Int =
    context.getWidthLandscape(otherPaddingAppliedInDp)

@JvmName("widthSquareOf")
fun getWidthSquare(context: Context, otherPaddingAppliedInDp: Boolean): Int =
    context.getWidthSquare(otherPaddingAppliedInDp)

/**
 * The width:height ratio of a card of this orientation.
 */
fun getDimensionRatio(viewType: String): String = when (viewType) {
    "PORTRAIT" -> "3:4.5"
    "SQUARE" -> "1:1"
    else -> "16:9"
}

/**
 * A duration in seconds as hours and minutes, e.g. 5400 gives "1h 30m" and 600 "10m"; null gives "".
 */
fun calculateDuration(duration: Int?): String {
    if (duration == null) return ""
    val hours = duration / 3600
    val minutes = duration % 3600 / 60
    return if (hours > 0) "${hours}h ${minutes}m" else "${minutes}m"
}

fun Int.calculateDuration(): String = calculateDuration(this)

fun calculateDuration(duration: Long?): String = calculateDuration(duration?.toInt())

fun Long.calculateDuration(): String = calculateDuration(this)

/**
 * How much of the content was watched, in percent (0 when the duration is unknown).
 */
fun calculateContentProgress(duration: Int?, watched: Int?): Int {
    if (duration == null || duration <= 0 || watched == null) return 0
    return (watched.toLong() * 100 / duration).toInt().coerceIn(0, 100)
}

/**
 * A category name for display, in words with a capital, e.g.
 * "MOVIE" gives "Movie".
 */
fun getDisplayCategoryName(context: Context, name: String): String =
    name.split('_', ' ').joinToString(" ") { word ->
        word.lowercase(Locale.getDefault()).replaceFirstChar { it.titlecase(Locale.getDefault()) }
    }

/**
 * A language code as the language's name, e.g. "ar" gives "Arabic"; an unknown code stays.
 */
fun String.getLanguage(): String =
    Locale(this).getDisplayLanguage(Locale.ENGLISH).takeIf { it.isNotEmpty() && it != this } ?: this

fun String.getPosterOrientation(): Orientation =
    Orientation.values().firstOrNull { it.name == this } ?: Orientation.PORTRAIT
