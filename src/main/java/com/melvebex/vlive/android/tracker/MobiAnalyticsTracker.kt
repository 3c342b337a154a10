/*
 * Turns app and playback happenings into named analytics events for AnalyticsApp.eventTracker.
 * Each public override is called with loose, mostly nullable strings. A status or action string
 * picks a private builder; unknown values send nothing. Every builder empties the single shared
 * `event` map, copies only the non-null arguments under fixed key names, and calls track(category,
 * eventName, event). Tracker members that are not overridden here are forwarded to the tracker
 * passed to the constructor.
 */
package com.melvebex.vlive.android.tracker

import com.api.model.content.Content
import com.melvebex.analytics.AnalyticsApp

/**
 * Kotlin class delegation (`by tracker`) forwards every Tracker member not overridden below to the
 * constructor argument, which defaults to a new EmptyTracker. Each override here reports straight
 * to the global AnalyticsApp.eventTracker instead. Swapping the constructor argument only changes
 * what the non-overridden members do.
 */
class MobiAnalyticsTracker(tracker: Tracker = EmptyTracker()) : Tracker by tracker {
    /**
     * Scratch map reused by every event. Each method clears it first, then adds only the non-null
     * values, so a missing key means the caller passed null. Because the same instance is refilled
     * by the next call, calls must not overlap.
     */
    private val event = HashMap<String, String>()
    /**
     * The only override that skips the map: the raw time value goes straight to trackAppStop.
     */
    override fun appStop(time: Long) {
        AnalyticsApp.eventTracker.trackAppStop(time)
    }

    override fun apiTokenEvent(status: String?, errorMessage: String?, errorCode: String?) {
        // Status matching is exact and case-sensitive. This method expects lowercase
        // "success"/"failure", while sign-up and login use "Success"/"Failed". Any other value,
        // including null, sends nothing.
        when (status) {
            "success" -> {
                // Clearing matters even when nothing is added. Without it, the success event would
                // carry whatever keys the previous event left in the shared map.
                event.clear()
                AnalyticsApp.eventTracker.track("API_TOKEN", "CreateAPITokenSuccess", event)
            }

            "failure" -> {
                event.clear()
                // Example: errorMessage "timeout" with errorCode null sends CreateAPITokenFailed
                // with only {ErrorMessage=timeout}.
                errorMessage?.let { event["ErrorMessage"] = it }
                errorCode?.let { event["ErrorCode"] = it }
                AnalyticsApp.eventTracker.track("API_TOKEN", "CreateAPITokenFailed", event)
            }
        }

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
        // Three status values are handled: lowercase "start" and capitalised "Success" and
        // "Failed". Every handled branch records the non-null signUpMode under "Type". The success
        // and failure branches then add their own optional fields.
        when (status) {
            "start" -> {
                event.clear()
                event["Type"] = signUpMode
                AnalyticsApp.eventTracker.track("USER_SIGNUP", "SignupStart", event)
            }

            "Success" -> {
                event.clear()
                event["Type"] = signUpMode
                // Example: name "A", city null, age "30" gives {Type=<mode>, Name=A, Age=30};
                // absent values add no key rather than an empty one.
                name?.let { event["Name"] = it }
                city?.let { event["City"] = it }
                region?.let { event["Region"] = it }
                age?.let { event["Age"] = it }
                gender?.let { event["Gender"] = it }
                AnalyticsApp.eventTracker.track("USER_SIGNUP", "SignupSuccess", event)
            }

            "Failed" -> {
                event.clear()
                event["Type"] = signUpMode
                errorReason?.let { event["ErrorMessage"] = it }
                // Inside let, `code` is smart-cast to non-null, and toString on a String gives the
                // same text, so the stored value is the code unchanged.
                code?.let { event["ErrorCode"] = code.toString() }
                AnalyticsApp.eventTracker.track("USER_SIGNUP", "SignupFailed", event)
            }
        }

    }

    override fun userLoginStatus(
        loginMode: String?,
        status: String?,
        errorReason: String?,
        errorCode: String?,
        email: String?,
        mobileNumber: String?
    ) {
        // Both branches build the map afresh. A null or unrecognised status skips the whole
        // method, including the `!!` checks below.
        when (status) {
            "Success" -> {
                event.clear()
                // `loginMode!!` throws NullPointerException when the mode is null, before track is
                // reached. A caller reporting Success or Failed must therefore supply a login
                // mode.
                event["Type"] = loginMode!!
                // These keys are lowercase "email"/"mobileno", unlike "Email"/"Mobile" in the
                // reset-password event. Anything reading the events must use each event's exact
                // spelling.
                email?.let { event["email"] = it }
                mobileNumber?.let { event["mobileno"] = it }
                AnalyticsApp.eventTracker.track("USER_LOGIN", "SigninSuccess", event)
            }

            "Failed" -> {
                event.clear()
                event["Type"] = loginMode!!
                errorReason?.let { event["ErrorMessage"] = it }
                errorCode?.let { event["ErrorCode"] = errorCode.toString() }
                AnalyticsApp.eventTracker.track("USER_LOGIN", "SigninFailed", event)
            }
        }

    }

    override fun resetPasswordEvent(
        status: String?,
        email: String?,
        mobile: String?,
        errorMessage: String?,
        errorCode: String?
    ) {
        // Reset password uses lowercase "success"/"failure" like the API token event. Both
        // branches record email and mobile when present, so both may appear together.
        when (status) {
            "success" -> {
                event.clear()
                email?.let { event["Email"] = it }
                mobile?.let { event["Mobile"] = it }
                AnalyticsApp.eventTracker.track("USER_LOGIN", "ResetPasswordSuccess", event)
            }

            "failure" -> {
                event.clear()
                email?.let { event["Email"] = it }
                mobile?.let { event["Mobile"] = it }
                // Example: email "x", mobile null, errorMessage "bad", errorCode "42" gives
                // {Email=x, ErrorMessage=bad, ErrorCode=42}.
                errorMessage?.let { event["ErrorMessage"] = it }
                errorCode?.let { event["ErrorCode"] = errorCode.toString() }
                AnalyticsApp.eventTracker.track("USER_LOGIN", "ResetPasswordFailed", event)
            }
        }

    }

    /**
     * Always sends two events, Logout then LogoutAll, under different categories. Both are sent
     * with the same empty map.
     */
    override fun logout() {
        // Both track calls rely on this one clear. Without it, both would carry the previous
        // event's keys.
        event.clear()
        AnalyticsApp.eventTracker.track("USER_LOGOUT", "Logout", event)
        AnalyticsApp.eventTracker.track("DEVICE_MANAGEMENT", "LogoutAll", event)
    }

