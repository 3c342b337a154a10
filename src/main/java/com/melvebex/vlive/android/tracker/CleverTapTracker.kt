/*
 * Turns the app's analytics calls into CleverTap profile updates and events. Each override builds
 * a new HashMap payload from nullable domain objects, usually adding a key only when its source
 * value is present, then hands the map to the one CleverTapAPI instance obtained in init. Tracker
 * methods this class does not override are forwarded to the tracker passed to the constructor,
 * EmptyTracker by default. The context is read when an event is built, to pick the network-type
 * value, and userAvailability is passed to isFree to get the content-price value. If the default
 * instance is null, every call sends nothing.
 */
package com.melvebex.vlive.android.tracker

import android.content.Context
import com.api.db.UserAvailabilityCheck
import com.api.model.content.Content
import com.api.model.plan.Plan
import com.api.model.subscriber.Subscriber
import com.clevertap.android.sdk.CleverTapAPI
import com.melvebex.core.extensions.isConnectedToWifiNetwork
import com.melvebex.core.extensions.isNull
import com.melvebex.vlive.android.util.displayCountry
import com.melvebex.vlive.android.util.displayLanguage
import com.melvebex.vlive.android.util.isFree
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * context is a public var, so the Wi-Fi checks use whatever context it holds when an event is
 * built, while init uses the one given at construction.
 */
