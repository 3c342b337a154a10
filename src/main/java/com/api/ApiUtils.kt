/*
 * Holds small shared helpers for the API layer: epoch-second clocks, string encryption, indexed
 * query parameters and profile classification. Age comes from getAge, which toCalendar feeds when
 * filterProfileType compares a birth date with a threshold. profileType classifies a profile from
 * ids and a kids flag. None of the functions keeps state.
 */
package com.api

import com.melvebex.core.Security
import com.melvebex.core.extensions.isNotNull
import com.melvebex.core.extensions.isNull
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

fun currentUTCTime(): Long {
    // Calendar.timeInMillis counts from the epoch whatever the zone, so this returns the same
    // seconds as currentTime.
    return Calendar.getInstance(TimeZone.getTimeZone("UTC")).timeInMillis / 1000
}

fun currentTime(): Long {
    return Calendar.getInstance().timeInMillis / 1000
}

fun String.encrypt(): String {
    val seed = "ENCRYPTION_KEY_PLACEHOLDER"
    // The non-null assertion throws if Security.encrypt returns null.
    return Security.encrypt(seed, this, "AES")!!
}

fun List<String>?.generateListarams(key: String): Map<String, String> {
    val params = mutableMapOf<String, String>()
    // A null list gives an empty map. Indexes keep their original positions: ["a", "", "b"] with
    // key "ids" gives ids[0]=a and ids[2]=b.
    this?.forEachIndexed { index, value ->
        if (value.isNotEmpty()) {
            val paramName = key + "[" + index + "]"
            params[paramName] = value
        }
    }
    return params
}


fun getAge(birthDate: Calendar?): Int {
    // A null birth date, or a NullPointerException inside the calculation, yields 0.
    if (birthDate == null)
        return 0
    try {
        val today = Calendar.getInstance()
        val currentYear = today.get(Calendar.YEAR)
        val birthYear = birthDate.get(Calendar.YEAR)
        val currentDay = today.get(Calendar.DAY_OF_YEAR)
        val birthDay = birthDate.get(Calendar.DAY_OF_YEAR)
        val currentMonth = today.get(Calendar.MONTH)
        val birthMonth = birthDate.get(Calendar.MONTH)
        val currentDate = today.get(Calendar.DAY_OF_MONTH)
        val birthDateOfMonth = birthDate.get(Calendar.DAY_OF_MONTH)
        var age = currentYear - birthYear
        // Keeps the year difference when the birth month is earlier, or is the same month with the
        // day already reached. Born 10 June 1990, checked 15 June 2024: 34. A December birthday
        // checked in June gives 33.
        if (birthDay - currentDay <= 3 && birthMonth <= currentMonth) {
            if (birthMonth == currentMonth) {
                if (birthDateOfMonth <= currentDate) {
                    return age
                }
            } else {
                return age
            }
        }
        age--
        return age
    } catch (e: NullPointerException) {
        return 0
    }
}

fun Date?.toCalendar() : Calendar? {
    if (isNull()) return null
    return Calendar.getInstance().apply {
        time = this@toCalendar!!
    }
}

fun Date?.filterProfileType(age: Int): String? {
    // A null date gives null. Otherwise the result is ADULT when the age is at least the
    // threshold, else KID.
    if (isNotNull()) {
        if (getAge(this.toCalendar()) >= age)
            return "ADULT"
        else if (getAge(this.toCalendar()) < age)
            return "KID"
    }
    return null
}

fun profileType(subscriberId: String?, profileId: String?, kidsmode: String?): String {
    // Equal ids give MASTER. Differing ids need kidsmode exactly "NO" or "YES". Every other case,
    // including null ids, returns an empty string.
    if (!subscriberId.isNull() && !profileId.isNull()) {
        if (subscriberId == profileId) {
            return "MASTER"
        } else if (subscriberId != profileId && kidsmode == "NO") {
            return "ADULT"
        } else if (subscriberId != profileId && kidsmode == "YES") {
            return "KID"
        }
    }
    return ""
}
