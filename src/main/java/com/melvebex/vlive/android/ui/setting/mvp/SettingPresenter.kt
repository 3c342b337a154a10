/*
 * Drives the settings screen for an MVP view. It relays the repository's settings, feature flags
 * and subscriber data, and runs profile, account, OTP, PIN and subscription requests. attach must
 * come first, since it hands the view the subscriber LiveData and every later callback reaches the
 * view only through view(). Each request shows progress and passes a success lambda and an error
 * lambda to the repository; the outcome is then forwarded to the view, which hides progress itself
 * or leaves that to a shared handler. Many of the later requests post their view work to the Main
 * dispatcher through fresh coroutine scopes, and detach releases the view before calling
 * repository.cancel().
 */
package com.melvebex.vlive.android.ui.setting.mvp

import android.app.Dialog
import androidx.lifecycle.LiveData
import com.api.db.AppDatabase
import com.api.db.PrefManager
import com.api.model.Country
import com.api.model.LookUpType
import com.api.model.payment.TransactionPurpose
import com.api.model.plan.Plan
import com.api.model.subscriber.Profile
import com.api.model.subscriber.Subscriber
import com.melvebex.arc.core.mvp.PresenterImpl
import com.melvebex.vlive.android.tracker.AnalyticsProvider
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers.Main
import kotlinx.coroutines.launch

