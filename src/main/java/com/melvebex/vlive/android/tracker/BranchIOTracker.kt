/*
 * Reports sign-up, login, purchase and playback events to the Branch SDK. Each overridden Tracker
 * callback builds a BranchEvent, attaches named custom data properties and logs it with the held
 * Context. Callbacks that are not overridden are forwarded to the delegated tracker. Both playback
 * callbacks share sendWatchEvent, which adds content metadata, network type and, for completed
 * streams, watch-progress markers. Most null inputs are left out rather than sent, so an event
 * carries only the properties known at call time.
 */
package com.melvebex.vlive.android.tracker

import android.content.Context
import com.api.db.UserAvailabilityCheck
import com.api.model.content.Content
import com.api.model.plan.Plan
import com.api.model.subscriber.Subscriber
import com.melvebex.core.extensions.format
import com.melvebex.core.extensions.isConnectedToWifiNetwork
import com.melvebex.vlive.android.util.displayCountry
import com.melvebex.vlive.android.util.displayLanguage
import com.melvebex.vlive.android.util.isFree
import io.branch.referral.util.BRANCH_STANDARD_EVENT
import io.branch.referral.util.BranchEvent
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Implements Tracker by delegation. Only the callbacks overridden here send Branch events; every
 * other call goes to the tracker passed in, which is EmptyTracker unless one is given.
 * userAvailability is used only to work out the content price property.
 */
