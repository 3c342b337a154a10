/*
 * Sets out the main screen's MVP contract as View, Presenter and Repository interfaces, each also
 * extending its VLiveBaseContract counterpart. The View receives setup data through init and later
 * results through callbacks such as onContentStreamReceive and onProfileListReceive. Several
 * Presenter calls return nothing, while the matching Repository calls take success and error
 * lambdas. Many Presenter parameters and results are nullable where the Repository's are not, so
 * the Presenter side accepts more than the Repository side does.
 */
package com.melvebex.vlive.android.ui.main.mvp

import androidx.lifecycle.LiveData
import com.api.model.Stream
import com.api.model.Success
import com.api.model.config.Menu
import com.api.model.config.Screen
import com.api.model.content.Content
import com.api.model.deckingconfig.Screens
import com.api.model.notification.Notification
import com.api.model.plan.Plan
import com.api.model.subscriber.Profile
import com.api.model.subscriber.Subscriber
import com.melvebex.api.ApiError
import com.melvebex.arc.core.mvp.BasePresenter
import com.melvebex.arc.core.mvp.BaseRepository
import com.melvebex.arc.core.mvp.BaseView
import com.melvebex.vlive.android.base.AvailabilityCheckMode
import com.melvebex.vlive.android.base.mvp.VLiveBaseContract
import com.melvebex.vlive.android.base.viewmodel.AccountAction
import com.melvebex.vlive.android.util.ProfileMode

interface MainContract {
    interface View : BaseView, VLiveBaseContract.VLiveBaseView {
        /**
         * subscriber arrives as LiveData, the type Repository.getSubscriberLiveData returns, so
         * the View can observe changes; the menu, screen and decking arguments are all nullable.
         */
        fun init(
            subscriber: LiveData<Subscriber?>,
            list: List<Menu>?,
            screens: List<Screen>?,
            deckingScreens: List<Screens>?,
            isDeckingConfigEnabled: Boolean?
        )

        fun updateProfileCount(count: LiveData<Int>?)
        /**
         * isDeviceApi defaults to false here and in hideProgress.
         */
        fun showProgress(isDeviceApi: Boolean = false)
        fun hideProgress(isDeviceApi: Boolean = false)
        fun updateNotificationList(list: LiveData<List<Notification>>)
        fun onError(apiError: ApiError)
        fun onLogoutSuccess()
        fun onContentStreamReceive(
            content: Content, stream: Stream, availabilityId: String,
            availabilityCheckMode: AvailabilityCheckMode
        )

        fun onUpdateProfileSuccess(subscriber: Subscriber)
        fun onProfileListReceive(profileList: List<Profile>)
    }

    interface Presenter :
        BasePresenter<MainContract.View>, VLiveBaseContract.VLiveBasePresenter {
        fun fetchTopMenu(): List<Menu>?
        fun getSubscriber(): Subscriber?
        fun isLoginUser(): Boolean
        fun isKidsMode(): Boolean
        fun logout()
        /**
         * Three ways to reach profiles: this returns a nullable list directly, getProfileListApi
         * returns nothing while the View's onProfileListReceive takes a list, and
         * getProfileListApiCall hands a nullable list to success.
         */
        fun getProfileList(): List<Profile>?
        fun getProfileListApi()
        fun getProfileListApiCall(success: (list: List<Profile>?) -> Unit, error: (ApiError) -> Unit)
        fun getBaseURL(): String
        fun getAge(): Int
        /**
         * additionalParams defaults to an empty map and planList to null; both callbacks are
         * suspend lambdas.
         */
        suspend fun getAllPlans(
            additionalParams: Map<String, String?>? = emptyMap(),
            planList: ArrayList<String>? = null,
            success: suspend (list: List<Plan>?) -> Unit,
            apiError: suspend (error: ApiError) -> Unit
        )

        /**
         * Every id and the scheme are nullable here, while the home contract's fetchDrmToken
         * requires non-null values.
         */
        fun fetchDrmToken(
            mediaId: String?, packageId: String?,
            drmScheme: String?, availabilityId: String?,
            success: (licenseUrl: String) -> Unit,
            error: (ApiError) -> Unit
        )

        fun getDrmLicenseUrl(): String
        suspend fun authorizeStream(success: (Success) -> Unit, error: (ApiError) -> Unit)

        /**
         * contentId, action and additionalParams are all nullable here, but
         * Repository.getContentDetails requires a non-null contentId.
         */
        suspend fun getContentDetails(
            contentId: String?, action: AccountAction? = AccountAction.NONE,
            additionalParams: Map<String, String>?,
            success: (Content) -> Unit, error: (ApiError) -> Unit
        )

        /**
         * Takes a whole Content rather than an id, unlike the repository call.
         * View.onContentStreamReceive gets that content back beside the stream.
         */
        suspend fun getContentStream(
            content: Content, availabilityId: String, packageId: String? = null,
            availabilityActionMode: AvailabilityCheckMode = AvailabilityCheckMode.PLAY
        )

        fun getCountry(): String?
        fun hasMultiProfilesEnable(): Boolean
        /**
         * Nullable here, while Repository.profileMode returns a non-null ProfileMode.
         */
        fun profileMode(): ProfileMode?
        fun updateProfile(profile: Profile, pin: String?)
        /**
         * Takes no arguments; View.updateProfileCount accepts the nullable LiveData<Int> that
         * Repository.fetchProfileList passes to success.
         */
        fun updateProfileCount()
        /**
         * Returns nothing; View.updateNotificationList takes the LiveData that
         * Repository.getNotificationList passes to its callback.
         */
        fun getNotificationList()
    }

