// Stand-in for Firebase Cloud Messaging: without a Firebase project no push token can be had, so the token task fails.
package com.google.firebase.messaging

import com.google.android.gms.tasks.Task
import java.io.IOException

class FirebaseMessaging private constructor() {

    val token: Task<String>
        get() = Task(null, IOException("Firebase Cloud Messaging is not available"))

    companion object {
        private val instance = FirebaseMessaging()

        @JvmStatic
        fun getInstance() = instance
    }
}
