// Stand-in for the in-house analytics SDK (com.melvebex.analytics): events are dropped; the permission check is real.
package com.melvebex.analytics

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager

object AnalyticsApp {

    val eventTracker = EventTracker()

    fun isLocationPermissionAvailable(context: Context): Boolean =
        context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
            context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED

    class EventTracker internal constructor() {
        fun track(category: String, action: String, data: HashMap<String, String>) {}

        fun trackAppStop(time: Long) {}
    }
}
