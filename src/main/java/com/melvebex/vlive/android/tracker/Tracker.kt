/*
 * Declares every analytics event the app can report as an interface method with an empty default
 * body. An implementation overrides only the events it sends and silently ignores the rest;
 * EmptyTracker overrides none. Many values, even counts, durations and season or episode numbers,
 * are passed as nullable strings, so an implementation formats or parses them itself.
 */
package com.melvebex.vlive.android.tracker

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.api.model.content.Content
import com.api.model.plan.Plan
import com.api.model.subscriber.Subscriber
import com.google.android.exoplayer2.analytics.AnalyticsListener
import java.util.Date

/**
 * Analytics events of the app. Every member does nothing unless an implementation overrides it.
 */
interface Tracker {
    fun appStop(time: Long) {}
    fun apiTokenEvent(status: String?, errorMessage: String?, errorCode: String?) {}
    fun signUpEvent(
        signUpMode: String, status: String, errorReason: String?, email: String?, mobileNo: String?, name: String?,
        city: String?, region: String?, age: String?, gender: String?, code: String?
    ) {}
    fun userLoginStatus(
        loginMode: String?, status: String?, errorReason: String?, errorCode: String?, email: String?, mobileNumber: String?
    ) {}
    fun resetPasswordEvent(status: String?, email: String?, mobile: String?, errorMessage: String?, errorCode: String?) {}
    fun changePasswordEvent(status: String?, email: String?, errorMessage: String?, errorCode: String?) {}
    fun logout() {}
    fun createProfile(profileId: String, isKid: Boolean, hasPin: Boolean, age: String?, gender: String?, picture: String?) {}
    /**
     * profileId defaults to null, so callers may report a switch without naming a profile. An
     * override inherits that default and may not declare its own.
     */
    fun switchProfile(profileId: String? = null) {}
    fun deleteProfile(profileId: String?) {}
    fun appSettingsEvent(wifiSetting: Boolean?, themeSetting: String?, languageSetting: String?, qualitySetting: String?) {}
    /**
     * The last three parameters default to null, so a call may pass only the device id and the
     * enable flag.
     */
    fun enableDeviceEvent(
        deviceid: String?, enable: Boolean?, status: String? = null, deviceType: String? = null, deviceOS: String? = null
    ) {}
    fun browsingContentEvent(fromScreen: String?, toScreen: String?) {}
    fun contentDetailsEvent(
        fromScreen: String?, fromSection: String?, contentTitle: String?, contentID: String?, contentType: String?,
        genre: String?, contentCategory: String?, seasonNumber: String?, episodeNumber: String?,
        recommendationID: String?, impressionList: String?
    ) {}
    /**
     * There are two searchEvent overloads: this one takes only the query, and the next takes the
     * full search context. Overriding one leaves the other empty.
     */
    fun searchEvent(query: String) {}
    fun searchEvent(
        fromScreen: String?, searchType: String?, searchSource: String?, keyword: String?, searchCount: String?,
        nextAction: String?
    ) {}
    fun contentViewEvents(
        status: String?, contentID: String?, contentType: String?, packageID: String?, contentTitle: String?,
        genre: String?, contentCategory: String?, seasonNumber: String?, episodeNumber: String?, playbackMode: String?,
        playStartPosition: String?, playDuration: String?, contentDuration: String?, resumedFromPrevSession: String?,
        referredFrom: String?, percentageWatched: String?, recommendationID: String?, impressionList: String?,
        errorMessage: String?, errorCode: String?
    ) {}
    fun trailerViewEvents(
        status: String?, contentID: String?, contentTitle: String?, genre: String?, contentCategory: String?,
        quality: String?, percentageWatched: String?, errorMessage: String?, errorCode: String?
    ) {}
    fun action(
        actionName: String?, contentID: String?, contentTitle: String?, contentType: String?, contentCategory: String?,
        genre: String?, medium: String?, rating: String?, packageID: String?, mode: String?, quality: String?
    ) {}
    fun paymentEvents(
        status: String?, paymentProvider: String?, paymentmode: String?, transactiontype: String?, typeid: String?,
        errorMessage: String?, errorCode: String?, subscriberID: String?, planType: String?, subscriptionMode: String?,
        subscriptionType: String?, fromPlanID: String?, planID: String?, planName: String?, couponCode: String?,
        couponType: String?, paymentID: String?, amount: String?, discountedAmount: String?, currency: String?,
        expiryDate: String?, objectID: String?, objectName: String?, objectType: String?, purchaseType: String?,
        quality: String?
    ) {}
    fun appActionEvents(status: String?, rating: String? = null) {}
    fun rated(content: Content?, rating: String) {}
    fun playerPerformanceEvents(
        status: String?, loadTime: String?, contentID: String?, packageID: String?, contentTitle: String?,
        contentCategory: String?, bandwidthValue: String?, frameDropoutCount: String?, syncStatus: String?,
        direction: String?, trackId: String?, language: String?
    ) {}
    fun pushProfile(subscriber: Subscriber?, acquisitionType: String?, plan: Plan? = null) {}
    fun subscriptionUpdated(objectId: String?, planName: String?, status: String, startDate: Date?, endDate: Date?, type: String) {}
    fun onUserLogin(subscriber: Subscriber?, registrationDate: Date? = null) {}
    fun paymentCompleted(
        freeTrial: Boolean?, paymentMode: String?, startDate: Date?, endDate: Date?, transactionId: String?, amount: Int?,
        currencyCode: String?, paymentId: String?, promoCode: String?, discountAmount: Double?, planId: String?,
        planName: String?, objectId: String?, objectName: String?, objectQuality: String?
    ) {}
    /**
     * Unlike paymentCompleted, several parameters here are non-null: mode, amount, currency,
     * payment id, promo code, discount and free-trial flag. Callers must supply them even on
     * failure. discountAmount is an Int here but a Double in paymentCompleted.
     */
    fun paymentFailed(
        paymentMode: String, amount: Int, currencyCode: String, paymentId: String, promoCode: String, discountAmount: Int,
        freeTrial: Boolean, planId: String?, planName: String?, objectId: String?, objectName: String?,
        objectQuality: String?, errorReason: String?, errorType: String?
    ) {}
    /**
     * objectId, objectName and source default to null, so calls may omit them.
     */
    fun paymentStarted(
        freeTrial: Boolean, paymentMode: String, plan: Plan?, paymentId: String?, objectId: String? = null,
        objectName: String? = null, source: String? = null
    ) {}
    fun playStartedEvent(content: Content?, playbackType: PlaybackType, startPosition: Long) {}
    /**
     * The watch event carries both watchDuration and watchTime as Long. It also carries the
     * viewing context (country, day of week, time of day, languages, platform) as non-null
     * strings.
     */
    fun playWatchedEvent(
        content: Content?, playbackType: PlaybackType, startPosition: Long, watchDuration: Long, watchTime: Long,
        isFinished: Boolean, source: String, country: String, dayOfWeek: String, timeOfDay: String,
        audioLanguage: String, subtitleLanguage: String, platform: String, platformType: String
    ) {}
    fun shareEvent(content: Content?, medium: String) {}
    fun shareApp(medium: String) {}
    fun downloadInitiated(content: Content?) {}
    fun downloadCompleted(content: Content?) {}
    /**
     * The two trackScreen overloads differ only in the first parameter's type. A call passing a
     * bare null literal is therefore ambiguous in Kotlin and will not compile, so the argument
     * must be typed.
     */
    fun trackScreen(activity: AppCompatActivity?, screenName: String) {}
    fun trackScreen(fragment: Fragment?, screenName: String) {}
    fun pageView(screenName: String, actualScreenName: String?) {}
    /**
     * eventTime has ExoPlayer's AnalyticsListener.EventTime type, which ties this interface to the
     * ExoPlayer analytics library.
     */
    fun drmSession(eventName: String, eventTime: AnalyticsListener.EventTime, error: Exception?) {}
}

/**
 * The end of every tracker chain: drops all events.
 */
class EmptyTracker : Tracker

/**
 * How content is played: streamed, or from a download.
 */
enum class PlaybackType {
    /**
     * playStartedEvent and playWatchedEvent take one of these values.
     */
    ONLINE,
    OFFLINE
}
