// Stand-in for Firebase Cloud Messaging: without a Firebase project no push token can be had, so the token task fails;
// topic subscriptions are kept on the device only (no message reaches them).
package com.google.firebase.messaging

import com.google.android.gms.tasks.Task
import java.io.IOException

class FirebaseMessaging private constructor() {

    val token: Task<String>
        get() = Task(null, IOException("Firebase Cloud Messaging is not available"))

    private val topics = mutableSetOf<String>()

    /** The topics this device is subscribed to. */
    val subscribedTopics: Set<String> @Synchronized get() = topics.toSet()

    @Synchronized
    fun subscribeToTopic(topic: String): Task<Void?> {
        topics.add(topic)
        return Task(null, null)
    }

    @Synchronized
    fun unsubscribeFromTopic(topic: String): Task<Void?> {
        topics.remove(topic)
        return Task(null, null)
    }

    companion object {
        private val instance = FirebaseMessaging()

        @JvmStatic
        fun getInstance() = instance
    }
}
