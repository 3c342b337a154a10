/*
 * Reports app events to Firebase Analytics by implementing Tracker, turning content, payment,
 * login, profile and screen calls into named events whose parameters are filled through the ktx
 * logEvent builder. The content events repeat one set of content parameters, then add the network
 * type, the price flag, the display language and the active profile id. getProfileId reads that
 * profile id from the app database each time an event is built. onUserLogin and pushProfile
 * instead set the Firebase user id and user properties, which stay attached to later events until
 * they are overwritten. Tracker methods not overridden here are forwarded to the tracker passed to
 * the constructor.
 */
package com.melvebex.vlive.android.tracker

import android.content.Context
import android.util.Log

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

import com.api.db.AppDatabase
import com.api.db.PrefManager
import com.api.db.UserAvailabilityCheck
import com.api.model.content.Content
import com.api.model.plan.Plan
import com.api.model.subscriber.Subscriber
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.ktx.Firebase
import com.google.gson.Gson
import com.melvebex.core.displayLanguage as coreDisplayLanguage
import com.melvebex.core.extensions.isConnectedToWifiNetwork
import com.melvebex.core.extensions.isMobile
import com.melvebex.core.extensions.format
import com.melvebex.vlive.android.R
import com.melvebex.vlive.android.util.isFree
import com.melvebex.vlive.android.util.displayLanguage
import com.melvebex.vlive.android.util.languageFullForm
import com.melvebex.vlive.android.util.displayCountry
import com.melvebex.vlive.android.util.makeCamelCase

import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

import javax.inject.Provider

/**
 * Dependencies are read when each event is built, not stored up front. prefManager is a Provider,
 * so get() runs inside each event that needs the app language or country, and appDatabase is
 * queried through getProfileId. The tracker argument defaults to EmptyTracker and receives every
 * Tracker call this class does not override.
 */
