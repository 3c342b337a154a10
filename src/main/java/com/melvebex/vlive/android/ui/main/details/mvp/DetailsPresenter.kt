/*
 * Sits between the content details view and its repository: most calls forward to the repository
 * and pass results back to the attached view, and many network calls wrap the work in showProgress
 * and dismissProgress. view() is read again inside each callback rather than captured, and every
 * call on it is null-safe. The suspend methods switch to Dispatchers.Main before showing progress,
 * and the content-details and tag callbacks launch on a fresh Main scope before touching the view.
 * Loading related lists is handed to helper objects that are given this presenter, and the
 * internal handlers below are built the same way.
 */
package com.melvebex.vlive.android.ui.main.details.mvp

import android.content.Context

import com.api.db.PrefManager
import com.api.model.AvailabilityData
import com.api.model.Success
import com.api.model.content.Content
import com.api.model.content.Tag
import com.api.model.subscriber.Profile
import com.api.model.subscriber.Subscriber
import com.melvebex.api.ApiError
import com.melvebex.arc.core.inject.scope.AppContext
import com.melvebex.arc.core.mvp.PresenterImpl
import com.melvebex.vlive.android.base.AvailabilityCheckMode
import com.melvebex.vlive.android.base.viewmodel.AccountAction
import com.melvebex.vlive.android.firebase.FireContentLiveData
import com.melvebex.vlive.android.ui.main.details.model.ListInfo

