// Stand-in for the Branch SDK: no Branch service is reachable here, so events are not sent.
package io.branch.referral.util

import android.content.Context

enum class BRANCH_STANDARD_EVENT {
    COMPLETE_REGISTRATION,
    LOGIN,
    INITIATE_PURCHASE,
    SUBSCRIBE
}

class BranchEvent(val eventName: String) {

    constructor(event: BRANCH_STANDARD_EVENT) : this(event.name)

    fun addCustomDataProperty(key: String, value: String?) = this

    /**
     * Returns false: the event is not logged.
     */
    fun logEvent(context: Context): Boolean = false
}
