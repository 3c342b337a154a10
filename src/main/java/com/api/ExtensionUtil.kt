/*
 * Holds Android and general helpers for device info, URL encoding, MIME lookup and the current
 * year. It also wraps a callback-based token refresh as a suspend call.
 */
package com.api

import android.content.Context
import android.provider.Settings
import android.util.Log
import com.melvebex.core.extensions.isTablet
import java.io.File
import java.net.URLEncoder
import java.util.Calendar
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import org.melvebex.social.GoogleSignInContract

fun Context.getDeviceType() = if (isTablet()) "TABLET" else "MOBILE"
fun Context.getDeviceName(): String {
    var name = ""
    try {
        val deviceName: String? = Settings.Global.getString(this.contentResolver, Settings.Global.DEVICE_NAME)
        // name is still empty here, so the device name, or an empty string if it is null, is
        // always taken. Any exception leaves the result empty.
        if (name.isEmpty()) name = deviceName ?: ""
    } catch (e: Exception) {
        // falls back to an empty name
    }
    return name
}
fun String.urlEncoder(): String {
    return URLEncoder.encode(this, "utf-8").toString()
}



fun File.getMimeType(): String {
    var type = "*/*"
    Log.d("getMimeType", this.extension)
    when (this.extension) {
        "doc" -> {
            type = "application/msword"
        }
        "jpg" -> {
            type = "image/jpeg"
        }
        "pdf" -> {
            type = "application/pdf"
        }
        "png" -> {
            type = "image/png"
        }
        "txt" -> {
            type = "text/plain"
        }
        "docx" -> {
            type = "application/vnd.openxmlformats-officedocument.wordprocessingml.document"
        }
        "jpeg" -> {
            type = "image/jpeg"
        }
    }
    return type
}


/**
 * Calls getCurrentYear on every read. The JvmName annotation avoids a clash with getCurrentYear's
 * JVM signature.
 */
val currentYear: Int @JvmName("currentYearValue") get() = getCurrentYear()

fun getCurrentYear(): Int{
    val cal: Calendar = Calendar.getInstance()
    return cal.get(Calendar.YEAR)
}

/**
 * Suspends until refreshAuthKey calls back, then resumes with the token it passes, which may be
 * null.
 */
suspend fun GoogleSignInContract.refreshToken() = suspendCancellableCoroutine<String?> { continuation ->
    refreshAuthKey {
        continuation.resume(it)
    }

}

fun getDeviceOS() = "ANDROID"
fun getBroadcast() = "BROADCAST"
