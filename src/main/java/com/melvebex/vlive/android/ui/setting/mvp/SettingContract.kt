/*
 * Declares the settings screen's three-layer contract, which covers language, theme, download
 * quality, Wi-Fi, profiles, PIN, plans, subscriptions, OTP and account deletion. View actions go
 * to the Presenter. Most Presenter operations return Unit and mirror a Repository method that
 * takes success and error callbacks. Results flow back through the View's update and on…Success
 * methods, and failures through onError. Because several members suspend, in both the Presenter
 * and the Repository and once in the View, callers must run them inside a coroutine.
 */
package com.melvebex.vlive.android.ui.setting.mvp

import android.app.Dialog
import androidx.lifecycle.LiveData
import com.api.model.Country
import com.api.model.LookUpType
import com.api.model.Success
import com.api.model.payment.Subscription
import com.api.model.payment.TransactionPurpose
import com.api.model.plan.Plan
import com.api.model.subscriber.Profile
import com.api.model.subscriber.Subscriber
import com.melvebex.api.ApiError
import com.melvebex.arc.core.mvp.BasePresenter
import com.melvebex.arc.core.mvp.BaseRepository
import com.melvebex.arc.core.mvp.BaseView

/**
 * The contract holding the definitions of the settings screen.
 */
interface SettingContract {

    /**
     * The definition of the View
     */

    interface View : BaseView {


        /**
         * Takes the same LiveData type that Presenter.getSubscriberLiveData returns, so the view
         * can observe subscriber changes rather than read a snapshot.
         */
        fun init(subscriber: LiveData<Subscriber>)

        /**
         * The restartApp flag mirrors Presenter.getProfile(restartApp), so the view learns which
         * request this list answers.
         */
        fun updateProfile(list: List<Profile>, restartApp: Boolean?)

        fun reloadProfile(restartApp: Boolean?)

        fun updateAppLanguage(language: String)

        fun updateDownloadQuality(downloadQuality: Int)

        /**
         * Default values in an interface carry over to every override, because Kotlin forbids an
         * override from redeclaring them, so calling with no argument passes null.
         */
        fun subscriptionData(plans: List<Plan>? = null)

        fun showProgress(isDeviceApi: Boolean = false)

        fun hideProgress(isDeviceApi: Boolean = false)

        /**
         * The Dialog mirrors the one passed to Presenter.changePin, which lets the view act on the
         * dialog that started the request.
         */
        fun onPinChangeSuccess(success: Success, dialog: Dialog)

        /**
         * Repository.resetPin takes only a profile id, so the presenter must keep the Profile it
         * was given in order to hand it back here.
         */
        fun onResetPinSuccess(profile: Profile, success: Success)

        fun onReActivateSuccess()

        fun onCancelSubscriptionSuccess(success: Success)

        fun onResendOtpSuccess(otp:String)

        /**
         * Pairs with Presenter.deleteAccount(resend); the resend flag tells the view whether this
         * was a repeat request.
         */
        fun onDeleteAccountSuccess(emailMobile: String, resend: Boolean)

        fun onDeleteAccountOtpSuccess(subscriberId: String)

        /**
         * Only apiError is required; resend is nullable but defaults to false, not null, so
         * callers that omit it report a non-resend error.
         */
        fun onError(
            apiError: ApiError,
            emailMobile: String? = null,
            lookUpType: LookUpType? = null,
            resend: Boolean? = false
        )

        /**
         * The page echoes the page argument of getSubscribedPlans, so the view can tell the first
         * page apart from later ones.
         */
        fun bindPlans(subscribedPlan: List<Plan>, page: Int)

        /**
         * The only suspending View callback, so the presenter must call it from within a
         * coroutine.
         */
        suspend fun onPrecheckSuccess(
            subscription: Subscription,
            transactionPurpose: TransactionPurpose
        )

        fun onVerifyOtpSuccess(success: Success, lookUpType: LookUpType)

        fun onUpdateEmailMobileSuccess()


    }