    override fun changePasswordEvent(
        status: String?,
        email: String?,
        errorMessage: String?,
        errorCode: String?
    ) {
        // Same lowercase status convention as resetPasswordEvent. Only email and the error fields
        // are recorded.
        when (status) {
            "success" -> {
                event.clear()
                email?.let { event["Email"] = it }
                AnalyticsApp.eventTracker.track("USER_PROFILE", "ChangePasswordSuccess", event)
            }

            "failure" -> {
                event.clear()
                email?.let { event["Email"] = it }
                errorMessage?.let { event["ErrorMessage"] = it }
                errorCode?.let { event["ErrorCode"] = errorCode.toString() }
                AnalyticsApp.eventTracker.track("USER_PROFILE", "ChangePasswordFailed", event)
            }
        }

    }

    /**
     * profileId is not written to the map. isKid and hasPin are always written, so the
     * ProfileCreate map always has at least KidsMode and HasPin.
     */
    override fun createProfile(
        profileId: String, isKid: Boolean, hasPin: Boolean,
        age: String?,
        gender: String?,
        picture: String?,
    ) {
        event.clear()
        age?.let { event["Age"] = it }
        gender?.let { event["Gender"] = it }
        picture?.let { event["Picture"] = it }
        // Booleans become "YES"/"NO" strings. Example: isKid true, hasPin false, age "8", gender
        // null, picture null gives {Age=8, KidsMode=YES, HasPin=NO}.
        if (isKid) {
            event["KidsMode"] = "YES"
        } else {
            event["KidsMode"] = "NO"
        }
        if (hasPin) {
            event["HasPin"] = "YES"
        } else {
            event["HasPin"] = "NO"
        }
        AnalyticsApp.eventTracker.track("USER_PROFILE", "ProfileCreate", event)
    }

    /**
     * Every setting is optional. The event is always sent, even when all four arguments are null,
     * in which case the map is empty.
     */
    override fun appSettingsEvent(
        wifiSetting: Boolean?,
        themeSetting: String?,
        languageSetting: String?,
        qualitySetting: String?
    ) {
        event.clear()
        // wifiSetting has three states: null leaves out WifiSetting entirely, true stores "YES"
        // and false stores "NO".
        if (wifiSetting != null) {
            if (wifiSetting) {
                event["WifiSetting"] = "YES"
            } else {
                event["WifiSetting"] = "NO"
            }
        }
        // Example: wifiSetting false, themeSetting "dark", others null gives {WifiSetting=NO,
        // ThemeSetting=dark}.
        themeSetting?.let { event["ThemeSetting"] = it }
        languageSetting?.let { event["LanguageSetting"] = it }
        qualitySetting?.let { event["QualitySetting"] = it }
        AnalyticsApp.eventTracker.track("APP_SETTING", "ChangeAppSettings", event)
    }

    /**
     * SwitchProfile is sent even when profileId is null, with an empty map. The key is
     * "ToProfileId", not "ProfileId" as in DeleteProfile.
     */
    override fun switchProfile(profileId: String?) {
        event.clear()
        profileId?.let { event["ToProfileId"] = it }
        AnalyticsApp.eventTracker.track("USER_PROFILE", "SwitchProfile", event)
    }

    /**
     * Sends DeleteProfile; a null profileId leaves the map empty rather than skipping the event.
     */
    override fun deleteProfile(profileId: String?) {
        event.clear()
        profileId?.let { event["ProfileId"] = it }
        AnalyticsApp.eventTracker.track("USER_PROFILE", "DeleteProfile", event)
    }

    /**
     * Can send zero, one or two events. Example: enable true with status "generatepin" sends
     * EnableDevice {deviceid=...} and then PairingPinGenerate. enable null with status "other"
     * sends nothing. deviceid goes only into the enable/disable event.
     */
    override fun enableDeviceEvent(
        deviceid: String?,
        enable: Boolean?,
        status: String?,
        deviceType: String?,
        deviceOS: String?
    ) {
        // A null enable sends neither EnableDevice nor DisableDevice; the status event below still goes.
        if (enable == true) {
            // The enable and disable branches differ only in the event name. Both store the id
            // under the lowercase key "deviceid".
            event.clear()
            deviceid?.let { event["deviceid"] = it }
            AnalyticsApp.eventTracker.track("DEVICE_MANAGEMENT", "EnableDevice", event)
        } else if (enable == false) {
            event.clear()
            deviceid?.let { event["deviceid"] = it }
            AnalyticsApp.eventTracker.track("DEVICE_MANAGEMENT", "DisableDevice", event)
        }

        // This check runs after, and separately from, the enable/disable event.
        when (status) {
            "generatepin" -> {
                // This clear is needed because the enable/disable event just above may have left
                // deviceid in the shared map. The pairing event carries only the device type and
                // OS.
                event.clear()
                deviceType?.let { event["DeviceTypeForPairing"] = it }
                deviceOS?.let { event["DeviceOsForPairing"] = it }
                AnalyticsApp.eventTracker.track("DEVICE_MANAGEMENT", "PairingPinGenerate", event)
            }
        }

    }

    /**
     * Always sends BrowsingContent. Each of the two screen names is included only when non-null.
     */
    override fun browsingContentEvent(fromScreen: String?, toScreen: String?) {
        event.clear()
        fromScreen?.let { event["FromScreen"] = it }
        toScreen?.let { event["ToScreen"] = it }
        AnalyticsApp.eventTracker.track("CONTENT_BROWSING", "BrowsingContent", event)
    }

    /**
     * A pass-through: each of the eleven optional arguments maps to one same-named key. The event
     * is always sent, even if every argument is null.
     */
    override fun contentDetailsEvent(
        fromScreen: String?,
        fromSection: String?,
        contentTitle: String?,
        contentID: String?,
        contentType: String?,
        genre: String?,
        contentCategory: String?,
        seasonNumber: String?,
        episodeNumber: String?,
        recommendationID: String?,
        impressionList: String?,
    ) {
        event.clear()
        fromScreen?.let { event["FromScreen"] = it }
        fromSection?.let { event["FromSection"] = it }
        contentTitle?.let { event["ContentTitle"] = it }
        contentID?.let { event["ContentID"] = it }
        contentType?.let { event["ContentType"] = it }
        genre?.let { event["Genre"] = it }
        contentCategory?.let { event["ContentCategory"] = it }
        seasonNumber?.let { event["SeasonNumber"] = it }
        episodeNumber?.let { event["EpisodeNumber"] = it }
        recommendationID?.let { event["RecommendationID"] = it }
        impressionList?.let { event["ImpressionList"] = it }
        AnalyticsApp.eventTracker.track("CONTENT_BROWSING", "ContentDetails", event)
    }

    /**
     * Sends one Search event in CONTENT_BROWSING, copying each non-null argument of the six into
     * the map.
     */
    override fun searchEvent(
        fromScreen: String?,
        searchType: String?,
        searchSource: String?,
        keyword: String?,
        searchCount: String?,
        nextAction: String?,
    ) {
        event.clear()
        fromScreen?.let { event["FromScreen"] = it }
        searchType?.let { event["FromSection"] = it }
        searchSource?.let { event["ContentTitle"] = it }
        keyword?.let { event["ContentID"] = it }
        searchCount?.let { event["ContentType"] = it }
        nextAction?.let { event["Genre"] = it }
        AnalyticsApp.eventTracker.track("CONTENT_BROWSING", "Search", event)
    }

