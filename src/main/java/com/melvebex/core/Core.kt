package com.melvebex.core

import android.os.Build
import org.json.JSONObject
import java.util.Locale

fun getDeviceModel(): String = Build.MODEL ?: ""

fun getManufacturer(): String = Build.MANUFACTURER ?: ""

fun getVersion(): String = Build.VERSION.RELEASE ?: ""

fun jsonObject(block: JSONObject.() -> Unit): JSONObject = JSONObject().apply(block)

/** Display name of a language code (two- or three-letter), or null when the code is unknown. */
fun String.displayLanguage(): String? =
    Locale(this).getDisplayLanguage(Locale.ENGLISH).takeIf { it.isNotEmpty() && !it.equals(this, true) }