class BranchIOTracker(
    var context: Context,
    private val userAvailability: UserAvailabilityCheck,
    tracker: Tracker = EmptyTracker()
) : Tracker by tracker {

    companion object {
        /**
         * Custom event names for stream start and stream end, used by the playback callbacks in
         * place of a BRANCH_STANDARD_EVENT.
         */
        const val INITIATE_STREAM = "INITIATE_STREAM"
        const val COMPLETE_STREAM = "COMPLETE_STREAM"
    }

    override fun signUpEvent(
        signUpMode: String,
        status: String,
        errorReason: String?,
        email: String?,
        mobileNo: String?,
        name: String?,
        city: String?,
        region: String?,
        age: String?,
        gender: String?,
        code: String?
    ) {
        // Mode and status are lowercased with Locale.ROOT, so the sent value does not change with
        // the device locale. The error reason is added as given, even when null.
        BranchEvent(BRANCH_STANDARD_EVENT.COMPLETE_REGISTRATION)
            .addCustomDataProperty("Sign Up Mode", signUpMode.lowercase(Locale.ROOT))
            .addCustomDataProperty("Status", status.lowercase(Locale.ROOT))
            .addCustomDataProperty("Error Reason", errorReason)
            .logEvent(context)
    }

    override fun onUserLogin(subscriber: Subscriber?, registrationDate: Date?) {
        // With a null subscriber every property value is null, but the LOGIN event is still
        // logged. The DOB is formatted with the pattern yyyy-MM-dd.
        BranchEvent(BRANCH_STANDARD_EVENT.LOGIN)
            .addCustomDataProperty("Subscriber ID", subscriber?.subscriberId)
            .addCustomDataProperty("Name", subscriber?.subscriberName)
            .addCustomDataProperty("Gender", subscriber?.gender)
            .addCustomDataProperty("Email", subscriber?.email)
            .addCustomDataProperty("Phone", subscriber?.mobileNo)
            .addCustomDataProperty("DOB", subscriber?.dob?.format("yyyy-MM-dd"))
            .addCustomDataProperty("Age", subscriber?.age)
            .addCustomDataProperty("Country", subscriber?.country.displayCountry())
            .logEvent(context)
    }

    override fun paymentStarted(
        freeTrial: Boolean,
        paymentMode: String,
        plan: Plan?,
        paymentId: String?,
        objectId: String?,
        objectName: String?,
        source: String?
    ) {
        // Payment mode is always present. Plan ID, plan name, payment ID and the object fields are
        // added only when non-null, so a null plan simply leaves out both plan properties.
        BranchEvent(BRANCH_STANDARD_EVENT.INITIATE_PURCHASE)
            .addCustomDataProperty("Payment Mode", paymentMode)
            .apply {
                plan?.planid?.let {
                    addCustomDataProperty("Plan ID", it)
                }
            }
            .apply {
                plan?.planname?.let {
                    addCustomDataProperty("Plan Name", it)
                }
            }
            .apply {
                paymentId?.let {
                    addCustomDataProperty("Payment ID", it)
                }
            }
            .apply { objectId?.let { addCustomDataProperty("Object ID", it) } }
            .apply { objectName?.let { addCustomDataProperty("Object Name", it) } }
            .logEvent(context)
    }

    override fun paymentCompleted(
        freeTrial: Boolean?,
        paymentMode: String?,
        startDate: Date?,
        endDate: Date?,
        transactionId: String?,
        amount: Int?,
        currencyCode: String?,
        paymentId: String?,
        promoCode: String?,
        discountAmount: Double?,
        planId: String?,
        planName: String?,
        objectId: String?,
        objectName: String?,
        objectQuality: String?
    ) {
        // Every argument is optional, and each non-null one becomes a string property. Amount is
        // an Int and uses integer division, so 1999 is sent as "19".
        BranchEvent(BRANCH_STANDARD_EVENT.SUBSCRIBE)
            .apply {
                paymentMode?.let { addCustomDataProperty("Payment Mode", it) }
            }
            .apply {
                transactionId?.let { addCustomDataProperty("Transaction ID", it) }
            }
            .apply {
                // Dates go through the core format extension with the pattern yyyy-MM-dd, so the
                // time of day is not sent.
                startDate?.let {
                    addCustomDataProperty(
                        "Subscription Start Date",
                        it.format("yyyy-MM-dd")
                    )
                }
            }
            .apply {
                endDate?.let {
                    addCustomDataProperty(
                        "Subscription End Date",
                        it.format("yyyy-MM-dd")
                    )
                }
            }
            .apply { amount?.let { addCustomDataProperty("Amount", (it / 100).toString()) } }
            .apply { promoCode?.let { addCustomDataProperty("Promo Code", it) } }
            .apply {
                // The discount is a Double, so 1999.0 divided by 100 is sent as "19.99", keeping
                // the fraction that Amount drops.
                discountAmount?.let {
                    addCustomDataProperty("Discount Amount", (it / 100).toString())
                }
            }
            .apply { freeTrial?.let { addCustomDataProperty("Free Trial", it.toString()) } }
            .apply { currencyCode?.let { addCustomDataProperty("Currency Code", it) } }
            .apply { planId?.let { addCustomDataProperty("Plan ID", it) } }
            .apply { planName?.let { addCustomDataProperty("Plan Name", it) } }
            .apply { paymentId?.let { addCustomDataProperty("Payment ID", it) } }
            .logEvent(context)
    }

    override fun playStartedEvent(
        content: Content?,
        playbackType: PlaybackType,
        startPosition: Long
    ) {
        // No watch duration or watch time exists yet and the stream counts as unfinished, so no
        // progress markers are set.
        sendWatchEvent(
            BranchEvent(INITIATE_STREAM),
            content,
            playbackType,
            startPosition,
            null,
            null,
            false
        )
    }

    override fun playWatchedEvent(
        content: Content?,
        playbackType: PlaybackType,
        startPosition: Long,
        watchDuration: Long,
        watchTime: Long,
        isFinished: Boolean,
        source: String,
        country: String,
        dayOfWeek: String,
        timeOfDay: String,
        audioLanguage: String,
        subtitleLanguage: String,
        platform: String,
        platformType: String
    ) {
        // Only content, playback type, start position, watch duration, watch time and the finished
        // flag are passed on, under the COMPLETE_STREAM name.
        sendWatchEvent(
            BranchEvent(COMPLETE_STREAM),
            content,
            playbackType,
            startPosition,
            watchDuration,
            watchTime,
            isFinished
        )
    }

    /**
     * Builds the shared watch payload on the given event. If the event is null, the safe-call
     * chain skips every step and nothing is logged.
     */
    private fun sendWatchEvent(
        event: BranchEvent?,
        content: Content?,
        playbackType: PlaybackType,
        startPosition: Long,
        watchDuration: Long?,
        watchTime: Long?,
        isFinished: Boolean
    ) {
        // Read once up front for the progress calculation. A null content or duration gives 0,
        // which later suppresses the markers.
        val contentDuration = content?.duration ?: 0L
        event?.apply { content?.objectid?.let { addCustomDataProperty("Content ID", it) } }
            ?.apply {
                content?.title?.let {
                    addCustomDataProperty(
                        "Content Title",
                        it
                    )
                }
            }
            ?.apply {
                content?.category?.let {
                    addCustomDataProperty(
                        "Content Type",
                        it.name
                    )
                }
            }
            ?.apply { content?.genre?.let { addCustomDataProperty("Content Genre", it) } }
            ?.apply {
                // Only the first listed language is sent. An empty list, or a language whose
                // displayLanguage is null, leaves the property out.
                content?.contentLanguage?.firstOrNull()?.let {
                    it.displayLanguage()?.let {
                        addCustomDataProperty(
                            "Content Language",
                            it
                        )
                    }
                }
            }
            ?.apply {
                content?.duration?.let {
                    addCustomDataProperty(
                        "Content Duration(total)",
                        it.toString()
                    )
                }
            }
            ?.apply { content?.episodeNum?.let { addCustomDataProperty("Episode Number", it) } }
            ?.apply { content?.seasonNum?.let { addCustomDataProperty("Season Number", it.toString()) } }
            ?.apply { content?.seriesName?.let { addCustomDataProperty("Show name", it) } }
            ?.apply {
                // The isFree result for listDetails, checked against userAvailability, becomes the
                // Content Price value.
                content?.listDetails?.let {
                    addCustomDataProperty(
                        "Content Price",
                        it.isFree(userAvailability)
                    )
                }
            }
            ?.apply {
                // Lowercasing uses Locale.ENGLISH and then the first letter is capitalized, so a
                // constant named FOO_BAR is sent as "Foo_bar".
                addCustomDataProperty(
                    "Playback Type",
                    playbackType.name.lowercase(Locale.ENGLISH).capitalize()
                )
            }
            ?.apply {
                // Anything the extension does not report as a Wi-Fi connection is sent as Mobile.
                if (context.isConnectedToWifiNetwork()) {
                    addCustomDataProperty("Network Type", "WIFI")
                } else {
                    addCustomDataProperty("Network Type", "Mobile")
                }
            }
            ?.apply { addCustomDataProperty("Start Position", startPosition.toString()) }
            ?.apply { addCustomDataProperty("FinishedWatching", isFinished.toString()) }
            ?.apply {
                // toString on the nullable watchTime gives "null" instead of skipping the
                // property, so start events carry "null" here.
                addCustomDataProperty("Watch Time", watchTime.toString())

                // Watch duration arrives in milliseconds and is truncated to whole seconds.
                // Anything under 1000 ms counts as zero and sets no marker.
                val watchSeconds = TimeUnit.MILLISECONDS.toSeconds(watchDuration ?: 0L)
                // Progress markers are only sent once something has been watched
                if (watchSeconds != 0L && contentDuration != 0L) {
                    // Example: 600000 ms watched of a 1200 duration gives 50, so "Streamed Upto
                    // 50%" is set. toInt truncates, so 25.9 counts as 25. With a zero or null
                    // duration no progress marker is set.
                    val watchPercentage: Int =
                        (watchSeconds.toDouble() / contentDuration * 100).toInt()

                    // At most one of the 25, 50 and 75 buckets matches. A percentage from 76 to 89
                    // matches none of the branches, so no marker is set.
                    if (watchPercentage <= 25) {
                        addCustomDataProperty("Streamed Upto 25%", "true")
                    }
                    if (watchPercentage in 26..50) {
                        addCustomDataProperty("Streamed Upto 50%", "true")
                    }
                    if (watchPercentage in 51..75) {
                        addCustomDataProperty("Streamed Upto 75%", "true")
                    }
                    // This marker comes from the computed percentage and is separate from the
                    // FinishedWatching property taken from isFinished, so the two can appear
                    // together with different meanings.
                    if (watchPercentage >= 90) {
                        addCustomDataProperty("Finished Watching", "true")
                    }
                }
            }

            ?.logEvent(context)
    }
}