    /**
     * Dispatches on lowercase status: "start", "resumed", "paused", "stop" or "failed". Each
     * branch hands a different subset of the twenty parameters to its builder, so a parameter only
     * reaches the event for the statuses that pass it. Any other status, including null, sends
     * nothing.
     */
    override fun contentViewEvents(
        status: String?,
        contentID: String?,
        contentType: String?,
        packageID: String?,
        contentTitle: String?,
        genre: String?,
        contentCategory: String?,
        seasonNumber: String?,
        episodeNumber: String?,
        playbackMode: String?,
        playStartPosition: String?,
        playDuration: String?,
        contentDuration: String?,
        resumedFromPrevSession: String?,
        referredFrom: String?,
        percentageWatched: String?,
        recommendationID: String?,
        impressionList: String?,
        errorMessage: String?,
        errorCode: String?
    ) {
        when (status) {
            "start" -> {
                // Only the start event gets playbackMode, playStartPosition,
                // resumedFromPrevSession and referredFrom.
                contentStartEvent(contentID, contentType, packageID, contentTitle, genre, contentCategory, seasonNumber, episodeNumber, playbackMode, playStartPosition, resumedFromPrevSession, referredFrom)
            }
            "resumed" -> {
                contentResumeEvent(contentID, contentType, packageID, contentTitle, genre, contentCategory, seasonNumber, episodeNumber)
            }
            "paused" -> {
                contentPauseEvent(contentID, contentType, packageID, contentTitle, genre, contentCategory, seasonNumber, episodeNumber)
            }
            "stop" -> {
                // Only the stop path gets percentageWatched, recommendationID, impressionList,
                // playDuration and contentDuration.
                contentStopEvent(contentID, contentType, packageID, contentTitle, genre, contentCategory, seasonNumber, episodeNumber, percentageWatched, recommendationID, impressionList, playDuration, contentDuration)
            }
            "failed" -> {
                // The failed path takes the error fields, and its builder has no packageID
                // parameter at all.
                contentFailedEvent(contentID, contentType, contentTitle, genre, contentCategory, seasonNumber, episodeNumber, errorMessage, errorCode)
            }
        }
    }

    /**
     * Builds ContentViewFailed from the content identity fields plus the error message and code,
     * skipping nulls.
     */
    private fun contentFailedEvent(
        contentID: String?,
        contentType: String?,
        contentTitle: String?,
        genre: String?,
        contentCategory: String?,
        seasonNumber: String?,
        episodeNumber: String?,
        errorMessage: String?,
        errorCode: String?,
    ) {
        event.clear()
        contentID?.let { event["ContentID"] = it }
        contentType?.let { event["ContentType"] = it }
        contentTitle?.let { event["ContentTitle"] = it }
        genre?.let { event["Genre"] = it }
        contentCategory?.let { event["ContentCategory"] = it }
        seasonNumber?.let { event["SeasonNumber"] = it }
        episodeNumber?.let { event["EpisodeNumber"] = it }
        errorMessage?.let { event["ErrorMessage"] = it }
        errorCode?.let { event["ErrorCode"] = it }

        AnalyticsApp.eventTracker.track("CONTENT_PLAYBACK", "ContentViewFailed", event)
    }

    private fun contentStopEvent(
        contentID: String?,
        contentType: String?,
        packageID: String?,
        contentTitle: String?,
        genre: String?,
        contentCategory: String?,
        seasonNumber: String?,
        episodeNumber: String?,
        percentageWatched: String?,
        recommendationID: String?,
        impressionList: String?,
        playDuration: String?,
        contentDuration: String?,
    ) {
        // Beyond the shared identity fields, the stop event carries watch progress: play and
        // content durations, percentage watched, and the recommendation/impression data. Because
        // HashMap does not keep insertion order, the order of these puts has no effect on the map.
        event.clear()
        contentID?.let { event["ContentID"] = it }
        contentType?.let { event["ContentType"] = it }
        contentTitle?.let { event["ContentTitle"] = it }
        genre?.let { event["Genre"] = it }
        contentCategory?.let { event["ContentCategory"] = it }
        playDuration?.let { event["PlayDuration"] = it }
        contentDuration?.let { event["ContentDuration"] = it }
        seasonNumber?.let { event["SeasonNumber"] = it }
        episodeNumber?.let { event["EpisodeNumber"] = it }
        percentageWatched?.let { event["PercentageWatched"] = it }
        recommendationID?.let { event["RecommendationID"] = it }
        impressionList?.let { event["ImpressionList"] = it }
        AnalyticsApp.eventTracker.track("CONTENT_PLAYBACK", "ContentViewStop", event)
    }

    /**
     * contentResumeEvent and contentPauseEvent build identical maps and differ only in the event
     * name. A key added to one usually needs adding to the other to keep them comparable.
     */
    private fun contentResumeEvent(
        contentID: String?,
        contentType: String?,
        packageID: String?,
        contentTitle: String?,
        genre: String?,
        contentCategory: String?,
        seasonNumber: String?,
        episodeNumber: String?,
    ) {
        event.clear()
        contentID?.let { event["ContentID"] = it }
        contentType?.let { event["ContentType"] = it }
        packageID?.let { event["PackageID"] = it }
        contentTitle?.let { event["ContentTitle"] = it }
        genre?.let { event["Genre"] = it }
        contentCategory?.let { event["ContentCategory"] = it }
        seasonNumber?.let { event["SeasonNumber"] = it }
        episodeNumber?.let { event["EpisodeNumber"] = it }
        AnalyticsApp.eventTracker.track("CONTENT_PLAYBACK", "ContentViewResumed", event)
    }

    /**
     * Same eight fields as the resume builder, sent as ContentViewPaused.
     */
    private fun contentPauseEvent(
        contentID: String?,
        contentType: String?,
        packageID: String?,
        contentTitle: String?,
        genre: String?,
        contentCategory: String?,
        seasonNumber: String?,
        episodeNumber: String?,
    ) {
        event.clear()
        contentID?.let { event["ContentID"] = it }
        contentType?.let { event["ContentType"] = it }
        packageID?.let { event["PackageID"] = it }
        contentTitle?.let { event["ContentTitle"] = it }
        genre?.let { event["Genre"] = it }
        contentCategory?.let { event["ContentCategory"] = it }
        seasonNumber?.let { event["SeasonNumber"] = it }
        episodeNumber?.let { event["EpisodeNumber"] = it }
        AnalyticsApp.eventTracker.track("CONTENT_PLAYBACK", "ContentViewPaused", event)
    }