class FirebaseTracker constructor(
    private val context: Context,
    private val userAvailability: UserAvailabilityCheck,
    private val prefManager: Provider<PrefManager>,
    private val appDatabase: AppDatabase,
    tracker: Tracker = EmptyTracker()
) : Tracker by tracker {

    /**
     * One analytics instance for the default Firebase app, taken once at construction and shared
     * by every method below.
     */
    private val analytics = Firebase.analytics

    /**
     * The private values are the exact names that reach Firebase, so changing a string changes the
     * reported data, not just the code.
     */
    companion object {
        private const val EVENT_SIGN_UP = "sign_up"
        private const val EVENT_WATCHED = "watched"
        private const val EVENT_PAYMENT_STARTED = "payment_started"
        private const val EVENT_PAYMENT_FAILED = "payment_failed"
        private const val EVENT_CHARGED = "charged"
        private const val EVENT_DOWNLOAD_INITIATED = "download_initiated"
        private const val EVENT_DOWNLOAD_COMPLETED = "download_completed"
        private const val EVENT_SHARED = "shared"
        private const val EVENT_SEARCHED = "searched"
        private const val EVENT_SUBSCRIPTION_UPDATED = "subscription_updated"
        private const val EVENT_RATED = "rated"
        private const val EVENT_PAGE_VIEW = "page_view"
        private const val EVENT_CREATE_PROFILE = "create_profile"
        private const val EVENT_DELETE_PROFILE = "delete_profile"
        private const val EVENT_LOGOUT = "logout"
        private const val EVENT_LOGIN = "login"
        private const val EVENT_SWITCH_PROFILE = "switch_profile"
        private const val EVENT_ACTION = "action"
        private const val EVENT_REFERRAL = "referral"

        private const val USER_PROPERTY_AGE = "age"
        private const val USER_PROPERTY_COUNTRY = "country"
        private const val USER_PROPERTY_DOB = "dob"
        private const val USER_PROPERTY_EMAIL = "email"
        private const val USER_PROPERTY_GENDER = "gender"
        private const val USER_PROPERTY_IDENTITY = "identity"
        private const val USER_PROPERTY_NAME = "name"
        private const val USER_PROPERTY_PHONE = "phone"
        private const val USER_PROPERTY_PHOTO = "photo"
        private const val USER_PROPERTY_PROFILE_ID = "profile_id"
        private const val USER_PROPERTY_SUBSCRIBER_ID = "subscriber_id"
        private const val USER_PROPERTY_REGISTRATION_START_DATE = "registration_start_date"

        /**
         * Pattern passed to the format extension for birth, registration and subscription dates: a
         * four-digit year, then month and day, separated by hyphens.
         */
        private const val DATE_PATTERN = "yyyy-MM-dd"

        private const val PARAM_ACTION_NAME = "action_name"
        private const val PARAM_SCREEN_NAME = "screen_name"
        private const val PARAM_ACTUAL_SCREEN_NAME = "actual_screen_name"
        private const val PARAM_DISPLAY_LANGUAGE = "display_language"
        private const val PARAM_SIGN_UP_MODE = "sign_up_mode"
        private const val PARAM_LOGIN_MODE = "login_mode"
        private const val PARAM_STATUS = "status"
        private const val PARAM_CONTENT_ID = "content_id"
        private const val PARAM_CONTENT_TITLE = "content_title"
        private const val PARAM_CONTENT_TYPE = "content_type"
        private const val PARAM_CONTENT_LANGUAGE = "content_language"
        private const val PARAM_CONTENT_GENRE = "content_genre"
        private const val PARAM_CONTENT_PRICE = "content_price"
        private const val PARAM_CONTENT_DURATION = "content_duration"
        private const val PARAM_EPISODE_NUMBER = "episode_number"
        private const val PARAM_SEASON_NUMBER = "season_number"
        private const val PARAM_SHOW_NAME = "show_name"
        private const val PARAM_QUALITY = "quality"
        private const val PARAM_NETWORK_TYPE = "network_type"
        private const val PARAM_START_POSITION = "start_position"
        private const val PARAM_WATCH_TIME = "watch_time"
        private const val PARAM_FINISHED_WATCHING = "finished_watching"
        private const val PARAM_OBJECT_ID = "object_id"
        private const val PARAM_OBJECT_NAME = "object_name"
        private const val PARAM_PLAN_ID = "plan_id"
        private const val PARAM_PLAN_NAME = "plan_name"
        private const val PARAM_CURRENCY_CODE = "currency_code"
        private const val PARAM_PAYMENT_ID = "payment_id"
        private const val PARAM_AMOUNT = "amount"
        private const val PARAM_PAYMENT_MODE = "payment_mode"
        private const val PARAM_FREE_TRIAL = "free_trial"
        private const val PARAM_PROMO_CODE = "promo_code"
        private const val PARAM_DISCOUNT_AMOUNT = "discount_amount"
        private const val PARAM_SUBSCRIPTION_START_DATE = "subscription_start_date"
        private const val PARAM_SUBSCRIPTION_END_DATE = "subscription_end_date"
        private const val PARAM_ERROR_REASON = "error_reason"
        private const val PARAM_EMAIL = "email"
        private const val PARAM_MOBILE = "mobile"
        private const val PARAM_OBJECT_QUALITY = "object_quality"
        private const val PARAM_TRANSACTION_ID = "transaction_id"
        private const val PARAM_PLATFORM = "platform"
        private const val PARAM_PLATFORM_TYPE = "platform_type"
        private const val PARAM_SUBSCRIPTION_TYPE = "subscription_type"
        private const val PARAM_HAS_PIN = "has_pin"
        private const val PARAM_IS_KID = "is_kid"
        private const val PARAM_CREATED_PROFILE_ID = "created_profile_id"
        private const val PARAM_DELETED_PROFILE_ID = "deleted_profile_id"
        private const val PARAM_SOURCE = "source"
        private const val PARAM_ERROR_TYPE = "error_type"
        private const val PARAM_MEDIUM = "medium"
        private const val PARAM_KEYWORD = "keyword"

        private const val PARAM_DAY_OF_WEEK = "day_of_week"
        private const val PARAM_TIME_OF_DAY = "time_of_day"
        private const val PARAM_AUDIO_LANGUAGE = "audio_language"
        private const val PARAM_SUBTITLE_LANGUAGE = "subtitle_language"
        private const val PARAM_PLAYBACK_TYPE = "playback_type"
        private const val PARAM_STREAMED_UPTO_25PERC = "streamed_upto_25perc"
        private const val PARAM_STREAMED_UPTO_50PERC = "streamed_upto_50perc"
        private const val PARAM_STREAMED_UPTO_75PERC = "streamed_upto_75perc"
        private const val PARAM_STREAMED_UPTO_90PERC = "streamed_upto_90perc"

        /**
         * Used as a user property name in pushProfile, with its spelling and mixed case kept as
         * written.
         */
        private const val ACQUISTION_TYPE = "AcquistionType"


        /**
         * Public action names for callers to pass into action. That method lowercases and then
         * capitalizes them, so Add to Watchlist is reported as Add to watchlist and DownloadStart
         * as Downloadstart.
         */
        const val ADD_TO_WATCHLIST = "Add to Watchlist"
        const val REMOVE_FROM_WATCHLIST = "Remove from Watchlist"
        const val REMOVE_FROM_CONTINUE_WATCHING = "Remove from Continue Watching"
        const val LIKE = "Like"
        const val DISLIKE = "Dislike"
        const val CHROME_CAST = "Chromecast"
        const val SHARE_CONTENT = "Share_content"
        const val RATE_CONTENT = "Rate_content"
        const val DOWNLOAD_START = "DownloadStart"
        const val DOWNLOAD_FAILED = "DownloadFailed"
        const val DOWNLOAD_PAUSE = "DownloadPause"
        const val DOWNLOAD_RESUME = "DownloadResume"
        const val DOWNLOAD_CANCEL = "DownloadCancel"
        const val DOWNLOAD_DELETE = "DownloadDelete"
        const val DOWNLOAD_SUCCESS = "DownloadSuccess"
    }

    /**
     * Logs download_completed with the shared content parameters, and a null content logs nothing.
     * Each optional field is added only when present, so the parameter set varies with the
     * content. The body matches downloadInitiated except for the event name, so a parameter change
     * usually belongs in both.
     */
    override fun downloadCompleted(content: Content?) {

        content ?: return

        with(analytics) {
            logEvent(EVENT_DOWNLOAD_COMPLETED) {
                param(PARAM_CONTENT_ID, content.objectid)
                content.defaulttitle?.let {
                    param(PARAM_CONTENT_TITLE, it)
                }
                content.category?.let {
                    param(PARAM_CONTENT_TYPE, it.name)
                }
                content.defaultgenre?.let {
                    param(PARAM_CONTENT_GENRE, it)
                }
                // Only the first listed content language is reported. It is left out when the list
                // is null or empty, or when displayLanguage gives null.
                content.contentLanguage?.firstOrNull()?.let {
                    it.displayLanguage()?.let {
                        param(PARAM_CONTENT_LANGUAGE, it)
                    }
                }
                // Duration is added unconditionally, unlike the optional fields around it.
                param(PARAM_CONTENT_DURATION, content.duration)
                content.episodeNum?.let {
                    param(PARAM_EPISODE_NUMBER, it)
                }

                // Season number is sent as text through toString.
                content.seasonNum?.let {
                    param(PARAM_SEASON_NUMBER, it.toString())
                }

                content.seriesName?.let {
                    param(PARAM_SHOW_NAME, it)
                }

                // Quality comes from the content's stream and is omitted when either the stream or
                // its quality is null.
                content.contentStream?.quality?.let {
                    param(PARAM_QUALITY, it)
                }

                // The network type is WIFI only when isConnectedToWifiNetwork returns true; every
                // other result is reported as Mobile.
                if (context.isConnectedToWifiNetwork()) {
                    param(PARAM_NETWORK_TYPE, "WIFI")
                } else {
                    param(PARAM_NETWORK_TYPE, "Mobile")
                }

                // content_price carries the result of isFree for the listing, checked against
                // userAvailability, and is omitted when listDetails is null.
                content.listDetails?.let {
                    param(PARAM_CONTENT_PRICE, it.isFree(userAvailability))
                }

                // The app language from preferences is lowercased with the device locale before
                // languageFullForm maps it to the reported name. Because prefManager.get() is
                // called here each time, a language change shows up in the next event.
                prefManager.get().appLanguage.lowercase(Locale.getDefault()).let {
                    param(PARAM_DISPLAY_LANGUAGE, it.languageFullForm())
                }

                // The literal profile_id has the same value as USER_PROPERTY_PROFILE_ID. It is
                // omitted when no subscriber is stored or when the database read throws.
                getProfileId()?.let {
                    param("profile_id", it)
                }

            }
        }
    }

    /**
     * Logs download_initiated with the same parameters and rules as downloadCompleted, and a null
     * content logs nothing.
     */
    override fun downloadInitiated(content: Content?) {

        content ?: return

        with(analytics) {
            logEvent(EVENT_DOWNLOAD_INITIATED) {
                param(PARAM_CONTENT_ID, content.objectid)
                content.defaulttitle?.let {
                    param(PARAM_CONTENT_TITLE, it)
                }
                content.category?.let {
                    param(PARAM_CONTENT_TYPE, it.name)
                }
                content.defaultgenre?.let {
                    param(PARAM_CONTENT_GENRE, it)
                }
                content.contentLanguage?.firstOrNull()?.let {
                    it.displayLanguage()?.let {
                        param(PARAM_CONTENT_LANGUAGE, it)
                    }
                }
                param(PARAM_CONTENT_DURATION, content.duration)
                content.episodeNum?.let {
                    param(PARAM_EPISODE_NUMBER, it)
                }

                content.seasonNum?.let {
                    param(PARAM_SEASON_NUMBER, it.toString())
                }

                content.seriesName?.let {
                    param(PARAM_SHOW_NAME, it)
                }

                content.contentStream?.quality?.let {
                    param(PARAM_QUALITY, it)
                }

                if (context.isConnectedToWifiNetwork()) {
                    param(PARAM_NETWORK_TYPE, "WIFI")
                } else {
                    param(PARAM_NETWORK_TYPE, "Mobile")
                }

                content.listDetails?.let {
                    param(PARAM_CONTENT_PRICE, it.isFree(userAvailability))
                }

                prefManager.get().appLanguage.lowercase(Locale.getDefault()).let {
                    param(PARAM_DISPLAY_LANGUAGE, it.languageFullForm())
                }

                getProfileId()?.let {
                    param("profile_id", it)
                }
            }
        }
    }

    /**
     * Identifies the user to Firebase after login. The user id is set only for a non-null profile
     * id, so any earlier id stays in place otherwise. Every user property below is written even
     * when its value is null, and in Firebase a null value clears that property.
     */
    override fun onUserLogin(subscriber: Subscriber?, registrationDate: Date?) {

        subscriber?.profileId?.let {
            analytics.setUserId(it)
        }

        with(analytics) {
            setUserProperty(USER_PROPERTY_AGE, subscriber?.age)
            setUserProperty(
                USER_PROPERTY_COUNTRY,
                prefManager.get().countryCode?.displayCountry()
            )
            // Birth and registration dates are formatted with DATE_PATTERN, and a null date gives
            // a null property value.
            setUserProperty(
                USER_PROPERTY_DOB, subscriber?.dob?.format(
                    DATE_PATTERN
                )
            )
            setUserProperty(USER_PROPERTY_EMAIL, subscriber?.email)
            setUserProperty(USER_PROPERTY_GENDER, subscriber?.gender)
            // The profile id is stored both as the user id above and as the identity property.
            setUserProperty(USER_PROPERTY_IDENTITY, subscriber?.profileId)

            setUserProperty(
                USER_PROPERTY_NAME,
                subscriber?.profileName
            )
            setUserProperty(USER_PROPERTY_PHONE, subscriber?.mobileNo)
            setUserProperty(USER_PROPERTY_PHOTO, subscriber?.picture)
            setUserProperty(
                USER_PROPERTY_REGISTRATION_START_DATE,
                registrationDate?.format(DATE_PATTERN)
            )
            setUserProperty(
                USER_PROPERTY_SUBSCRIBER_ID, subscriber?.subscriberId
            )
        }
    }

    /**
     * Sets the same user id and profile properties as onUserLogin, then adds the acquisition type
     * and the plan's start and next billing dates. It does not touch the registration date or
     * subscriber id properties, so the values set by onUserLogin remain.
     */
    override fun pushProfile(
        subscriber: Subscriber?,
        acquisitionType: String?,
        plan: Plan?,
    ) {

        subscriber?.profileId?.let {
            analytics.setUserId(it)
        }

        with(analytics) {
            setUserProperty(USER_PROPERTY_AGE, subscriber?.age)
            setUserProperty(
                USER_PROPERTY_COUNTRY,
                prefManager.get().countryCode?.displayCountry()
            )
            setUserProperty(
                USER_PROPERTY_DOB, subscriber?.dob?.format(
                    DATE_PATTERN
                )
            )
            setUserProperty(USER_PROPERTY_EMAIL, subscriber?.email)
            setUserProperty(USER_PROPERTY_GENDER, subscriber?.gender)
            setUserProperty(USER_PROPERTY_IDENTITY, subscriber?.profileId)

            setUserProperty(
                USER_PROPERTY_NAME,
                subscriber?.profileName
            )
            setUserProperty(USER_PROPERTY_PHONE, subscriber?.mobileNo)
            setUserProperty(USER_PROPERTY_PHOTO, subscriber?.picture)
            setUserProperty(ACQUISTION_TYPE, acquisitionType)
            // The subscription end comes from the plan's next billing date, and a null plan clears
            // both date properties.
            setUserProperty("subscription_start_date", plan?.planstartdate?.format(DATE_PATTERN))
            setUserProperty("subscription_end_date", plan?.nextbilling?.format(DATE_PATTERN))
        }
    }

    /**
     * Logs charged for a finished payment. Every argument is nullable and most values go straight
     * into the bundle with put calls, so a null string is stored under its key rather than
     * skipped. objectId and objectName go through param and are added only when non-null.
     */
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
        objectQuality: String?,
    ) {
        with(analytics) {
            logEvent(EVENT_CHARGED) {
                // Payment mode is lowercased and then capitalized, so CARD or card both become
                // Card.
                bundle.putString(PARAM_PAYMENT_MODE, paymentMode?.lowercase()?.capitalize(Locale.ENGLISH))
                bundle.putString(PARAM_SUBSCRIPTION_START_DATE, startDate?.format(DATE_PATTERN))
                bundle.putString(PARAM_SUBSCRIPTION_END_DATE, endDate?.format(DATE_PATTERN))
                bundle.putString(PARAM_TRANSACTION_ID, transactionId)
                // Amount is divided by 100 with integer division, so 49900 gives 499 and 150 gives
                // 1; a null amount gives 0.
                bundle.putInt(PARAM_AMOUNT, (amount ?: 0) / 100)
                bundle.putString(PARAM_CURRENCY_CODE, currencyCode)
                bundle.putString(PARAM_PAYMENT_ID, paymentId)
                bundle.putString(PARAM_PROMO_CODE, promoCode)
                // The discount is truncated toward zero, so 12.9 is sent as 12, and a null
                // discount gives 0.
                bundle.putInt(PARAM_DISCOUNT_AMOUNT, discountAmount?.toInt() ?: 0)
                // A missing freeTrial flag is sent as false.
                bundle.putBoolean(PARAM_FREE_TRIAL, freeTrial ?: false)
                bundle.putString(PARAM_PLAN_ID, planId)
                // The plan name is lowercased and passed to makeCamelCase, which receives null
                // when planName is null.
                bundle.putString(
                    PARAM_PLAN_NAME,
                    planName?.lowercase().makeCamelCase()
                )
                if (objectId != null) {
                    param(PARAM_OBJECT_ID, objectId)
                }
                if (objectName != null) {
                    param(PARAM_OBJECT_NAME, objectName)
                }
                bundle.putString(PARAM_OBJECT_QUALITY, objectQuality)
                // platform comes from a string resource. platform_type is Mobile when isMobile is
                // true and Tablet otherwise. The same two parameters close the payment, sign-up
                // and login events.
                param(PARAM_PLATFORM, context.getString(R.string.platform))
                param(PARAM_PLATFORM_TYPE,context.isMobile().let { "Mobile".takeIf { _ -> it } ?: "Tablet" } )
            }
        }
    }

    /**
     * Logs payment_failed, but only when the failure has a usable reason and payment mode. Unlike
     * paymentCompleted, most arguments are non-null here, and the numbers and the flag are sent as
     * strings through param.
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
        errorType: String?,
    ) {
        // These guards return without logging when errorReason is null, empty or only whitespace,
        // or when paymentMode is empty or only whitespace after trimming. An event that is logged
        // therefore carries both values.
        if (errorReason.isNullOrBlank()) return
        if (errorReason?.trim().isNullOrEmpty()) return
        if (paymentMode.trim().isNullOrEmpty()) return
        if (paymentMode.trim().isNullOrBlank()) return
        with(analytics) {
            logEvent(EVENT_PAYMENT_FAILED) {
                errorReason?.trim()?.let {
                    var element: String? = null
                    if (!it.isNullOrEmpty()) {
                        if (!it.isNullOrBlank()) {
                            element = it
                        }
                    }
                    if (!element.isNullOrBlank()) {
                        var r1 = element!!
                        // By this point the trimmed reason is non-blank, so element is set. A
                        // reason longer than 100 characters keeps its first 99, while one of up to
                        // 100 characters is sent whole: 150 characters become 99, and 100 stay
                        // 100.
                        param(PARAM_ERROR_REASON, r1.substring(0, if (r1.length > 100) 99 else r1.length))
                    }
                }
                param(
                    PARAM_PAYMENT_MODE,
                    paymentMode.lowercase().capitalize(Locale.ENGLISH)
                )
                // Amount is divided by 100 with integer division and sent as text, so 49900
                // becomes 499.
                param(PARAM_AMOUNT, (amount / 100).toString())
                param(PARAM_CURRENCY_CODE, currencyCode)
                param(PARAM_PAYMENT_ID, paymentId)
                param(PARAM_PROMO_CODE, promoCode)
                // The discount is sent unscaled as text, so 50 stays 50.
                param(PARAM_DISCOUNT_AMOUNT, discountAmount.toString())
                planName?.let {
                    // The !! requires makeCamelCase to return a non-null name here, because this
                    // param overload takes a non-null String.
                    param(PARAM_PLAN_NAME, it.lowercase().makeCamelCase()!!)
                }
                // free_trial is sent as the text true or false.
                param(PARAM_FREE_TRIAL, freeTrial.toString())
                planId?.let {
                    param(PARAM_PLAN_ID, it)
                }
                objectId?.let {
                    param(PARAM_OBJECT_ID, it)
                }
                objectName?.let {
                    param(PARAM_OBJECT_NAME, it)
                }
                objectQuality?.let {
                    param(PARAM_OBJECT_QUALITY, it)
                }
                errorType?.let {
                    param(PARAM_ERROR_TYPE, it)
                }

                param(PARAM_PLATFORM, context.getString(R.string.platform))
                param(PARAM_PLATFORM_TYPE,context.isMobile().let { "Mobile".takeIf { _ -> it } ?: "Tablet" } )

            }
        }
    }

    /**
     * Logs payment_started when checkout begins. The plan id and plan name come from the plan
     * object, each only when present. The finished bundle is written to the verbose log under the
     * tag PAYMENT_STARTED.
     */
    override fun paymentStarted(
        freeTrial: Boolean,
        paymentMode: String,
        plan: Plan?,
        paymentId: String?,
        objectId: String?,
        objectName: String?,
        source: String?,
    ) {
        analytics.logEvent(EVENT_PAYMENT_STARTED) {
            // free_trial goes in as a Boolean here, while paymentFailed sends it as text.
            bundle.putBoolean(PARAM_FREE_TRIAL, freeTrial)
            param(PARAM_PAYMENT_MODE,paymentMode.lowercase().capitalize(Locale.ENGLISH))
            plan?.let {
                it.planid?.let {
                    param(PARAM_PLAN_ID, it)
                }
                it.planname?.let {
                    bundle.putString(PARAM_PLAN_NAME, it.lowercase().makeCamelCase())
                }
            }

            if (paymentId != null) {
                param(PARAM_PAYMENT_ID, paymentId)
            }
            objectId?.let {
                param(PARAM_OBJECT_ID, it)
            }
            objectName?.let {
                param(PARAM_OBJECT_NAME, it)
            }
            // Source is lowercased and then capitalized, so HOME becomes Home.
            source?.let {
                param(
                    PARAM_SOURCE,
                    it.lowercase().capitalize(Locale.ENGLISH)
                )
            }
            param(PARAM_PLATFORM, context.getString(R.string.platform))
            param(PARAM_PLATFORM_TYPE,context.isMobile().let { "Mobile".takeIf { _ -> it } ?: "Tablet" } )
            Log.v("PAYMENT_STARTED", bundle.toString())
        }
    }

    /**
     * Logs watched when a playback session is reported, and a null content logs nothing. It adds
     * the shared content fields with type and genre normalized, the playback type, a clamped watch
     * time and at most one streamed-percentage flag. It then adds the caller's source, country,
     * day, time, languages and platform values.
     */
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
        platformType: String,
    ) {

        content ?: return

        with(analytics) {
            logEvent(EVENT_WATCHED) {
                param(PARAM_CONTENT_ID, content.objectid)
                content.defaulttitle?.let {
                    param(PARAM_CONTENT_TITLE, it)
                }
                // Category and genre are lowercased and then capitalized here, so MOVIE becomes
                // Movie; the download and share events send them as given.
                content.category?.let {
                    param(
                        PARAM_CONTENT_TYPE,
                        it.name.lowercase().capitalize(Locale.ENGLISH)
                    )
                }
                content.defaultgenre?.let {
                    param(
                        PARAM_CONTENT_GENRE,
                        it.lowercase().capitalize(Locale.ENGLISH)
                    )
                }

                // The first content language goes through the core displayLanguage helper,
                // imported as coreDisplayLanguage. It is put into the bundle directly, so a null
                // result is stored under the key rather than skipped.
                content.contentLanguage?.firstOrNull()?.let {
                    bundle.putString(PARAM_CONTENT_LANGUAGE, it.coreDisplayLanguage())
                }

                param(PARAM_CONTENT_DURATION, content.duration)
                content.episodeNum?.let {
                    param(PARAM_EPISODE_NUMBER, it)
                }
                // Playback type is the enum constant's name, lowercased and then capitalized, so a
                // constant named LIVE would be sent as Live.
                param(
                    PARAM_PLAYBACK_TYPE,
                    playbackType.name.lowercase().capitalize(Locale.ENGLISH)
                )
                content.seasonNum?.let {
                    param(PARAM_SEASON_NUMBER, it.toString())
                }

                content.seriesName?.let {
                    param(PARAM_SHOW_NAME, it)
                }

                if (context.isConnectedToWifiNetwork()) {
                    param(PARAM_NETWORK_TYPE, "WIFI")
                } else {
                    param(PARAM_NETWORK_TYPE, "Mobile")
                }

                // START: Set watch time values in bundle. Watch time can never be greater than total content duration
                param(PARAM_START_POSITION, startPosition)
                // With a duration of 3600, a watch time of 5000 is sent as 3600, while 1200 is
                // sent as is.
                val validWatchTime =
                    if (watchTime > content.duration) content.duration else watchTime
                param(PARAM_WATCH_TIME, validWatchTime)
                // END: Set watch time values in bundle. Watch time can never be greater than total content duration

                // START: Set user streamed almost % of content series
                val contentDuration = content.duration
                // watchDuration arrives in milliseconds and is cut to whole seconds, so anything
                // under 1000 ms gives 0 and skips every streamed flag below.
                val userWatchedDuration =
                    TimeUnit.MILLISECONDS.toSeconds(watchDuration)
                if (userWatchedDuration != 0L && contentDuration != 0L) {
                    // The percentage is whole seconds watched over content.duration, truncated
                    // toward zero. For example, 1,800,000 ms gives 1800 s, and against a duration
                    // of 3600 that is 50. With a zero duration no streamed flag is added.
                    val percentOfContentWatched =
                        ((userWatchedDuration / contentDuration.toDouble()) * 100).toInt()
                    // The progress ranges do not overlap, so at most one progress flag is set.
                    // Exactly 90 sets the 90% flag and finished_watching. Any value above 100
                    // sets finished_watching only.
                    when {
                        (percentOfContentWatched <= 25) -> {
                            // A result of 0 also lands here; for example, 10 seconds against 3600
                            // gives 0.27 percent, which truncates to 0.
                            bundle.putBoolean(PARAM_STREAMED_UPTO_25PERC, true)
                        }
                    }
                    when {
                        (percentOfContentWatched in 26..50) -> {
                            bundle.putBoolean(PARAM_STREAMED_UPTO_50PERC, true)
                        }
                    }
                    when {
                        (percentOfContentWatched in 51..75) -> {
                            bundle.putBoolean(PARAM_STREAMED_UPTO_75PERC, true)
                        }
                    }
                    when {
                        (percentOfContentWatched in 76..90) -> {
                            bundle.putBoolean(PARAM_STREAMED_UPTO_90PERC, true)
                        }
                    }
                    when {
                        (percentOfContentWatched >= 90) -> {
                            // finished_watching carries the caller's isFinished value, so it can
                            // be false even at 90 percent or more.
                            bundle.putBoolean(PARAM_FINISHED_WATCHING, isFinished)
                        }
                    }
                }
                // END: Set user streamed almost % of content series

                content.listDetails?.let {
                    param(PARAM_CONTENT_PRICE, it.isFree(userAvailability))
                }

                param(
                    PARAM_DISPLAY_LANGUAGE,
                    prefManager.get().appLanguage.lowercase(Locale.getDefault()).languageFullForm()
                )

                param(PARAM_SOURCE, source)
                // Only the country argument is converted, through displayCountry; the other
                // caller-supplied values are sent as given.
                param("country", country.displayCountry())
                param(PARAM_DAY_OF_WEEK, dayOfWeek)
                param(PARAM_TIME_OF_DAY, timeOfDay)
                param(PARAM_AUDIO_LANGUAGE, audioLanguage)
                param(PARAM_SUBTITLE_LANGUAGE, subtitleLanguage)
                param(PARAM_PLATFORM, platform)
                param(PARAM_PLATFORM_TYPE, platformType)

                getProfileId()?.let {
                    param("profile_id", it)
                }

            }
        }
    }

    /**
     * Logs searched with the raw query as keyword, plus the current profile id when one can be
     * read.
     */
    override fun searchEvent(query: String) {
        with(analytics) {
            logEvent(EVENT_SEARCHED) {
                param(PARAM_KEYWORD, query)
                getProfileId()?.let {
                    param("profile_id", it)
                }
            }
        }
    }

    /**
     * Logs shared with the same content fields as the download events plus the share medium, but
     * without quality or network type. A null content logs nothing.
     */
    override fun shareEvent(content: Content?, medium: String) {

        content ?: return

        with(analytics) {
            logEvent(EVENT_SHARED) {
                param(PARAM_CONTENT_ID, content.objectid)
                content.defaulttitle?.let {
                    param(PARAM_CONTENT_TITLE, it)
                }
                content.category?.let {
                    param(PARAM_CONTENT_TYPE, it.name)
                }
                content.defaultgenre?.let {
                    param(PARAM_CONTENT_GENRE, it)
                }
                content.contentLanguage?.firstOrNull()?.let {
                    it.displayLanguage()?.let {
                        param(PARAM_CONTENT_LANGUAGE, it)
                    }
                }
                param(PARAM_CONTENT_DURATION, content.duration)
                content.episodeNum?.let {
                    param(PARAM_EPISODE_NUMBER, it)
                }

                content.seasonNum?.let {
                    param(PARAM_SEASON_NUMBER, it.toString())
                }

                content.seriesName?.let {
                    param(PARAM_SHOW_NAME, it)
                }

                param(PARAM_MEDIUM, medium)

                content.listDetails?.let {
                    param(PARAM_CONTENT_PRICE, it.isFree(userAvailability))
                }

                prefManager.get().appLanguage.lowercase(Locale.getDefault()).let {
                    param(PARAM_DISPLAY_LANGUAGE, it.languageFullForm())
                }

                getProfileId()?.let {
                    param("profile_id", it)
                }

            }
        }
    }

    /**
     * Logs sign_up with the mode and status, then the optional error reason, email and mobile
     * number, and the platform details.
     */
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
        code: String?,
    ) {
        with(analytics) {
            logEvent(EVENT_SIGN_UP) {
                param(PARAM_SIGN_UP_MODE, signUpMode)
                param(PARAM_STATUS, status)
                errorReason?.let {
                    param(PARAM_ERROR_REASON, it)
                }
                email?.let {
                    param(PARAM_EMAIL, it)
                }
                mobileNo?.let {
                    param(PARAM_MOBILE, it)
                }
                param(PARAM_PLATFORM, context.getString(R.string.platform))
                param(
                    PARAM_PLATFORM_TYPE,
                    context.isMobile().let { "Mobile".takeIf { _ -> it } ?: "Tablet" })
            }
        }
    }

    /**
     * Logs subscription_updated. The start and end dates are stored as serialized Date objects
     * through putSerializable rather than as DATE_PATTERN strings. Plan name and object id go
     * straight into the bundle, so nulls are kept under their keys.
     */
    override fun subscriptionUpdated(
        objectId: String?,
        planName: String?,
        status: String,
        startDate: Date?,
        endDate: Date?,
        type: String,
    ) {
        with(analytics) {
            logEvent(EVENT_SUBSCRIPTION_UPDATED) {
                param(PARAM_STATUS, status)
                bundle.putSerializable(PARAM_SUBSCRIPTION_START_DATE, startDate)
                bundle.putSerializable(PARAM_SUBSCRIPTION_END_DATE, endDate)
                param(PARAM_SUBSCRIPTION_TYPE, type)
                bundle.putString(PARAM_PLAN_NAME, planName?.lowercase().makeCamelCase())
                bundle.putString(PARAM_OBJECT_ID, objectId)
            }
        }
    }

    /**
     * Reports the standard Firebase screen_view, with the activity's simple class name as screen
     * class and the caller's label as screen name. A null activity logs nothing.
     */
    override fun trackScreen(activity: AppCompatActivity?, screenName: String) {
        activity?.let {
            with(analytics) {
                logEvent(FirebaseAnalytics.Event.SCREEN_VIEW) {
                    param(FirebaseAnalytics.Param.SCREEN_CLASS, it.javaClass.simpleName)
                    param(FirebaseAnalytics.Param.SCREEN_NAME, screenName)
                }
            }
        }
    }

    /**
     * Works like the activity overload but for fragments; for a class named HomeFragment the
     * screen class is HomeFragment.
     */
    override fun trackScreen(fragment: Fragment?, screenName: String) {
        fragment?.let {
            with(analytics) {
                logEvent(FirebaseAnalytics.Event.SCREEN_VIEW) {
                    param(FirebaseAnalytics.Param.SCREEN_CLASS, it.javaClass.simpleName)
                    param(FirebaseAnalytics.Param.SCREEN_NAME, screenName)
                }
            }
        }
    }

    /**
     * Logs login with the status and login mode put directly into the bundle, so null values are
     * kept under their keys. It also adds an optional error reason and the platform details.
     */
    override fun userLoginStatus(
        loginMode: String?,
        status: String?,
        errorReason: String?,
        errorCode: String?,
        email: String?,
        mobileNumber: String?,
    ) {
        with(analytics) {
            logEvent(EVENT_LOGIN) {
                bundle.putString(PARAM_STATUS, status)
                bundle.putString(PARAM_LOGIN_MODE, loginMode)
                errorReason?.let {
                    param(PARAM_ERROR_REASON, it)
                }
                param(PARAM_PLATFORM, context.getString(R.string.platform))
                param(PARAM_PLATFORM_TYPE,context.isMobile().let { "Mobile".takeIf { _ -> it } ?: "Tablet" } )
            }
        }
    }

    /**
     * Logs logout with no parameters.
     */
    override fun logout() {
        with(analytics) {
            logEvent(EVENT_LOGOUT, null)
        }
    }

    /**
     * Logs switch_profile with no parameters.
     */
    override fun switchProfile(profileId: String?) {
        with(analytics) {
            logEvent(EVENT_SWITCH_PROFILE, null)
        }
    }

    /**
     * Logs create_profile with the new profile id, plus its kid and PIN flags stored as Booleans.
     */
    override fun createProfile(
        profileId: String,
        isKid: Boolean,
        hasPin: Boolean,
        age: String?,
        gender: String?,
        picture: String?,
    ) {
        with(analytics) {
            logEvent(EVENT_CREATE_PROFILE) {
                param(PARAM_CREATED_PROFILE_ID, profileId)
                bundle.putBoolean(PARAM_IS_KID, isKid)
                bundle.putBoolean(PARAM_HAS_PIN, hasPin)
            }
        }
    }

    /**
     * deleted_profile_id is left out when the id is null, which leaves an event with no
     * parameters.
     */
    override fun deleteProfile(profileId: String?) {
        with(analytics) {
            logEvent(EVENT_DELETE_PROFILE) {
                profileId?.let {
                    param(PARAM_DELETED_PROFILE_ID, it)
                }
            }
        }
    }

    /**
     * Logs page_view with the screen name, and adds actual_screen_name only when it is given.
     */
    override fun pageView(screenName: String, actualScreenName: String?) {
        with(analytics) {
            logEvent(EVENT_PAGE_VIEW) {
                param(PARAM_SCREEN_NAME, screenName)
                actualScreenName?.let {
                    param(PARAM_ACTUAL_SCREEN_NAME, it)
                }
            }
        }
    }

    /**
     * Logs action. The action name is lowercased and then capitalized with English rules, so
     * Remove from Continue Watching becomes Remove from continue watching. The contentCategory
     * argument, not contentType, fills content_type.
     */
    override fun action(
        actionName: String?,
        contentID: String?,
        contentTitle: String?,
        contentType: String?,
        contentCategory: String?,
        genre: String?,
        medium: String?,
        rating: String?,
        packageID: String?,
        mode: String?,
        quality: String?
    ) {
        with(analytics) {
            logEvent(EVENT_ACTION) {
                actionName?.let {
                    param(
                        PARAM_ACTION_NAME,
                        it.lowercase(Locale.ENGLISH).capitalize(Locale.ENGLISH)
                    )
                }
                contentID?.let {
                    param(PARAM_CONTENT_ID, it)
                }
                contentTitle?.let {
                    param(PARAM_CONTENT_TITLE, it)
                }
                contentCategory?.let {
                    param(PARAM_CONTENT_TYPE, it)
                }
                genre?.let {
                    param(PARAM_CONTENT_GENRE, it)
                }


                getProfileId()?.let {
                    param("profile_id", it)
                }

            }
        }
    }

    /**
     * Logs referral when the app is shared, with the medium and the current profile id.
     */
    override fun shareApp(medium: String) {
        with(analytics) {
            logEvent(EVENT_REFERRAL) {
                param(PARAM_MEDIUM, medium)

                getProfileId()?.let {
                    param("profile_id", it)
                }

            }
        }
    }

    /**
     * Logs rated for a content item, and a null content logs nothing. It adds the content fields,
     * with type and genre normalized as in playWatchedEvent, then the rating string and the
     * profile id. The bundle is written to the verbose log under the tag USER_RATED.
     */
    override fun rated(content: Content?, rating: String) {
        content ?: return
        with(analytics) {
            logEvent(EVENT_RATED) {
                param(PARAM_CONTENT_ID, content.objectid)
                content.defaulttitle?.let {
                    param(PARAM_CONTENT_TITLE, it)
                }
                content.category?.let {
                    param(
                        PARAM_CONTENT_TYPE,
                        it.name.lowercase().capitalize(Locale.ENGLISH)
                    )
                }
                content.defaultgenre?.let {
                    param(
                        PARAM_CONTENT_GENRE,
                        it.lowercase().capitalize(Locale.ENGLISH)
                    )
                }
                content.contentLanguage?.firstOrNull()?.let {
                    it.displayLanguage()?.let {
                        param(PARAM_CONTENT_LANGUAGE, it)
                    }
                }
                param(PARAM_CONTENT_DURATION, content.duration)
                content.episodeNum?.let {
                    param(PARAM_EPISODE_NUMBER, it)
                }

                content.seasonNum?.let {
                    param(PARAM_SEASON_NUMBER, it.toString())
                }

                content.seriesName?.let {
                    param(PARAM_SHOW_NAME, it)
                }

                content.listDetails?.let {
                    param(PARAM_CONTENT_PRICE, it.isFree(userAvailability))
                }
                param("rating", rating)

                getProfileId()?.let {
                    param("profile_id", it)
                }

                Log.v("USER_RATED", bundle.toString())

            }
        }
    }

    /**
     * Logs an event whose name comes from the caller. It carries the ExoPlayer EventTime as JSON
     * under EventTime and, when an exception is given, its full stack trace as text under
     * Exception.
     */
    override fun drmSession(
        eventName: String,
        eventTime: AnalyticsListener.EventTime,
        error: Exception?
    ) {
        with(analytics) {
            logEvent(eventName) {
                // A new Gson instance is built on each call, and Gson serializes the fields of
                // EventTime by reflection.
                val eventTimeObject = Gson().toJson(eventTime)
                param("EventTime", eventTimeObject)
                error?.let {
                    param("Exception", it.stackTraceToString())
                }
            }
        }
    }

    /**
     * Reads the profile id of the subscriber stored in the app database. runCatching turns any
     * exception from that read into null, so callers add profile_id only when a value is
     * available, and this lookup never stops an event from being logged.
     */
    fun getProfileId(): String? {
        return kotlin.runCatching {
            appDatabase.subscriber?.profileId
        }.getOrNull()
    }

}
