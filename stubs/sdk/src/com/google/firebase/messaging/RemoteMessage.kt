// Stand-in for Firebase Cloud Messaging's message: its data payload is the bundle's strings (without the "google."
// and "gcm." keys), its notification payload the "gcm.notification." ones.
package com.google.firebase.messaging

import android.os.Bundle

class RemoteMessage(private val bundle: Bundle) {

    val data: Map<String, String>
        get() = bundle.keySet().filterNot { it.startsWith("google.") || it.startsWith("gcm.") }
            .mapNotNull { key -> bundle.getString(key)?.let { key to it } }.toMap()

    val messageId: String? get() = bundle.getString("google.message_id")

    val notification: Notification?
        get() = if (bundle.keySet().any { it.startsWith(PREFIX) }) Notification() else null

    inner class Notification internal constructor() {
        val title: String? get() = bundle.getString(PREFIX + "title")
        val body: String? get() = bundle.getString(PREFIX + "body")
        val imageUrl: android.net.Uri? get() = bundle.getString(PREFIX + "image")?.let { android.net.Uri.parse(it) }
    }

    private companion object {
        const val PREFIX = "gcm.notification."
    }
}