    /**
     * The richest playback event: the eight identity fields plus four fields that describe how
     * playback began.
     */
    private fun contentStartEvent(
        contentID: String?,
        contentType: String?,
        packageID: String?,
        contentTitle: String?,
        genre: String?,
        contentCategory: String?,
        seasonNumber: String?,
        episodeNumber: String?,
        playbackMode: String?,
        playStartPosition: String?,
        resumedFromPrevSession: String?,
        referredFrom: String?,
    ) {
        event.clear()
        contentID?.let { event["ContentID"] = it }
        contentType?.let { event["ContentType"] = it }
        packageID?.let { event["PackageID"] = it }
        contentTitle?.let { event["ContentTitle"] = it }
        genre?.let { event["Genre"] = it }
        contentCategory?.let { event["ContentCategory"] = it }
        seasonNumber?.let { event["SeasonNumber"] = it }
        episodeNumber?.let { event["EpisodeNumber"] = it }
        playbackMode?.let { event["PlaybackMode"] = it }
        playStartPosition?.let { event["PlayStartPosition"] = it }
        resumedFromPrevSession?.let { event["ResumedFromPrevSession"] = it }
        referredFrom?.let { event["ReferredFrom"] = it }
        AnalyticsApp.eventTracker.track("CONTENT_PLAYBACK", "ContentViewStart", event)
    }

    /**
     * Trailer counterpart of contentViewEvents, with lowercase "start", "stop" and "failed".
     * Unmatched status sends nothing. quality is passed to all three builders.
     */
    override fun trailerViewEvents(
        status: String?,
        contentID: String?,
        contentTitle: String?,
        genre: String?,
        contentCategory: String?,
        quality: String?,
        percentageWatched: String?,
        errorMessage: String?,
        errorCode: String?,
    ) {
        when (status) {
            "start" -> {
                trailerViewStartEvent(contentID, contentTitle, genre, contentCategory, quality)
            }
            "stop" -> {
                trailerViewStopEvent(contentID, contentTitle, genre, contentCategory, quality, percentageWatched)
            }
            "failed" -> {
                trailerViewFailedEvent(contentID, contentTitle, genre, contentCategory, quality, errorMessage, errorCode)
            }
        }
    }

    /**
     * TrailerViewFailed carries the identity fields, quality and the error message and code.
     */
    private fun trailerViewFailedEvent(
        contentID: String?,
        contentTitle: String?,
        genre: String?,
        contentCategory: String?,
        quality: String?,
        errorMessage: String?,
        errorCode: String?,
    ) {
        event.clear()
        contentID?.let { event["ContentID"] = it }
        contentTitle?.let { event["ContentTitle"] = it }
        genre?.let { event["Genre"] = it }
        contentCategory?.let { event["ContentCategory"] = it }
        quality?.let { event["Quality"] = it }
        errorMessage?.let { event["ErrorMessage"] = it }
        errorCode?.let { event["ErrorCode"] = it }

        AnalyticsApp.eventTracker.track("CONTENT_PLAYBACK", "TrailerViewFailed", event)
    }

    /**
     * Adds percentageWatched on top of the start fields.
     */
    private fun trailerViewStopEvent(
        contentID: String?,
        contentTitle: String?,
        genre: String?,
        contentCategory: String?,
        quality: String?,
        percentageWatched: String?,
    ) {
        event.clear()
        contentID?.let { event["ContentID"] = it }
        contentTitle?.let { event["ContentTitle"] = it }
        genre?.let { event["Genre"] = it }
        contentCategory?.let { event["ContentCategory"] = it }
        quality?.let { event["Quality"] = it }
        percentageWatched?.let { event["PercentageWatched"] = it }

        AnalyticsApp.eventTracker.track("CONTENT_PLAYBACK", "TrailerViewStop", event)
    }

    /**
     * The smallest trailer event: identity fields and quality only.
     */
    private fun trailerViewStartEvent(
        contentID: String?,
        contentTitle: String?,
        genre: String?,
        contentCategory: String?,
        quality: String?,
    ) {
        event.clear()
        contentID?.let { event["ContentID"] = it }
        contentTitle?.let { event["ContentTitle"] = it }
        genre?.let { event["Genre"] = it }
        contentCategory?.let { event["ContentCategory"] = it }
        quality?.let { event["Quality"] = it }

        AnalyticsApp.eventTracker.track("CONTENT_PLAYBACK", "TrailerViewStart", event)
    }

    /**
     * Dispatches on exact actionName strings, some with spaces ("Add to Watchlist") and some with
     * underscores ("Share_content"). Matching is case-sensitive, and an unknown or null name sends
     * nothing. Each branch forwards only the arguments its builder takes.
     */
    override fun action(
        actionName: String?, contentID: String?,
        contentTitle: String?,
        contentType: String?,
        contentCategory: String?,
        genre: String?,
        medium: String?,
        rating: String?,
        packageID: String?,
        mode: String?,
        quality: String?,
    ) {
        when (actionName) {
            "Chromecast" -> {
                chromeCastEvent(contentID, contentTitle, genre, contentCategory, contentType, packageID)
            }

            "Share_content" -> {
                shareContentEvent(contentID, contentTitle, genre, contentCategory, contentType)
            }

            "Add to Watchlist" -> {
                addToWatchListEvent(contentID, contentTitle, genre, contentCategory, contentType)
            }

            "Remove from Watchlist" -> {
                removeFromWatchListEvent(contentID, contentTitle, genre, contentCategory, contentType)
            }

            "Like" -> {
                likeContentEvent(contentID, contentTitle, genre, contentCategory, contentType)
            }

            "Dislike" -> {
                dislikeContentEvent(contentID, contentTitle, genre, contentCategory, contentType)
            }

            "DownloadStart" -> {
                // DownloadStart and DownloadSuccess receive packageID. Pause, resume, cancel and
                // delete get only the identity fields and quality.
                downloadStartEvent(contentID, contentTitle, genre, contentCategory, contentType, packageID, quality)
            }

            "DownloadPause" -> {
                downloadPauseEvent(contentID, contentTitle, genre, contentCategory, quality)
            }

            "DownloadResume" -> {
                downloadResumeEvent(contentID, contentTitle, genre, contentCategory, quality)
            }

            "DownloadCancel" -> {
                downloadCancelEvent(contentID, contentTitle, genre, contentCategory, quality)
            }

            "DownloadDelete" -> {
                downloadDeleteEvent(contentID, contentTitle, genre, contentCategory, quality)
            }
            "DownloadSuccess" -> {
                downloadSuccessEvent(contentID, contentTitle, genre, contentCategory, packageID, quality)
            }
        }
    }


    /**
     * downloadDeleteEvent, downloadCancelEvent, downloadResumeEvent and downloadPauseEvent are
     * identical apart from the event name. Each records quality and four identity fields under
     * USER_ACTION.
     */
    private fun downloadDeleteEvent(
        contentID: String?,
        contentTitle: String?,
        genre: String?,
        contentCategory: String?,
        quality: String?,
    ) {
        event.clear()
        quality?.let { event["Quality"] = it }
        contentID?.let { event["ContentID"] = it }
        contentTitle?.let { event["ContentTitle"] = it }
        genre?.let { event["Genre"] = it }
        contentCategory?.let { event["ContentCategory"] = it }
        AnalyticsApp.eventTracker.track("USER_ACTION", "DownloadDelete", event)
    }

