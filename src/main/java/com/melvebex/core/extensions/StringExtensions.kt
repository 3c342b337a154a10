package com.melvebex.core.extensions

import android.util.Patterns
import java.security.MessageDigest
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

fun String?.isLegalEmail(): Boolean = !isNullOrBlank() && Patterns.EMAIL_ADDRESS.matcher(this).matches()

/** Lower-case hex SHA-1 of the UTF-8 bytes. */
fun String.sha1(): String =
    MessageDigest.getInstance("SHA-1").digest(toByteArray()).joinToString("") { "%02x".format(it) }

fun Date.format(pattern: String): String = SimpleDateFormat(pattern, Locale.ENGLISH).format(this)

/** Parses the receiver with pattern in the given time zone, or null when it does not parse. */
fun String.formatTz(timeZone: String, pattern: String): Date? = try {
    SimpleDateFormat(pattern, Locale.ENGLISH).apply { this.timeZone = TimeZone.getTimeZone(timeZone) }.parse(this)
} catch (e: ParseException) {
    null
}