    interface Repository :
        BaseRepository<MainContract.Presenter>, VLiveBaseContract.VLiveBaseRepository {
        /**
         * The Repository declares both fetchMenu and fetchTopMenu, and both return a nullable Menu
         * list.
         */
        fun fetchMenu(): List<Menu>?
        fun getSubscriber(): Subscriber?
        fun getSubscriberLiveData(): LiveData<Subscriber?>
        fun isLoginUser(): Boolean
        fun isKidsMode(): Boolean
        fun logout(success: (data: Success) -> Unit, error: (ApiError) -> Unit)
        /**
         * Reports the profile count as nullable LiveData through success; there is no error
         * callback.
         */
        fun fetchProfileList(success: (count: LiveData<Int>?) -> Unit)
        /**
         * Overloaded: this form reports through callbacks, while the no-argument form returns a
         * non-null list directly.
         */
        fun getProfileList(success: (list: List<Profile>) -> Unit, error: (ApiError) -> Unit)
        fun getProfileList(): List<Profile>
        /**
         * Nullable Boolean, passed as-is to View.init's isDeckingConfigEnabled.
         */
        fun isDeckingConfigEnabled(): Boolean?
        fun fetchTopMenu(): List<Menu>?
        fun getBaseURL(): String
        fun updateProfile(
            profile: Profile, pin: String?, success: (data: Subscriber) -> Unit,
            error: (ApiError) -> Unit
        )

        fun hasMultiProfilesEnable(): Boolean
        fun profileMode(): ProfileMode
        /**
         * Both screen lists are nullable here, while the home contract's fetchScreens and
         * fetchDeckingScreens return non-null lists.
         */
        fun fetchScreens(): List<Screen>?
        fun fetchDeckingScreens(): List<Screens>?
        fun fetchDrmToken(
            mediaId: String?, packageId: String?,
            drmScheme: String?, availabilityId: String?,
            success: (licenseUrl: String) -> Unit,
            error: (ApiError) -> Unit
        )
        fun getDrmLicenseUrl(): String
        suspend fun authorizeStream(success: (Success) -> Unit, error: (ApiError) -> Unit)

        suspend fun getContentDetails(
            contentId: String, additionalParams: Map<String, String>?,
            success: (Content) -> Unit, error: (ApiError) -> Unit
        )

        suspend fun getContentStream(
            contentId: String,
            availabilityId: String, packageId: String? = null,
            success: (Stream) -> Unit, error: (ApiError) -> Unit
        )

        fun getAge(): Int
        fun getCountry(): String?
        suspend fun getAllPlans(
            map: Map<String, String?>?,
            planList: ArrayList<String>? = null,
            success: suspend (list: List<Plan>?) -> Unit,
            apiError: suspend (error: ApiError) -> Unit
        )

        /**
         * Hands the notification list over as LiveData through a callback rather than as a return
         * value.
         */
        fun getNotificationList(list: (LiveData<List<Notification>>) -> Unit)
    }
}