    /**
     * The operations the view triggers on the presenter.
     *
     * @see [SettingContract.View]
     */

    interface Presenter : BasePresenter<View> {

        fun isLoggedIn(): Boolean

        /**
         * Returns Unit, while the Repository version returns Int; the value reaches the view
         * through View.updateDownloadQuality.
         */
        fun getDownLoadQuality()
        /**
         * Likewise, the String from Repository.getAppLanguage reaches the view through
         * View.updateAppLanguage.
         */
        fun getAppLanguage()
        fun fetchAgeRange(): Boolean
        fun currentTheme(): Int
        fun updateCurrentTheme(theme: Int)
        fun getWifiStatus(): Boolean
        fun updateWifiStatus(status: Boolean)
        fun getSubscriber(): Subscriber?
        fun getProfile(restartApp: Boolean? = false)
        fun switchProfile(profile: Profile, pin: String)
        fun hasMyPlansEnable(): Boolean
        fun hasMyPurchasesEnable(): Boolean
        fun hasMyBillsEnable(): Boolean
        fun hasMultiProfilesEnable(): Boolean
        fun hasMyDevicesEnable(): Boolean
        fun isMasterProfile() : String
        fun setPassword() : String
        /**
         * The result is reported through View.onPinChangeSuccess or onError, not returned.
         */
        suspend fun changePin(otp: String, pin: String, dialog: Dialog)

        suspend fun subscribePlan(planId: String)

        suspend fun reActive(plan: Plan)

        suspend fun cancelSubscription(plan:Plan)

        /**
         * Page defaults to 1 but sits before the required additionalParams, so a caller who skips
         * page must pass additionalParams by name.
         */
        suspend fun getSubscribedPlans(page: Int = 1, additionalParams: MutableMap<String, String>, checkSubscription: Boolean = false)

        suspend fun verifyOtp(lookUpType: LookUpType, emailMobile: String, otp: String)

        suspend fun deleteAccount(resend: Boolean = false)

        suspend fun verifyOtpDeleteAccount(otp: String)

        suspend fun resetPin(profile: Profile)

        fun deleteProfile(profileId: String)
        fun getSubscriberLiveData(): LiveData<Subscriber>

        suspend fun preCheckSubscription(
            transPurpose: TransactionPurpose,
            planId: String,
            couponId: String? = null,
            billId: String? = null
        )

        /**
         * Here couponId and billId are non-null, while the Repository version accepts nulls, so
         * non-null values pass straight through.
         */
        suspend fun createSubscription(
            transPurpose: TransactionPurpose,
            planId: String,
            couponId: String,
            billId: String,
            availabilityId: String? = null
        )

        suspend fun tryNow()

        suspend fun renewSubscription(
            transPurpose: TransactionPurpose,
            planId: String,
            couponId: String? = null,
            billId: String? = null,
            availabilityId: String?=null
        )

        fun updateEmailMobile(
            lookUpType: LookUpType,
            emailMobile: String,
            resend: Boolean
        )

        /**
         * Unlike Repository.fetchCountry, this version takes no error callback, so failures cannot
         * reach this caller through the lambda.
         */
        suspend fun fetchCountry(success: suspend (countries: List<Country>) -> Unit)

    }

    /**
     * The operations the presenter expects to perform on the underlying data source.
     *
     * @see [SettingContract.Presenter]
     */

    interface Repository : BaseRepository<Presenter> {

        fun isLoggedIn(): Boolean