    /**
     * Same five optional fields as the delete builder, sent as DownloadCancel.
     */
    private fun downloadCancelEvent(
        contentID: String?,
        contentTitle: String?,
        genre: String?,
        contentCategory: String?,
        quality: String?,
    ) {
        event.clear()
        quality?.let { event["Quality"] = it }
        contentID?.let { event["ContentID"] = it }
        contentTitle?.let { event["ContentTitle"] = it }
        genre?.let { event["Genre"] = it }
        contentCategory?.let { event["ContentCategory"] = it }
        AnalyticsApp.eventTracker.track("USER_ACTION", "DownloadCancel", event)
    }

    /**
     * Same five optional fields, sent as DownloadResume.
     */
    private fun downloadResumeEvent(
        contentID: String?,
        contentTitle: String?,
        genre: String?,
        contentCategory: String?,
        quality: String?,
    ) {
        event.clear()
        quality?.let { event["Quality"] = it }
        contentID?.let { event["ContentID"] = it }
        contentTitle?.let { event["ContentTitle"] = it }
        genre?.let { event["Genre"] = it }
        contentCategory?.let { event["ContentCategory"] = it }
        AnalyticsApp.eventTracker.track("USER_ACTION", "DownloadResume", event)
    }

    /**
     * Same five optional fields, sent as DownloadPause.
     */
    private fun downloadPauseEvent(
        contentID: String?,
        contentTitle: String?,
        genre: String?,
        contentCategory: String?,
        quality: String?,
    ) {
        event.clear()
        quality?.let { event["Quality"] = it }
        contentID?.let { event["ContentID"] = it }
        contentTitle?.let { event["ContentTitle"] = it }
        genre?.let { event["Genre"] = it }
        contentCategory?.let { event["ContentCategory"] = it }
        AnalyticsApp.eventTracker.track("USER_ACTION", "DownloadPause", event)
    }

    /**
     * Like the pause/resume builders, plus PackageID.
     */
    private fun downloadSuccessEvent(
        contentID: String?,
        contentTitle: String?,
        genre: String?,
        contentCategory: String?,
        packageID: String?,
        quality: String?,
    ) {
        event.clear()
        quality?.let { event["Quality"] = it }
        contentID?.let { event["ContentID"] = it }
        contentTitle?.let { event["ContentTitle"] = it }
        genre?.let { event["Genre"] = it }
        contentCategory?.let { event["ContentCategory"] = it }
        packageID?.let { event["PackageID"] = it }
        AnalyticsApp.eventTracker.track("USER_ACTION", "DownloadSuccess", event)
    }

    /**
     * Records quality, identity fields and PackageID for DownloadStart. The Quality key is put
     * first, but HashMap ordering makes that irrelevant.
     */
    private fun downloadStartEvent(
        contentID: String?,
        contentTitle: String?,
        genre: String?,
        contentCategory: String?,
        contentType: String?,
        packageID: String?,
        quality: String?,
    ) {
        event.clear()
        quality?.let { event["Quality"] = it }
        contentID?.let { event["ContentID"] = it }
        contentTitle?.let { event["ContentTitle"] = it }
        genre?.let { event["Genre"] = it }
        contentCategory?.let { event["ContentCategory"] = it }
        packageID?.let { event["PackageID"] = it }
        AnalyticsApp.eventTracker.track("USER_ACTION", "DownloadStart", event)
    }

    /**
     * Like and dislike build identical five-field maps and differ only in the event name.
     */
    private fun dislikeContentEvent(
        contentID: String?,
        contentTitle: String?,
        genre: String?,
        contentCategory: String?,
        contentType: String?,
    ) {
        event.clear()
        contentID?.let { event["ContentID"] = it }
        contentTitle?.let { event["ContentTitle"] = it }
        genre?.let { event["Genre"] = it }
        contentCategory?.let { event["ContentCategory"] = it }
        contentType?.let { event["ContentType"] = it }
        AnalyticsApp.eventTracker.track("USER_ACTION", "DislikeContent", event)
    }

    /**
     * Sends LikeContent with whichever of the five identity fields are non-null.
     */
    private fun likeContentEvent(
        contentID: String?,
        contentTitle: String?,
        genre: String?,
        contentCategory: String?,
        contentType: String?,
    ) {
        event.clear()
        contentID?.let { event["ContentID"] = it }
        contentTitle?.let { event["ContentTitle"] = it }
        genre?.let { event["Genre"] = it }
        contentCategory?.let { event["ContentCategory"] = it }
        contentType?.let { event["ContentType"] = it }
        AnalyticsApp.eventTracker.track("USER_ACTION", "LikeContent", event)
    }

    /**
     * Mode is set to the constant "CHROMECAST" regardless of arguments, so every ContentCasting
     * event has at least that key.
     */
    private fun chromeCastEvent(
        contentID: String?,
        contentTitle: String?,
        genre: String?, contentCategory: String?,
        contentType: String?,
        packageID: String?,
    ) {
        event.clear()
        contentID?.let { event["ContentID"] = it }
        packageID?.let { event["PackageID"] = it }
        contentTitle?.let { event["ContentTitle"] = it }
        genre?.let { event["Genre"] = it }
        contentCategory?.let { event["ContentCategory"] = it }
        contentType?.let { event["ContentType"] = it }
        event["Mode"] = "CHROMECAST"
        AnalyticsApp.eventTracker.track("USER_ACTION", "ContentCasting", event)
    }

    /**
     * Five optional identity fields, sent as ShareContent.
     */
    private fun shareContentEvent(
        contentID: String?,
        contentTitle: String?,
        genre: String?,
        contentCategory: String?,
        contentType: String?,
    ) {
        event.clear()
        contentID?.let { event["ContentID"] = it }
        contentTitle?.let { event["ContentTitle"] = it }
        genre?.let { event["Genre"] = it }
        contentCategory?.let { event["ContentCategory"] = it }
        contentType?.let { event["ContentType"] = it }
        AnalyticsApp.eventTracker.track("USER_ACTION", "ShareContent", event)
    }

    /**
     * Watchlist add and remove share one shape and differ only in the event name.
     */
    private fun removeFromWatchListEvent(
        contentID: String?,
        contentTitle: String?,
        genre: String?,
        contentCategory: String?,
        contentType: String?,
    ) {
        event.clear()
        contentID?.let { event["ContentID"] = it }
        contentTitle?.let { event["ContentTitle"] = it }
        genre?.let { event["Genre"] = it }
        contentCategory?.let { event["ContentCategory"] = it }
        contentType?.let { event["ContentType"] = it }
        AnalyticsApp.eventTracker.track("USER_ACTION", "RemoveFromWatchlist", event)
    }