class CleverTapTracker(
    var context: Context,
    private val userAvailability: UserAvailabilityCheck,
    tracker: Tracker = EmptyTracker()
) : Tracker by tracker {

    /**
     * Set once in init. Every use goes through ?., so a null instance makes each method a no-op
     * instead of throwing.
     */
    private var cleverTapAPI: CleverTapAPI?

    init {
        cleverTapAPI = CleverTapAPI.getDefaultInstance(context)
        // Enables device network info reporting at construction; onUserLogin enables it again
        // before logging a user in.
        cleverTapAPI?.enableDeviceNetworkInfoReporting(true)
    }

    /**
     * Builds a profile map from the subscriber and plan and sends it with pushProfile, which
     * updates profile properties rather than recording an event.
     */
    override fun pushProfile(subscriber: Subscriber?, acquisitionType: String?, plan: Plan?) {

        val cleverTapPayload = hashMapOf<String, Any?>().apply {
            // The takeIf test `it?.isNotEmpty() ?: false` rejects both a null id and "", so an
            // empty subscriber id is never sent as Identity.
            subscriber?.subscriberId.takeIf { it?.isNotEmpty() ?: false }
                ?.let { put("Identity", it) }
            subscriber?.profileName?.let { put("Name", it) }
            subscriber?.gender?.let { put("Gender", it) }
            subscriber?.dob?.let { put("DOB", it) }
            subscriber?.country?.displayCountry()?.let { put("Country", it) }
            // Kotlin == on nullable values treats two nulls as equal. A subscriber with neither id
            // set therefore still sends email and phone, while one whose profileId differs from
            // subscriberId sends neither.
            if (subscriber?.subscriberId == subscriber?.profileId) {
                subscriber?.email?.let { put("Email", it) }
                subscriber?.mobileNo?.let { put("Phone", it) }
            }
            subscriber?.age?.let { put("Age", it) }
            subscriber?.picture?.let { put("Photo", it) }
            put("AppVersion" , "5.2.0")
            put("Platform" , "ANDROID")
            plan?.planstartdate?.let { put("SubscriptionStartDate" , it) }
            plan?.nextbilling?.let { put("SubscriptionEndDate" , it) }
            // When isNull reports the plan as absent, the status is "free"; any other plan gives
            // "paid". Both are sent in lowercase.
            if(plan.isNull()) put("SubscriptionStatus" , "Free".toLowerCase()) else put("SubscriptionStatus" , "Paid".toLowerCase())
            if(!acquisitionType.isNullOrEmpty()){
                // The key is sent exactly as spelled here, so changing the spelling sends a
                // different property name.
                put("AcquistionType" , acquisitionType)
            }
            // Every profile push sets all three messaging flags to true, overwriting whatever
            // values the profile held before.
            put("MSG-email", true)
            put("MSG-push", true)
            put("MSG-sms", true)

        }

        cleverTapAPI?.pushProfile(cleverTapPayload)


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
        gender : String?,
        code:String?
    ) {
        val cleverTapPayload = hashMapOf<String, Any?>().apply {
            // Locale.ROOT keeps the lowercasing independent of the device language, so "EMAIL"
            // always becomes "email".
            put("Sign Up Mode", signUpMode.toLowerCase(Locale.ROOT))
            put("Status", status.toLowerCase(Locale.ROOT))
            errorReason?.let { put("Error Reason", it) }

        }
        cleverTapAPI?.pushEvent("Sign Up", cleverTapPayload)
    }

    override fun subscriptionUpdated(
        objectId: String?,
        planName: String?,
        status: String,
        startDate: Date?,
        endDate: Date?,
        type: String
    ) {
        // The start and end dates go in as Date objects, not formatted strings. Status and type
        // are always present; the other keys appear only when non-null.
        val cleverTapPayload = hashMapOf<String, Any?>().apply {
            put("Status", status)
            startDate?.let { put("Start Date", it) }
            endDate?.let { put("End Date", it) }
            planName?.let { put("Plan Name", it) }
            objectId?.let { put("objectid", it) }
            put("Type", type)
        }
        cleverTapAPI?.pushEvent("Subscription updated", cleverTapPayload)
    }

    override fun onUserLogin(subscriber: Subscriber?, registrationDate: Date?) {
        // Builds an identity plus profile properties and passes them to onUserLogin instead of
        // pushProfile.
        val cleverTapPayload = hashMapOf<String, Any?>().apply {
            // Profile id is the identity when present, otherwise the subscriber id
            if (subscriber?.profileId == null) {
                subscriber?.subscriberId.takeIf { it?.isNotEmpty() ?: false }
                    ?.let { put("Identity", it) }
            } else {
                subscriber?.profileId?.let { put("Identity", it) }
            }
            // subscriber_id is stored separately from Identity, so it is still sent when the
            // identity is the profile id.
            subscriber?.subscriberId.takeIf { it?.isNotEmpty() ?: false }
                ?.let { put("subscriber_id", it) }
            if (subscriber?.subscriberId == subscriber?.profileId) {
                subscriber?.email?.let { put("Email", it) }
                subscriber?.mobileNo?.let { put("Phone", it) }
            }
            subscriber?.profileName?.let { put("Name", it) }
            subscriber?.gender?.let { put("Gender", it) }
            subscriber?.dob?.let { put("DOB", it) }
            subscriber?.country?.displayCountry()?.let { put("Country", it) }
            subscriber?.age?.let { put("Age", it) }
            subscriber?.picture?.let { put("Photo", it) }
            registrationDate?.let { put("RegistrationStartDate", it) }

        }
        // Network info reporting is switched on again right before the login call, in addition to
        // the call made in init.
        cleverTapAPI?.enableDeviceNetworkInfoReporting(true)

        cleverTapAPI?.onUserLogin(cleverTapPayload)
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
        val cleverTapPayload = hashMapOf<String, Any?>().apply {
            paymentMode?.let { put("Payment Mode", it) }
            startDate?.let { put("Subscription Start Date", it) }
            endDate?.let { put("Subscription End Date", it) }
            // Int division drops the remainder, so an amount of 49950 is sent as 499.
            amount?.let { put("Amount", (it / 100)) }
            promoCode?.let {
                put("Promo Code", it)
            }

            // discountAmount is a Double, so the fraction is kept: 1550.0 is sent as 15.5.
            discountAmount?.let { put("Discount Amount", (it / 100)) }

            freeTrial?.let { put("Free Trial", it) }
            currencyCode?.let { put("Currency Code", it) }

            planId?.let { put("Plan ID", it) }
            planName?.let { put("Plan Name", it) }
            paymentId?.let { put("Payment ID", it) }
            objectId?.let { put("Object ID", it) }
            objectName?.let { put("Object Name", it) }
            objectQuality?.let {
                // objectQuality is put directly; it is the same non-null value as it.
                put("Object Quality", objectQuality)

            }


            transactionId?.let { put("Transaction ID", it) }


        }
        // Recorded under the event name "Charged".
        cleverTapAPI?.pushEvent("Charged", cleverTapPayload)
    }

    /**
     * The non-null parameters are always written, so this event always carries mode, amount,
     * currency, payment id, promo code, discount and free-trial keys.
     */
    override fun paymentFailed(
        paymentMode: String,
        amount: Int,
        currencyCode: String,
        paymentId: String,
        promoCode: String,
        discountAmount: Int,
        freeTrial: Boolean,
        planId: String?,
        planName: String?,
        objectId: String?,
        objectName: String?,
        objectQuality: String?,
        errorReason: String?,
        errorType: String?
    ) {
        val cleverTapPayload = hashMapOf<String, Any?>().apply {
            put("Payment Mode", paymentMode)
            // Int division: 49999 becomes 499.
            put("Amount", (amount / 100))
            put("Promo Code",promoCode)
            // discountAmount is an Int here, so 150 becomes 1, unlike the Double division in
            // paymentCompleted.
            put("Discount Amount", (discountAmount/100))
           put("Free Trial", freeTrial)
            put("Currency Code",currencyCode)

            planId?.let { put("Plan ID",it) }
            planName?.let{ put("Plan Name",it)}
            put("Payment ID", paymentId)
            objectId?.let { put("Object ID",it) }
            objectName?.let{ put("Object Name",it)}
           objectQuality?.let { put("Object Quality",it) }
            errorReason?.let { put("Error Reason",it)  }
            errorType?.let { put("Error Type",it)  }
        }
        cleverTapAPI?.pushEvent("Payment Failed", cleverTapPayload)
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

        // The map's value type is Any, not Any?, so only non-null values can be stored; plan id
        // and plan name come from the Plan object.
        val cleverTapPayload = hashMapOf<String, Any>().apply {
            put("Free Trial", freeTrial)
            put("Payment mode", paymentMode)
            plan?.planid?.let { put("Plan ID", it) }
            plan?.planname?.let { put("Plan Name", it) }
            paymentId?.let { put("Payment ID", it) }
            objectId?.let { put("Object ID", it) }
            objectName?.let { put("Object Name", it) }


        }
        cleverTapAPI?.pushEvent("Payment Started", cleverTapPayload)
    }

    /**
     * Sends "Play Started" with the content description, playback type, start position and current
     * network type.
     */
    override fun playStartedEvent(content: Content?, playbackType: PlaybackType, startPosition: Long) {
        val cleverTapPayload = hashMapOf<String, Any?>().apply {
            content?.objectid?.let { put("Content ID", it) }
            content?.title?.let { put("Content Title", it) }
            content?.category?.name?.let { put("Content Type", it) }
            content?.genre?.let { put("Content Genre", it) }
            content?.contentLanguage?.firstOrNull()?.displayLanguage()?.let { put("Content Language", it) }
            // When content is present but its duration is null, the key is still stored with a
            // null value. A non-null duration is truncated by toInt.
            content?.let { put("Content Duration(total)", it.duration?.toInt()) }
            content?.episodeNum?.let { put("Episode Number", it) }
            // The season number is sent as a String, while the episode number keeps its own type.
            content?.seasonNum?.toString()?.let { put("Season Number", it) }
            content?.seriesName?.let { put("Show name", it) }
            // The enum name is lowercased and its first letter uppercased, so a constant named
            // ON_DEMAND is sent as "On_demand".
            put("Playback Type", playbackType.name.toLowerCase(Locale.ENGLISH).capitalize())
            put("Start Position",startPosition.toLong())
            // Any result other than a Wi-Fi connection is reported as "Mobile".
            if (context.isConnectedToWifiNetwork()) {
                put("Network Type", "WIFI")
            } else {
                put("Network Type", "Mobile")
            }



        }
        cleverTapAPI?.pushEvent("Play Started", cleverTapPayload)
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
        val cleverTapPayload = hashMapOf<String, Any?>().apply {
            content?.objectid?.let { put("Content ID", it) }
            content?.title?.let { put("Content Title", it) }
            content?.category?.name?.let { put("Content Type", it) }
            content?.genre?.let { put("Content Genre", it) }
            content?.contentLanguage?.firstOrNull()?.displayLanguage()?.let { put("Content Language", it) }
            content?.let { put("Content Duration(total)", it.duration?.toInt()) }
            content?.episodeNum?.let { put("Episode Number", it) }
            content?.seasonNum?.toString()?.let { put("Season Number", it) }
            content?.seriesName?.let { put("Show name", it) }

            // Content Price is added only when listDetails is present and isFree returns a
            // non-null value.
            content?.listDetails?.isFree(userAvailability)?.let { put("Content Price", it) }
            put("Playback Type", playbackType.name.toLowerCase(Locale.ENGLISH).capitalize())
            if(context.isConnectedToWifiNetwork()){
                put("Network Type","WIFI")
            }
            else put("Network Type","Mobile")
            put("Start Position",startPosition.toLong())
            // A missing duration becomes 0, and this turns off the progress flags below.
            val durationInSec: Long = content?.duration?.toLong() ?: 0
            put("Watch time",watchTime)
            // watchDuration is converted from milliseconds to whole seconds, so 90500 ms becomes
            // 90 s. A value under 1000 ms gives 0, and no flag is set.
            val watchDurationInSec=TimeUnit.MILLISECONDS.toSeconds(watchDuration)
            if(watchDurationInSec != 0L && durationInSec != 0L) {
                // Example: 600 s watched of an 1800 s title gives 33, which sets only the 50%
                // flag. With a zero or null duration no progress flag is set.
                val watchedDurationInPercentage: Int =
                    ((watchDurationInSec.toDouble() / durationInSec) * 100).toInt()
                // The ranges do not overlap, so at most one flag is set. Watching 1710 s of an
                // 1800 s title gives 95, which sets only Finished Watching. A watch time longer
                // than the duration gives more than 100 and also sets only that flag.
                if (watchedDurationInPercentage <= 25)
                    put("streamed Upto 25 pc", true)
                if (watchedDurationInPercentage in 26..50)
                    put("streamed Upto 50% pc", true)
                if (watchedDurationInPercentage in 51..75)
                    put("streamed Upto 75% pc", true)
                if (watchedDurationInPercentage >= 90)
                    put("Finished Watching", true)
            }
        }
        cleverTapAPI?.pushEvent("Watched", cleverTapPayload)
    }

    override fun searchEvent(query: String) {
        val cleverTapPayload = hashMapOf<String, Any?>().apply {
            // The query is sent as given, with no trimming or lowercasing.
            put("Keyword", query)

        }
        cleverTapAPI?.pushEvent("Searched", cleverTapPayload)
    }

    override fun shareEvent(content: Content?, medium: String) {
        val cleverTapPayload = hashMapOf<String, Any?>().apply {
            content?.objectid?.let { put("Content ID", it) }
            content?.title?.let { put("Content Title", it) }
            content?.category?.name?.let { put("Content Type", it) }
            content?.genre?.let { put("Content Genre", it) }
            content?.contentLanguage?.firstOrNull()?.displayLanguage()?.let { put("Content Language", it) }
            content?.let { put("Content Duration(total)", it.duration?.toInt()) }

            content?.episodeNum?.let { put("Episode Number", it) }
            content?.seasonNum?.toString()?.let { put("Season Number", it) }
            content?.seriesName?.let { put("Show name", it) }

            put("Medium", medium)

            // Content Price comes from the same isFree check as in the Watched event and is added
            // after the medium.
            content?.listDetails?.isFree(userAvailability)?.let { put("Content Price", it) }


        }
        cleverTapAPI?.pushEvent("Shared", cleverTapPayload)
    }

    override fun shareApp(medium: String) {
        val cleverTapPayload = hashMapOf<String, Any>().apply {
            put("Medium", medium)
        }
        // Sharing the app is recorded under the event name "Referral", with only the medium as a
        // property.
        cleverTapAPI?.pushEvent("Referral", cleverTapPayload)
    }

    override fun rated(content: Content?, rating: String) {
        val cleverTapPayload = hashMapOf<String, Any?>().apply {
            content?.objectid?.let { put("Content ID", it) }
            content?.title?.let { put("Content Title", it) }
            content?.category?.name?.let { put("Content Type", it) }
            content?.genre?.let { put("Content Genre", it) }
            content?.contentLanguage?.firstOrNull()?.displayLanguage()?.let { put("Content Language", it) }
            content?.let { put("Content Duration(total)", it.duration?.toInt()) }

            content?.episodeNum?.let { put("Episode Number", it) }
            content?.seasonNum?.toString()?.let { put("Season Number", it) }
            content?.seriesName?.let { put("Show name", it) }

            content?.listDetails?.isFree(userAvailability)?.let { put("Content Price", it) }

            // The rating string is stored under the lowercase key "rating".
            put("rating", rating)
        }
        cleverTapAPI?.pushEvent("Rated", cleverTapPayload)
    }


    /**
     * The key names differ from the play events: "Content Duration" has no "(total)" suffix, "Show
     * Name" has a capital N and "Network type" has a lowercase t. Renaming any of them changes the
     * property names that are sent.
     */
    override fun downloadInitiated(content: Content?) {
        val cleverTapPayload = hashMapOf<String, Any?>().apply {
            content?.objectid?.let { put("Content ID", it) }
            content?.title?.let { put("Content Title", it) }
            content?.category?.name?.let { put("Content Type", it) }
            content?.genre?.let { put("Content Genre", it) }
            content?.contentLanguage?.firstOrNull()?.displayLanguage()?.let { put("Content Language", it) }
            content?.let { put("Content Duration", it.duration?.toInt()) }
            content?.episodeNum?.let { put("Episode Number", it) }
            content?.seasonNum?.toString()?.let { put("Season Number", it) }
            content?.seriesName?.let { put("Show Name", it) }
            // Quality is read from contentStream and added only when both are non-null.
            content?.contentStream?.quality?.let { put("Quality", it) }
            content?.listDetails?.isFree(userAvailability)?.let { put("Content Price", it) }
            if(context.isConnectedToWifiNetwork()){
                put("Network type","WIFI")
            }
            else put("Network type","Mobile")
        }
        cleverTapAPI?.pushEvent("Download initiated", cleverTapPayload)


    }

    /**
     * Uses the same keys as downloadInitiated, except that the duration key here has the "(total)"
     * suffix.
     */
    override fun downloadCompleted(content: Content?) {
        val cleverTapPayload = hashMapOf<String, Any?>().apply {
            content?.objectid?.let { put("Content ID", it) }
            content?.title?.let { put("Content Title", it) }
            content?.category?.name?.let { put("Content Type", it) }
            content?.genre?.let { put("Content Genre", it) }
            content?.contentLanguage?.firstOrNull()?.displayLanguage()?.let { put("Content Language", it) }
            content?.let { put("Content Duration(total)", it.duration?.toInt()) }
            content?.episodeNum?.let { put("Episode Number", it) }
            content?.seasonNum?.toString()?.let { put("Season Number", it) }
            content?.seriesName?.let { put("Show Name", it) }
            content?.contentStream?.quality?.let { put("Quality", it) }
            content?.listDetails?.isFree(userAvailability)?.let { put("Content Price", it) }
            if(context.isConnectedToWifiNetwork()){
                put("Network type","WIFI")
            }
            else put("Network type","Mobile")
        }
        cleverTapAPI?.pushEvent("Download completed", cleverTapPayload)
    }

}
