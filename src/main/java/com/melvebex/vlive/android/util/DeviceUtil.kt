/*
 * Reads device facts: RAM and internal storage sizes through ActivityManager and StatFs, a
 * manufacturer or brand check, and byte counts formatted for display. Each function queries the
 * system afresh and keeps no state.
 */
package com.melvebex.vlive.android.util

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.os.Build
import android.os.Environment
import android.os.StatFs
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import kotlin.math.log10
import kotlin.math.pow

//RAM CHECK
fun Activity.getFreeRam(): Long {
    val mi = ActivityManager.MemoryInfo()
    (getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).getMemoryInfo(mi)
    val ramsize = 1048576L
    // Integer division gives whole MiB and truncates, so 1,572,864 bytes gives 1.
    return mi.availMem / ramsize
}

//HUAWEI CHECK
fun isHuaweiDevice(): Boolean {
    return Build.MANUFACTURER.toLowerCase(Locale.getDefault()).contains("huawei") || Build
            .BRAND.toLowerCase(Locale.getDefault()).contains("huawei")
}

fun Activity.totalRamSize(): Long {
    val mi = ActivityManager.MemoryInfo()
    val activityManager =
            getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    activityManager.getMemoryInfo(mi)
    // 0x100000 equals the 1048576 divisor in getFreeRam, so both report whole MiB.
    return mi.totalMem / 0x100000L
}

//DISK MEMMORY MANAGEMENT
fun String.hasExternalMemmoryAvail() = this == Environment.MEDIA_MOUNTED

fun getAvailableInternalMemory(): Double {
    val stat = StatFs(Environment.getDataDirectory().path)
    return (stat.availableBlocksLong * stat.blockSizeLong) / (1024.0 * 1024.0)
}

fun getAvailableInternalMemoryInByte(): Long {
    val stat = StatFs(Environment.getDataDirectory().path)
    return (stat.availableBlocksLong * stat.blockSizeLong)
}

fun readableFileSize(size: Long?): String {
    size ?: return ""
    if (size <= 0) return "0"
    val units = arrayOf("B", "kB", "MB", "GB", "TB")
    // The base-1024 logarithm picks the unit. For 1536 it is 1.05, truncated to 1, giving
    // 1536/1024 formatted as "1.5 kB". Sizes of 1024^5 or more index past TB and throw.
    val digitGroups = (log10(size.toDouble()) / log10(1024.0)).toInt()
    val formatter = DecimalFormat("#,##0.#")
    // English symbols keep '.' and ',' whatever the device locale.
    formatter.decimalFormatSymbols = DecimalFormatSymbols.getInstance(Locale.ENGLISH)
    return formatter.format(size / 1024.0.pow(digitGroups.toDouble())) + " " + units[digitGroups]
}


fun totalInternalMemory(): Double {
    val stat = StatFs(Environment.getDataDirectory().path)
    return (stat.blockCountLong * stat.blockSizeLong).toDouble() / (1024.0 * 1024.0)
}