import java.util.Date
import java.util.HashMap

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DetailsPresenter @Inject constructor(
    internal val repository: DetailsContract.Repository,
    @AppContext private val mContext: Context
) : PresenterImpl<DetailsContract.View>(), DetailsContract.Presenter {

    override fun attach(view: DetailsContract.View) {
        super.attach(view)
        // init comes after super.attach, so the view is set up only once the base class has taken
        // it.
        view()?.init()
    }

    override fun detach() {
        // Pending repository requests are cancelled first, while the base class still holds the
        // view.
        repository.cancel()
        super.detach()
    }

    override fun isKidsMode(): Boolean {
        return repository.isKidsMode()
    }

    override fun getProfileList() {
        view()?.showProgress()
        // Both callbacks dismiss progress before delivering their outcome, so the spinner shown
        // above is closed on success and on failure alike.
        repository.getProfileList(
            { profiles ->
                view()?.let { it.dismissProgress(); it.onProfileListRecieve(profiles) }
            },
            { error ->
                view()?.let { it.dismissProgress(); it.onError(error) }
            }
        )
    }

    override fun updateProfile(profile: Profile, pin: String?) {
        view()?.showProgress()
        repository.updateProfile(
            profile,
            pin,
            { subscriber ->
                view()?.let { it.dismissProgress(); it.onUpdateProfileSuccess(subscriber) }
            },
            { error ->
                view()?.let { it.dismissProgress(); it.onError(error) }
            }
        )
    }

    override fun getCountry(): String {
        return repository.getCountry();
    }

    override suspend fun getContentStream(
        content: Content,
        availabilityId: String,
        packageId: String,
        availabilityActionMode: AvailabilityCheckMode,
        isFromPlan: Boolean,
        isFromInitialCheck: Boolean
    ) {
        // The initial availability check runs silently; every other request shows progress
        if (isFromPlan or !isFromInitialCheck) {
            // Progress shows unless this is a silent initial check: isFromPlan false with
            // isFromInitialCheck true skips it, while false with false or any call with isFromPlan
            // true shows it.
            withContext(Dispatchers.Main) {
                view()?.showProgress()
            }
        }
        repository.getContentStream(content.objectid,
            availabilityId,
            packageId,
            success = {

                if (isFromInitialCheck) {
                    // During the initial check, only a non-null, non-empty stream list marks the
                    // content as playable; an empty list does nothing.
                    if (it.streams != null && it.streams.isNotEmpty()) {
                        view()?.setContentStreamData(content, availabilityId)
                    }
                } else {
                    view()?.onGetContentStreamSuccess(
                        it,
                        content,
                        availabilityId,
                        availabilityActionMode
                    )
                }
            },
            error = {
                if (isFromInitialCheck) {
                    // A failed initial check marks the content offline instead of reporting an
                    // error.
                    view()?.setUntappedContentOffline()
                } else {
                    view()?.onGetContentStreamError(it)
                }
            })
    }

    override suspend fun getAvailabilityList(
        availabilityData: AvailabilityData,
        isFromPlan: Boolean
    ) {
        // Only plan requests show and later dismiss progress.
        if (isFromPlan) {
            withContext(Dispatchers.Main) {
                view()?.showProgress()
            }
        }
        repository.getAvailabilityList(availabilityData,
            success = {
                if (isFromPlan) view()?.dismissProgress()
                if (isFromPlan) {
                    // isFromPlan chooses which list must be non-empty: plans for plan requests,
                    // availabilities otherwise; a null or empty list delivers nothing to the view,
                    // but errors always reach onError.
                    if (it.plans != null && it.plans.isNotEmpty())
                        view()?.onAvailabilityListRecieve(it, isFromPlan)
                } else {
                    if (it.availabilities != null && it.availabilities.isNotEmpty())
                        view()?.onAvailabilityListRecieve(it, isFromPlan)
                }

            },
            error = {
                if (isFromPlan) view()?.dismissProgress()
                view()?.onError(it)
            })
    }

    override suspend fun getSubscribedPlans(
        page: Int,
        additionalParams: Map<String, String>,
        isFromPlan: Boolean
    ) {
        if (isFromPlan) {
            withContext(Dispatchers.Main) {
                view()?.showProgress()
            }
        }
        // Same split as getAvailabilityList, with the page number passed through so the view knows
        // which page arrived.
        repository.getSubscribedPlans(page,
            additionalParams,
            success = {
                if (isFromPlan) view()?.dismissProgress()
                if (isFromPlan) {
                    if (it.plans != null && it.plans.isNotEmpty())
                        view()?.onAvailabilityListRecieve(it, page, isFromPlan)
                } else {
                    if (it.availabilities != null && it.availabilities.isNotEmpty())
                        view()?.onAvailabilityListRecieve(it, page, isFromPlan)
                }
            },
            error = {
                if (isFromPlan) view()?.dismissProgress()
                view()?.onError(it)
            })
    }

    override fun fetchDrmToken(
        mediaId: String?,
        packageId: String?,
        drmScheme: String?,
        availabilityId: String?,
        success: (String) -> Unit,
        error: (ApiError) -> Unit
    ) {
        view()?.showProgress()
        // The caller's own success and error lambdas run only inside view()?.let, so with no view
        // attached neither is called and the token or error is dropped.
        repository.fetchDrmToken(
            mediaId,
            packageId,
            drmScheme,
            availabilityId,
            { token ->
                view()?.let { it.dismissProgress(); success(token) }
            },
            { apiError ->
                view()?.let { it.dismissProgress(); error(apiError) }
            }
        )
    }

    override suspend fun getContentDetails(
        contentId: String?,
        action: AccountAction,
        additionalParams: Map<String, String>,
        showProgress: Boolean,
        profileType: String
    ) {
        // A null contentId sends no request, and no callback reaches the view.
        contentId?.let {
            repository.getContentDetails(it,
                additionalParams,
                success = {
                    CoroutineScope(Dispatchers.Main).launch {
                        view()?.onGetContentDetailsSuccess(it, action, profileType)
                    }
                },
                error = {
                    CoroutineScope(Dispatchers.Main).launch {
                        view()?.onGetContentDetailsError(it)
                    }
                })
        }
    }

    override fun loadContentLists(content: Content, action: AccountAction, profileType: String) {
        // A new ContentDetailsHandler is built for each call with the profile type, this presenter
        // and the action, then invoked with the content.
        ContentDetailsHandler(profileType, this, action).invoke(content)
    }

    /** A kids profile opened content that is not for kids. */
    internal fun handleKidProfile() {
        KidsProfileErrorDelivery(this).invokeSuspend()
    }

    internal fun handleNonKidProfile() {
        // Builds a RelatedProgressShow around this presenter and calls its invokeSuspend.
        RelatedProgressShow(this).invokeSuspend()
    }

    /**
     * Returns a reference to invoke on a ContentBindLauncher that already holds the content,
     * related list and action; the caller supplies the loaded ListInfo when it calls it.
     */
    internal fun onMoreLikeThisLoaded(content: Content, related: ListInfo, action: AccountAction): (ListInfo) -> Unit =
        ContentBindLauncher(this, content, related, action)::invoke

    internal fun handleMoreLikeThisError(content: Content, related: ListInfo, action: AccountAction) {
        // Builds a ContentBindWithInfoDelivery from the content, related list and action, then
        // calls its invokeSuspend.
        ContentBindWithInfoDelivery(this, content, related, action).invokeSuspend()
    }

    override suspend fun getContent(tag: Tag, map: HashMap<String, String>) {
        // The tag's value is what the repository receives, while the success path hands the whole
        // tag and the same map back to onGetBingeWatchSuccess; failures reuse
        // onGetContentDetailsError.
        repository.getContent(
            tag.value, map,
            success = {
                CoroutineScope(Dispatchers.Main).launch {
                    view()?.onGetBingeWatchSuccess(tag, map, it)
                }
            },
            error = {
                CoroutineScope(Dispatchers.Main).launch {
                    view()?.onGetContentDetailsError(it)
                }
            })

    }

    override fun fetchOfflineEnableStatus(): Boolean {
        return repository.fetchOfflineEnableStatus()
    }

    override fun updateWatchList(content: Content, status: Boolean) {
        // Forwarded with no callback, so the view gets no confirmation of the new watch-list
        // state.
        repository.updateWatchList(content, status)
    }

    override fun isLoggedIn(): Boolean {
        return repository.isLogin()
    }

    override fun updateLikeDisLike(content: Content, choice: String) {
        return repository.updateLikeDisLike(content, choice)
    }

    override fun fetchLastPlayEpisode(seriesId: String) {
        // The repository reports the current episode id and the last played episode together, and
        // both go to the view as they arrive.
        repository.fetchLastPlayEpisode(seriesId) { currentEpisodeId, lastPlayEpisode ->
            view()?.updateLastPlayEpisode(currentEpisodeId, lastPlayEpisode)
        }
    }

    override fun getBaseURL(): String {
        return repository.getBaseURL()
    }

    override fun downloadViaWifi(): Boolean {
        return repository.downloadViaWifi()
    }

    override fun getSubscriber(): Subscriber {
        return repository.getSubscriber()
    }

    override fun getFireContentLiveData(content: Content): FireContentLiveData {
        return repository.getFireContentLiveData(content)
    }

    override fun getDrmLicenseUrl(): String {
        return repository.getDrmLicenseUrl()
    }

    override fun getLikeDislikeCount(contentId: String) {
        // The like and dislike counts come back as a single value that the view renders.
        repository.getLikeDislikeCount(contentId) { fireContent ->
            view()?.updateLikeDislikeCount(fireContent)
        }
    }

    override fun fetchShareEnableStatus(): Boolean {
        return repository.fetchShareEnableStatus()
    }

    override fun getPrefManager(): PrefManager {
        return repository.getPrefManager()
    }

    override fun getWebDeepLink(): String {
        return repository.getWebDeepLink()
    }

    override fun isWatchCompletely(): Boolean {
        return repository.isWatchCompletely()
    }

    override fun lastReviewDate(): Date? {
        return repository.lastReviewDate()
    }

    override fun appShareInterValue(): Long? {
        // The repository method is spelled appShareIntervalue; the result is nullable and passed
        // on unchanged.
        return repository.appShareIntervalue()
    }

    override fun updateWatchCompletely() {
        repository.updateWatchCompletely()
    }

    override fun updateLastReviewDate(date: Date) {
        repository.updateLastReviewDate(date)
    }

    override fun isInAppRatingEnable(): Boolean {
        return repository.isInAppRatingEnable()
    }

    override fun updateSeriesBasicInformation(content: Content?) {
        repository.updateSeriesBasicInformation(content)
    }

    override suspend fun authorizeStream(success: (Success) -> Unit, error: (ApiError) -> Unit) {
        // Unlike fetchDrmToken, the caller's lambdas go straight to the repository with no
        // progress handling or view check.
        repository.authorizeStream(success, error)
    }

}