    /**
     * Sends AddToWatchlist with the same fields as the remove builder.
     */
    private fun addToWatchListEvent(
        contentID: String?,
        contentTitle: String?,
        genre: String?,
        contentCategory: String?,
        contentType: String?,
    ) {
        event.clear()
        contentID?.let { event["ContentID"] = it }
        contentTitle?.let { event["ContentTitle"] = it }
        genre?.let { event["Genre"] = it }
        contentCategory?.let { event["ContentCategory"] = it }
        contentType?.let { event["ContentType"] = it }
        AnalyticsApp.eventTracker.track("USER_ACTION", "AddToWatchlist", event)
    }

    /**
     * Dispatches on exact status strings with mixed casing, for example "PurchaseSuccess" versus
     * "Paymentsuccess" and "subscriptionFailed". A near miss in case sends nothing. Each branch
     * picks its own subset of the twenty-six parameters.
     */
    override fun paymentEvents(
        status: String?,
        paymentProvider: String?,
        paymentmode: String?,
        transactiontype: String?,
        typeid: String?,
        errorMessage: String?,
        errorCode: String?,
        subscriberID: String?,
        planType: String?,
        subscriptionMode: String?,
        subscriptionType: String?,
        fromPlanID: String?,
        planID: String?,
        planName: String?,
        couponCode: String?,
        couponType: String?,
        paymentID: String?,
        amount: String?,
        discountedAmount: String?,
        currency: String?,
        expiryDate: String?,
        objectID: String?,
        objectName: String?,
        objectType: String?,
        purchaseType: String?,
        quality: String?,
    ) {
        when (status) {
            "CouponRedemptionandPurchaseFailed" -> {
                // This status is reported through couponRedemptionFailed, so it arrives as a
                // CouponRedemptionFailed event with coupon, object and error fields.
                couponRedemptionFailed(couponType, couponCode, objectID, objectName, errorCode, errorMessage)
            }
            "PurchaseSuccess" -> {
                // PurchaseSuccess is the only payment path that records objectType, purchaseType
                // and quality.
                purchaseSuccessEvent(objectType, objectID, objectName, purchaseType, couponCode, couponType, paymentID, amount, discountedAmount, currency, quality)
            }
            "CouponRedemptionSuccess" -> {
                couponRedemptionSuccess(couponType, couponCode, objectID, objectName)
            }
            "subscriptionSuccess" -> {
                // Only the subscription success path records expiryDate.
                subscriptionSuccessEvent(planType, subscriptionMode, subscriptionType, planID, planName, couponCode, couponType, paymentID, amount, discountedAmount, currency, expiryDate)
            }

            "subscriptionFailed" -> {
                subscriptionFailedEvent(planType, subscriptionMode, subscriptionType, planID, planName, errorCode, errorMessage)
            }

            "Paymentfailed" -> {
                // The two payment-result paths use the raw provider/mode/type fields rather than
                // the plan or object fields.
                paymentFailedEvent(paymentProvider, paymentmode, transactiontype, typeid, errorMessage, errorCode)
            }

            "Paymentsuccess" -> {
                paymentSuccessEvent(paymentProvider, paymentmode, transactiontype, typeid)
            }
        }
    }

    /**
     * Builds a PurchaseFailed event from object, purchase-type, coupon and error fields, skipping
     * nulls.
     */
    private fun couponRedemptionPurchaseFailed(
        objectType: String?,
        objectID: String?,
        objectName: String?,
        purchaseType: String?,
        couponCode: String?,
        couponType: String?,
        errorCode: String?,
        errorMessage: String?,
    ) {
        event.clear()
        objectType?.let { event["ObjectType"] = it }
        objectID?.let { event["ObjectID"] = it }
        objectName?.let { event["ObjectName"] = it }
        purchaseType?.let { event["PurchaseType"] = it }
        couponCode?.let { event["CouponCode"] = it }
        couponType?.let { event["CouponType"] = it }
        errorCode?.let { event["ErrorCode"] = it }
        errorMessage?.let { event["ErrorMessage"] = it }
        AnalyticsApp.eventTracker.track("USER_TRANSACTION", "PurchaseFailed", event)
    }

    /**
     * Records the object bought, any coupon, and the amounts. Amount, DiscountedAmount and
     * Currency are kept as the strings the caller passed; no arithmetic is done here.
     */
    private fun purchaseSuccessEvent(
        objectType: String?,
        objectID: String?,
        objectName: String?,
        purchaseType: String?,
        couponCode: String?,
        couponType: String?,
        paymentID: String?,
        amount: String?,
        discountedAmount: String?,
        currency: String?,
        quality: String?,
    ) {
        event.clear()
        objectType?.let { event["ObjectType"] = it }
        objectID?.let { event["ObjectID"] = it }
        objectName?.let { event["ObjectName"] = it }
        purchaseType?.let { event["PurchaseType"] = it }
        couponCode?.let { event["CouponCode"] = it }
        couponType?.let { event["CouponType"] = it }
        paymentID?.let { event["PaymentID"] = it }
        amount?.let { event["Amount"] = it }
        discountedAmount?.let { event["DiscountedAmount"] = it }
        currency?.let { event["Currency"] = it }
        quality?.let { event["Quality"] = it }
        AnalyticsApp.eventTracker.track("USER_TRANSACTION", "PurchaseSuccess", event)
    }

    /**
     * Coupon failure: the coupon and object fields plus the error code and message.
     */
    private fun couponRedemptionFailed(
        couponType: String?,
        couponCode: String?,
        objectID: String?,
        objectName: String?,
        errorCode: String?,
        errorMessage: String?,
    ) {
        event.clear()
        couponType?.let { event["CouponType"] = it }
        couponCode?.let { event["CouponCode"] = it }
        objectID?.let { event["ObjectID"] = it }
        objectName?.let { event["ObjectName"] = it }
        errorCode?.let { event["ErrorCode"] = it }
        errorMessage?.let { event["ErrorMessage"] = it }
        AnalyticsApp.eventTracker.track("USER_TRANSACTION", "CouponRedemptionFailed", event)
    }

    /**
     * Coupon success: the same coupon and object fields without the error entries.
     */
    private fun couponRedemptionSuccess(
        couponType: String?,
        couponCode: String?,
        objectID: String?,
        objectName: String?,
    ) {
        event.clear()
        couponType?.let { event["CouponType"] = it }
        couponCode?.let { event["CouponCode"] = it }
        objectID?.let { event["ObjectID"] = it }
        objectName?.let { event["ObjectName"] = it }
        AnalyticsApp.eventTracker.track("USER_TRANSACTION", "CouponRedemptionSuccess", event)
    }

    /**
     * Plan identity and subscription mode/type plus the error code and message, sent as
     * SubscriptionFailed.
     */
    private fun subscriptionFailedEvent(
        planType: String?,
        subscriptionMode: String?,
        subscriptionType: String?,
        planID: String?,
        planName: String?,
        errorCode: String?,
        errorMessage: String?,
    ) {
        event.clear()
        planType?.let { event["PlanType"] = it }
        subscriptionMode?.let { event["SubscriptionMode"] = it }
        subscriptionType?.let { event["SubscriptionType"] = it }
        planID?.let { event["PlanID"] = it }
        planName?.let { event["PlanName"] = it }
        errorCode?.let { event["ErrorCode"] = it }
        errorMessage?.let { event["ErrorMessage"] = it }
        AnalyticsApp.eventTracker.track("USER_TRANSACTION", "SubscriptionFailed", event)
    }