class SettingPresenter @Inject
constructor(private val repository: SettingRepository,
            val appDatabase: AppDatabase,
            val prefManager: PrefManager) : PresenterImpl<SettingContract.View>(), SettingContract.Presenter {

    override fun attach(view: SettingContract.View) {
        // Runs before view() is read, so that init below has an attached view to reach.
        super.attach(view)
        // The view gets the LiveData itself, not a snapshot, so it can observe later subscriber
        // changes.
        view()?.init(repository.getSubscriberLiveData())
    }

    // This and the other one-line methods up to fetchAgeRange delegate straight to the repository
    // and return its answer unchanged, except the two that push their value to the view.
    override fun setPassword(): String {
        return repository.setPassword()
    }

    override fun isLoggedIn(): Boolean {
        return repository.isLoggedIn()
    }

    override fun isMasterProfile(): String {
        return repository.isMasterProfile()
    }

    override fun getSubscriberLiveData(): LiveData<Subscriber> {
        return repository.getSubscriberLiveData()
    }

    override fun updateCurrentTheme(theme: Int) {
        repository.updateCurrentTheme(theme)
    }

    override fun updateWifiStatus(status: Boolean) {
        repository.updateWifiStatus(status)
    }

    override fun currentTheme(): Int {
        return repository.currentTheme()
    }

    override fun getWifiStatus(): Boolean {
        return repository.getWifiStatus()
    }

    // Despite the getter name it returns nothing: the repository value goes to the view through
    // updateDownloadQuality, and is dropped when view() yields null.
    override fun getDownLoadQuality() {
        view()?.updateDownloadQuality(repository.getDownLoadQuality())
    }

    // Same as getDownLoadQuality, but for the app language.
    override fun getAppLanguage() {
        view()?.updateAppLanguage(repository.getAppLanguage())
    }

    override fun getSubscriber(): Subscriber? {
        return repository.getSubscriber()
    }

    override fun hasMultiProfilesEnable(): Boolean {
        return repository.hasMultiProfilesEnable()
    }

    override fun hasMyPurchasesEnable(): Boolean {
        return repository.hasMyPurchasesEnable()
    }

    override fun hasMyBillsEnable(): Boolean {
        return repository.hasMyBillsEnable()
    }

    override fun hasMyPlansEnable(): Boolean {
        return repository.hasMyPlansEnable()
    }

    override fun hasMyDevicesEnable(): Boolean {
        return repository.hasMyDevicesEnable()
    }

    override fun fetchAgeRange(): Boolean {
        return repository.fetchAgeRange()
    }

    // restartApp is not read here; it is handed back to the view with the profiles. hideProgress
    // and the result share one view()?.let, so with no view both are skipped.
    override fun getProfile(restartApp: Boolean?) {
        view()?.showProgress()
        repository.getProfile({ profiles ->
            view()?.let {
                it.hideProgress()
                it.updateProfile(profiles, restartApp)
            }
        },
                { error ->
                    view()?.let {
                        it.hideProgress()
                        it.onError(error)
                    }
                })
    }

    override fun switchProfile(profile: Profile, pin: String) {
        view()?.showProgress()
        // The pin travels with the profile to the repository; the presenter does not check it.
        repository.switchProfile(profile, pin, {
            view()?.let {
                it.hideProgress()
                // Tracking uses the profile id and is skipped when AnalyticsProvider has no
                // instance or no tracker; reloadProfile(true) follows.
                AnalyticsProvider.getInstance()?.tracker?.switchProfile(profile.profileId)
                it.reloadProfile(true)
            }
        },
                { error ->
                    view()?.let {
                        it.hideProgress()
                        it.onError(error)
                    }
                })
    }

    override fun deleteProfile(profileId: String) {
        view()?.showProgress()
        // Same flow as switchProfile, but the deletion is tracked and reloadProfile gets false.
        repository.deleteProfile(profileId, {
            view()?.let {
                it.hideProgress()
                AnalyticsProvider.getInstance()?.tracker?.deleteProfile(profileId)
                it.reloadProfile(false)
            }
        },
                { error ->
                    view()?.let {
                        it.hideProgress()
                        it.onError(error)
                    }
                }
        )
    }

    // Marked suspend, yet its callbacks call the view directly rather than posting to Main, so
    // they run on whatever thread the repository invokes them from.
    override suspend fun deleteAccount(resend: Boolean) {
        view()?.showProgress()
        repository.deleteAccount({ success ->
            view()?.let {
                it.hideProgress()
                // orEmpty turns a null value into an empty string, so the view always gets a
                // non-null String; resend is passed back untouched.
                it.onDeleteAccountSuccess(success.value.orEmpty(), resend)
            }
        },
                { error ->
                    view()?.let {
                        it.hideProgress()
                        it.onError(error)
                    }
                }
        )
    }

    override suspend fun verifyOtpDeleteAccount(otp: String) {
        view()?.showProgress()
        repository.verifyOtpDeleteAccount(otp, { success ->
            view()?.let {
                it.hideProgress()
                // As in deleteAccount, a null value arrives as an empty string.
                it.onDeleteAccountOtpSuccess(success.value.orEmpty())
            }
        },
                { error ->
                    view()?.let {
                        it.hideProgress()
                        it.onError(error)
                    }
                }
        )
    }

    override suspend fun resetPin(profile: Profile) {
        view()?.showProgress()
        repository.resetPin(profile.profileId,
                { success ->
                    view()?.let {
                        it.hideProgress()
                        // The whole profile is handed back with the result, although the
                        // repository only received its profileId.
                        it.onResetPinSuccess(profile, success)
                    }
                },
                { error ->
                    view()?.let {
                        it.hideProgress()
                        it.onError(error)
                    }
                })
    }

    override fun updateEmailMobile(lookUpType: LookUpType, emailMobile: String, resend: Boolean) {
        // Progress is shown on the main thread while the request runs.
        CoroutineScope(Main).launch {
            // launch posts to the main queue and returns at once, so the repository call below can
            // start before showProgress runs; a hide posted later from a callback queues behind
            // it.
            view()?.showProgress()
        }
        // Progress, success and error are all posted to Main: the error (6220) opens the OTP dialog.
        repository.updateEmailMobile(lookUpType, emailMobile, {
            CoroutineScope(Main).launch {
                // onUpdateEmailMobileSuccess runs before hideProgress, each behind its own view()
                // check.
                view()?.onUpdateEmailMobileSuccess()
                view()?.hideProgress()
            }
        },
                { error ->
                    CoroutineScope(Main).launch {
                        view()?.let {
                            it.hideProgress()
                            // This onError overload hands the original email or mobile, lookUpType
                            // and resend flag back with the error, unlike the plain onError used
                            // elsewhere.
                            it.onError(error, emailMobile, lookUpType, resend)
                        }
                    }
                })
    }

    override suspend fun verifyOtp(lookUpType: LookUpType, emailMobile: String, otp: String) {
        CoroutineScope(Main).launch {
            view()?.showProgress()
        }
        // Success is posted to Main, while the error callback calls the view directly on the
        // repository's thread.
        repository.verifyOtp(lookUpType, emailMobile, otp,
                { success ->
                    CoroutineScope(Main).launch {
                        view()?.onVerifyOtpSuccess(success, lookUpType)
                        view()?.hideProgress()
                    }
                },
                { error ->
                    view()?.let {
                        it.hideProgress()
                        it.onError(error)
                    }
                })
    }

    // The dialog is not touched here; it travels to onPinChangeSuccess so the view can act on it
    // after a successful change.
    override suspend fun changePin(otp: String, pin: String, dialog: Dialog) {
        view()?.showProgress()
        repository.changePin(otp, pin,
                { success ->
                    view()?.let {
                        it.hideProgress()
                        it.onPinChangeSuccess(success, dialog)
                    }
                },
                { error ->
                    view()?.let {
                        it.hideProgress()
                        it.onError(error)
                    }
                })
    }

    override suspend fun preCheckSubscription(transPurpose: TransactionPurpose, planId: String, couponId: String?, billId: String?) {
        CoroutineScope(Main).launch {
            view()?.showProgress()
        }
        // couponId and billId may be null and are passed as given; transPurpose goes both to the
        // repository and to the success handler.
        repository.preCheckSubscription(transPurpose,
                planId,
                couponId,
                billId,
                { subscription ->
                    CoroutineScope(Main).launch {
                        preCheckSubscriptionSuccess(subscription, transPurpose)
                    }
                },
                { error ->
                    CoroutineScope(Main).launch {
                        preCheckSubscriptionError(error)
                    }
                })
    }

    override suspend fun createSubscription(transPurpose: TransactionPurpose, planId: String, couponId: String, billId: String, availabilityId: String?) {
        CoroutineScope(Main).launch {
            view()?.showProgress()
        }
        // The success callback carries no value; progress is hidden.
        repository.createSubscription(transPurpose, planId, couponId, billId, availabilityId,
                {
                    // createSubscription, tryNow and subscribePlan all end in
                    // createSubscriptionSuccess or createSubscriptionError, so the view sees the
                    // same outcome for each.
                    CoroutineScope(Main).launch {
                        createSubscriptionSuccess()
                    }
                },
                { error ->
                    CoroutineScope(Main).launch {
                        createSubscriptionError(error)
                    }
                })
    }

    override suspend fun renewSubscription(transPurpose: TransactionPurpose, planId: String, couponId: String?, billId: String?, availabilityId: String?) {
        CoroutineScope(Main).launch {
            view()?.showProgress()
        }
        // Unlike createSubscription, couponId and billId may be null here.
        repository.renewSubscription(transPurpose, planId, couponId, billId, availabilityId,
                {
                    CoroutineScope(Main).launch {
                        // A renewed plan reloads the plan list, as a reactivated one does.
                        reActiveSuccess()
                    }
                },
                { error ->
                    CoroutineScope(Main).launch {
                        reActiveError(error)
                    }
                })
    }

    override suspend fun reActive(plan: Plan) {
        CoroutineScope(Main).launch {
            view()?.showProgress()
        }
        // The whole Plan goes to the repository, not an id, and the outcome shares the handlers
        // used by renewSubscription.
        repository.reActive(plan,
                {
                    CoroutineScope(Main).launch {
                        reActiveSuccess()
                    }
                }, { error ->
            CoroutineScope(Main).launch {
                reActiveError(error)
            }
        })
    }

    // The caller's success lambda is not called here; it goes with the country list into
    // fetchCountrySuccess, and on error it is never reached, only onError.
    override suspend fun fetchCountry(success: suspend (List<Country>) -> Unit) {
        CoroutineScope(Main).launch {
            view()?.showProgress()
        }
        repository.fetchCountry({ countries ->
            CoroutineScope(Main).launch {
                // success is a suspend lambda, so it has to run inside the Main coroutine.
                fetchCountrySuccess(success, countries)
            }
        },
                { error ->
                    view()?.let {
                        it.hideProgress()
                        it.onError(error)
                    }
                })
    }

    override suspend fun tryNow() {
        CoroutineScope(Main).launch {
            view()?.showProgress()
        }
        // Sends no arguments of its own to the repository.
        repository.tryNow(
                {
                    CoroutineScope(Main).launch {
                        createSubscriptionSuccess()
                    }
                }, { error ->
            CoroutineScope(Main).launch {
                createSubscriptionError(error)
            }
        })
    }

    override suspend fun subscribePlan(planId: String) {
        CoroutineScope(Main).launch {
            view()?.showProgress()
        }
        repository.subscribePlan(planId,
                {
                    CoroutineScope(Main).launch {
                        createSubscriptionSuccess()
                    }
                }, { error ->
            CoroutineScope(Main).launch {
                createSubscriptionError(error)
            }
        })
    }

    override suspend fun cancelSubscription(plan: Plan) {
        CoroutineScope(Main).launch {
            view()?.showProgress()
        }
        // Goes through repository.cancelPlan; the success value is passed on to
        // cancelSubscriptionSuccess.
        repository.cancelPlan(plan,
                { success ->
                    CoroutineScope(Main).launch {
                        cancelSubscriptionSuccess(success)
                    }
                },
                { error ->
                    CoroutineScope(Main).launch {
                        cancelSubscriptionError(error)
                    }
                })
    }

    // page goes to the repository and, with the result, to getSubscribedPlansSuccess;
    // checkSubscription is not sent to the repository but reaches both handlers.
    override suspend fun getSubscribedPlans(page: Int, additionalParams: MutableMap<String, String>, checkSubscription: Boolean) {
        CoroutineScope(Main).launch {
            view()?.showProgress()
        }
        repository.getSubscribedPlans(page,
                additionalParams,
                { subscribedPlans ->
                    CoroutineScope(Main).launch {
                        getSubscribedPlansSuccess(checkSubscription, subscribedPlans, page)
                    }
                },
                { error ->
                    CoroutineScope(Main).launch {
                        getSubscribedPlansError(checkSubscription, error)
                    }
                })
    }

    override fun detach() {
        // The view is released first, then repository.cancel() is called; any reply that still
        // arrives goes through the view()? checks above.
        super.detach()
        repository.cancel()
    }

}