        fun getDownLoadQuality(): Int
        fun getAppLanguage(): String
        fun fetchAgeRange(): Boolean
        fun currentTheme(): Int
        fun updateCurrentTheme(theme: Int)
        fun getWifiStatus(): Boolean
        fun updateWifiStatus(status: Boolean)
        fun getSubscriber(): Subscriber?
        fun getMinDeviceCountVisible(): Int
        /**
         * Its callbacks are plain, not suspend, so an implementation cannot call suspending code
         * directly inside them.
         */
        fun getProfile(success: (List<Profile>) -> Unit, error: (ApiError) -> Unit)
        fun switchProfile(
            profile: Profile,
            pin: String,
            success: (Subscriber) -> Unit,
            error: (ApiError) -> Unit
        )
        fun hasMyPlansEnable(): Boolean
        fun hasMyPurchasesEnable(): Boolean
        fun hasMyBillsEnable(): Boolean
        fun hasMultiProfilesEnable(): Boolean
        fun hasMyDevicesEnable(): Boolean
        fun isMasterProfile() : String
        fun setPassword() : String
        fun getSubscriberLiveData(): LiveData<Subscriber>

        suspend fun changePin(
            otp: String,
            pin: String,
            success: suspend (Success) -> Unit,
            error: suspend (ApiError) -> Unit
        )

        suspend fun subscribePlan(
            planId: String,
            success: suspend (Success) -> Unit,
            error: suspend (ApiError) -> Unit
        )

        suspend fun reActive(
            plan: Plan,
            success: suspend (Success) -> Unit,
            error: suspend (ApiError) -> Unit
        )

        /**
         * The Presenter calls this operation cancelSubscription; on success the View is told
         * through onCancelSubscriptionSuccess.
         */
        suspend fun cancelPlan(
            plan: Plan,
            success: suspend (Success) -> Unit,
            apiError: suspend (ApiError) -> Unit
        )

        suspend fun getSubscribedPlans(
            page: Int,
            additionalParams: MutableMap<String, String>,
            success: suspend (List<Plan>) -> Unit,
            error: suspend (ApiError) -> Unit
        )

        /**
         * Its callbacks are non-suspending, unlike those of changePin or resetPin, even though the
         * function itself suspends.
         */
        suspend fun verifyOtp(
            lookUpType: LookUpType,
            emailMobile: String,
            otp: String,
            success: (Success) -> Unit,
            error: (ApiError) -> Unit
        )

        suspend fun deleteAccount(success: (Success) -> Unit, error: (ApiError) -> Unit)

        suspend fun verifyOtpDeleteAccount(
            otp: String,
            success: (Success) -> Unit,
            error: (ApiError) -> Unit
        )

        suspend fun resetPin(
            profileId: String,
            success: suspend (Success) -> Unit,
            error: suspend (ApiError) -> Unit
        )

        fun deleteProfile(profileId: String, success: (Success) -> Unit, error: (ApiError) -> Unit)

        /**
         * The nullable coupon and bill defaults come before the required callbacks, so success
         * must be passed by name, while error may be a trailing lambda.
         */
        suspend fun preCheckSubscription(
            transPurpose: TransactionPurpose,
            planId: String,
            couponId: String? = null,
            billId: String? = null,
            success: suspend (Subscription) -> Unit,
            error: suspend (ApiError) -> Unit
        )

        suspend fun createSubscription(
            transPurpose: TransactionPurpose,
            planId: String,
            couponId: String?,
            billId: String?,
            availabilityId: String?,
            success: suspend (Subscription) -> Unit,
            apiError: suspend (ApiError) -> Unit
        )

        suspend fun tryNow(
            success: suspend (Success) -> Unit,
            apiError: suspend (ApiError) -> Unit
        )

        /**
         * The parameters match createSubscription, so a presenter can route both purposes through
         * the same argument set.
         */
        suspend fun renewSubscription(
            transPurpose: TransactionPurpose,
            planId: String,
            couponId: String?,
            billId: String?,
            availabilityId: String?,
            success: suspend (Subscription) -> Unit,
            apiError: suspend (ApiError) -> Unit
        )

        fun updateEmailMobile(
            lookUpType: LookUpType,
            emailMobile: String,
            success: (Success) -> Unit,
            error: (ApiError) -> Unit
        )

        suspend fun fetchCountry(
            success: suspend (countries: List<Country>) -> Unit,
            apiError: suspend (ApiError) -> Unit
        )

    }

}