    /**
     * Plan details together with payment details and expiryDate, sent as SubscriptionSuccess.
     */
    private fun subscriptionSuccessEvent(
        planType: String?,
        subscriptionMode: String?,
        subscriptionType: String?,
        planID: String?,
        planName: String?,
        couponCode: String?,
        couponType: String?,
        paymentID: String?,
        amount: String?,
        discountedAmount: String?,
        currency: String?,
        expiryDate: String?,
    ) {
        event.clear()
        planType?.let { event["PlanType"] = it }
        subscriptionMode?.let { event["SubscriptionMode"] = it }
        subscriptionType?.let { event["SubscriptionType"] = it }
        planID?.let { event["PlanID"] = it }
        planName?.let { event["PlanName"] = it }
        couponCode?.let { event["CouponCode"] = it }
        couponType?.let { event["CouponType"] = it }
        paymentID?.let { event["PaymentID"] = it }
        amount?.let { event["Amount"] = it }
        discountedAmount?.let { event["DiscountedAmount"] = it }
        currency?.let { event["Currency"] = it }
        expiryDate?.let { event["ExpiryDate"] = it }
        AnalyticsApp.eventTracker.track("USER_TRANSACTION", "SubscriptionSuccess", event)
    }

    private fun paymentFailedEvent(
        paymentProvider: String?,
        paymentmode: String?,
        transactiontype: String?,
        typeid: String?,
        errorMessage: String?,
        errorCode: String?,
    ) {
        event.clear()
        paymentProvider?.let { event["PaymentProvider"] = it }
        // These keys use their own casing, "Paymentmode", "transactiontype" and "typeid", unlike
        // most other keys here. The success builder below uses the same spelling.
        paymentmode?.let { event["Paymentmode"] = it }
        transactiontype?.let { event["transactiontype"] = it }
        typeid?.let { event["typeid"] = it }
        errorMessage?.let { event["ErrorMessage"] = it }
        errorCode?.let { event["ErrorCode"] = it }
        AnalyticsApp.eventTracker.track("USER_TRANSACTION", "PaymentFailed", event)

    }

    /**
     * Same four keys as the failure builder, without the error entries.
     */
    private fun paymentSuccessEvent(
        paymentProvider: String?,
        paymentmode: String?,
        transactiontype: String?,
        typeid: String?,
    ) {
        event.clear()
        paymentProvider?.let { event["PaymentProvider"] = it }
        paymentmode?.let { event["Paymentmode"] = it }
        transactiontype?.let { event["transactiontype"] = it }
        typeid?.let { event["typeid"] = it }
        AnalyticsApp.eventTracker.track("USER_TRANSACTION", "PaymentSuccess", event)
    }

    /**
     * "rating" sends RateApp with an optional Rating. "ContactSupport" sends an empty map after
     * clearing. Any other status sends nothing.
     */
    override fun appActionEvents(status: String?, rating: String?) {
        when (status) {
            "rating" -> {
                event.clear()
                rating?.let { event["Rating"] = it }
                AnalyticsApp.eventTracker.track("APP_ACTION", "RateApp", event)
            }
            "ContactSupport" -> {
                event.clear()
                AnalyticsApp.eventTracker.track("APP_ACTION", "ContactSupport", event)
            }
        }
    }

    /**
     * Reads fields from the Content model through safe calls, so a null content, or a null nested
     * category or objectType, just leaves those keys out. Rating is non-null and always stored.
     * Example: content null, rating "4" gives {Rating=4}.
     */
    override fun rated(content: Content?,
                       rating: String) {
        event.clear()
        // put has the same effect as the index assignment used elsewhere.
        content?.objectid?.let { event.put("ContentID", it) }
        content?.title?.let { event.put("ContentTitle", it) }
        content?.genre?.let { event.put("Genre", it) }
        content?.category?.name?.let { event.put("ContentCategory", it) }
        content?.objectType?.name?.let { event.put("ContentType", it) }
        event.put("Rating", rating)
        AnalyticsApp.eventTracker.track("USER_ACTION", "RateContent", event)
    }

    /**
     * Dispatches on exact "Play..." status names, and each name becomes the event name of the same
     * spelling. Unknown or null status sends nothing.
     */
    override fun playerPerformanceEvents(
        status: String?,
        loadTime: String?,
        contentID: String?,
        packageID: String?,
        contentTitle: String?,
        contentCategory: String?,
        bandwidthValue: String?,
        frameDropoutCount: String?,
        syncStatus: String?,
        direction: String?,
        trackId: String?,
        language: String?,
    ) {
        when (status) {
            "PlayResume" -> {
                playResumeEvent(contentID, packageID, contentTitle, contentCategory)
            }
            "PlayReplay" -> {
                playReplayEvent(contentID, packageID, contentTitle, contentCategory)
            }
            "PlayPause" -> {
                playPauseEvent(contentID, packageID, contentTitle, contentCategory)
            }
            "PlayLoadTime" -> {
                // PlayLoadTime and PlayBufferTime both take their timing from the loadTime
                // argument and store it under "LoadTime".
                playLoadTimeEvent(loadTime, contentID, packageID, contentTitle, contentCategory)
            }
            "PlayBufferTime" -> {
                playBufferTimeEvent(loadTime, contentID, packageID, contentTitle, contentCategory)
            }
            "PlaySubtitleChange" -> {
                playSubtitleEvent(contentID, packageID, contentTitle, contentCategory, language)
            }
            "PlayAudioChange" -> {
                playAudioEvent(trackId, contentID, packageID, contentTitle, contentCategory, language)
            }
            "PlaySeek" -> {
                // Each of these single-measurement events passes one extra value (direction,
                // syncStatus, frameDropoutCount) ahead of the four shared identity fields.
                playSeekEvent(direction, contentID, packageID, contentTitle, contentCategory)
            }
            "PlaySyncStatus" -> {
                playSyncEvent(syncStatus, contentID, packageID, contentTitle, contentCategory)
            }
            "PlayFrameDrop" -> {
                playFrameDropEvent(frameDropoutCount, contentID, packageID, contentTitle, contentCategory)
            }
            "PlayBWChange" -> {
                // The bandwidth branch passes bandwidthValue as its specific measurement.
                playBWChangeEvent(bandwidthValue, loadTime, contentID, packageID, contentTitle, contentCategory)
            }
        }
    }

