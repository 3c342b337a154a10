package com.melvebex.vlive.android.util

import android.content.Context
import android.text.format.DateFormat
import android.text.format.DateUtils
import com.melvebex.vlive.android.R
import java.util.Date

/**
 * The day label of a notification: "Today", "Yesterday", or the date (e.g. "16 Dec 2026").
 */
fun Context?.getTodayYestDate(date: Date): String? {
    this ?: return null
    return when {
        DateUtils.isToday(date.time) -> getString(R.string.today)
        DateUtils.isToday(date.time + DateUtils.DAY_IN_MILLIS) -> getString(R.string.yesterday)
        else -> DateFormat.format("dd MMM yyyy", date).toString()
    }
}