    /**
     * Replay, resume and pause build the same four-field map: ContentID, PackageID, ContentTitle
     * and ContentCategory. They differ only in event name.
     */
    private fun playReplayEvent(contentID: String?, packageID: String?, contentTitle: String?, contentCategory: String?) {
        event.clear()
        contentID?.let { event["ContentID"] = it }
        packageID?.let { event["PackageID"] = it }
        contentTitle?.let { event["ContentTitle"] = it }
        contentCategory?.let { event["ContentCategory"] = it }
        AnalyticsApp.eventTracker.track("PLAYER_PERFORMANCE", "PlayReplay", event)
    }

    /**
     * Four shared identity fields, sent as PlayResume.
     */
    private fun playResumeEvent(contentID: String?, packageID: String?, contentTitle: String?, contentCategory: String?) {
        event.clear()
        contentID?.let { event["ContentID"] = it }
        packageID?.let { event["PackageID"] = it }
        contentTitle?.let { event["ContentTitle"] = it }
        contentCategory?.let { event["ContentCategory"] = it }
        AnalyticsApp.eventTracker.track("PLAYER_PERFORMANCE", "PlayResume", event)
    }

    /**
     * Four shared identity fields, sent as PlayPause.
     */
    private fun playPauseEvent(
        contentID: String?,
        packageID: String?,
        contentTitle: String?,
        contentCategory: String?,
    ) {
        event.clear()
        contentID?.let { event["ContentID"] = it }
        packageID?.let { event["PackageID"] = it }
        contentTitle?.let { event["ContentTitle"] = it }
        contentCategory?.let { event["ContentCategory"] = it }
        AnalyticsApp.eventTracker.track("PLAYER_PERFORMANCE", "PlayPause", event)
    }

    /**
     * Adds the selected subtitle language to the shared four fields.
     */
    private fun playSubtitleEvent(
        contentID: String?,
        packageID: String?,
        contentTitle: String?,
        contentCategory: String?,
        language: String?,
    ) {
        event.clear()
        contentID?.let { event["ContentID"] = it }
        packageID?.let { event["PackageID"] = it }
        contentTitle?.let { event["ContentTitle"] = it }
        contentCategory?.let { event["ContentCategory"] = it }
        language?.let { event["Language"] = it }
        AnalyticsApp.eventTracker.track("PLAYER_PERFORMANCE", "PlaySubtitleChange", event)
    }

    /**
     * The audio change records both TrackID and Language, so a track switch can be told apart even
     * when the language stays the same.
     */
    private fun playAudioEvent(
        trackId: String?, contentID: String?, packageID: String?,
        contentTitle: String?,
        contentCategory: String?,
        language: String?,
    ) {
        event.clear()
        trackId?.let { event["TrackID"] = it }
        contentID?.let { event["ContentID"] = it }
        packageID?.let { event["PackageID"] = it }
        contentTitle?.let { event["ContentTitle"] = it }
        contentCategory?.let { event["ContentCategory"] = it }
        language?.let { event["Language"] = it }
        AnalyticsApp.eventTracker.track("PLAYER_PERFORMANCE", "PlayAudioChange", event)
    }

    /**
     * Direction is stored as the caller gave it; no value is checked here.
     */
    private fun playSeekEvent(
        direction: String?,
        contentID: String?,
        packageID: String?,
        contentTitle: String?,
        contentCategory: String?,
    ) {
        event.clear()
        direction?.let { event["Direction"] = it }
        contentID?.let { event["ContentID"] = it }
        packageID?.let { event["PackageID"] = it }
        contentTitle?.let { event["ContentTitle"] = it }
        contentCategory?.let { event["ContentCategory"] = it }
        AnalyticsApp.eventTracker.track("PLAYER_PERFORMANCE", "PlaySeek", event)
    }

    /**
     * SyncStatus is added to the four identity fields.
     */
    private fun playSyncEvent(
        syncStatus: String?,
        contentID: String?,
        packageID: String?,
        contentTitle: String?,
        contentCategory: String?,
    ) {
        event.clear()
        syncStatus?.let { event["SyncStatus"] = it }
        contentID?.let { event["ContentID"] = it }
        packageID?.let { event["PackageID"] = it }
        contentTitle?.let { event["ContentTitle"] = it }
        contentCategory?.let { event["ContentCategory"] = it }
        AnalyticsApp.eventTracker.track("PLAYER_PERFORMANCE", "PlaySyncStatus", event)
    }

    /**
     * The parameter frameDropoutCount is stored under the shorter key "FrameDropCount".
     */
    private fun playFrameDropEvent(
        frameDropoutCount: String?,
        contentID: String?,
        packageID: String?,
        contentTitle: String?,
        contentCategory: String?,
    ) {
        event.clear()
        frameDropoutCount?.let { event["FrameDropCount"] = it }
        contentID?.let { event["ContentID"] = it }
        packageID?.let { event["PackageID"] = it }
        contentTitle?.let { event["ContentTitle"] = it }
        contentCategory?.let { event["ContentCategory"] = it }
        AnalyticsApp.eventTracker.track("PLAYER_PERFORMANCE", "PlayFrameDrop", event)
    }

    /**
     * Stores BandwidthValue with the four identity fields and sends PlayBWChange.
     */
    private fun playBWChangeEvent(
        bandwidthValue: String?,
        loadTime: String?,
        contentID: String?,
        packageID: String?,
        contentTitle: String?,
        contentCategory: String?,
    ) {
        event.clear()
        bandwidthValue?.let { event["BandwidthValue"] = it }
        contentID?.let { event["ContentID"] = it }
        packageID?.let { event["PackageID"] = it }
        contentTitle?.let { event["ContentTitle"] = it }
        contentCategory?.let { event["ContentCategory"] = it }
        AnalyticsApp.eventTracker.track("PLAYER_PERFORMANCE", "PlayBWChange", event)
    }

    /**
     * Sends PlayBufferTime, with the duration stored under the key "LoadTime".
     */
    private fun playBufferTimeEvent(
        loadTime: String?,
        contentID: String?,
        packageID: String?,
        contentTitle: String?,
        contentCategory: String?,
    ) {
        event.clear()
        loadTime?.let { event["LoadTime"] = it }
        contentID?.let { event["ContentID"] = it }
        packageID?.let { event["PackageID"] = it }
        contentTitle?.let { event["ContentTitle"] = it }
        contentCategory?.let { event["ContentCategory"] = it }
        AnalyticsApp.eventTracker.track("PLAYER_PERFORMANCE", "PlayBufferTime", event)
    }

    /**
     * Same map as the buffer-time builder, sent under the name PlayLoadTime.
     */
    private fun playLoadTimeEvent(
        loadTime: String?,
        contentID: String?,
        packageID: String?,
        contentTitle: String?,
        contentCategory: String?,
    ) {
        event.clear()
        loadTime?.let { event["LoadTime"] = it }
        contentID?.let { event["ContentID"] = it }
        packageID?.let { event["PackageID"] = it }
        contentTitle?.let { event["ContentTitle"] = it }
        contentCategory?.let { event["ContentCategory"] = it }
        AnalyticsApp.eventTracker.track("PLAYER_PERFORMANCE", "PlayLoadTime", event)
    }


}
