/*
 * Implements the login presenter. attach passes the config's captcha flag to init. login shows
 * progress, splits userData and calls the repository, and its success chains straight into
 * fetching the profiles, which ends in bindProfiles or apiError.
 */
package com.melvebex.vlive.android.ui.login.main.mvp

import com.api.db.AppDatabase
import com.api.db.PrefManager
import com.api.model.LoginType
import com.melvebex.arc.core.mvp.PresenterImpl
import com.melvebex.vlive.android.tracker.AnalyticsProvider
import com.melvebex.vlive.android.util.loginType
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** Repository results arrive on network threads and are posted to the main thread. */
class LoginPresenter @Inject constructor(
    private val repository: LoginContract.Repository,
    private val appDatabase: AppDatabase,
    private val prefManager: PrefManager
) : PresenterImpl<LoginContract.View>(), LoginContract.Presenter {

    override fun attach(view: LoginContract.View) {
        super.attach(view)
        // A missing config or flag counts as no captcha.
        view.init(prefManager.appConfig?.featureEnabled?.loginCaptcha == true)
    }

    override fun detach() {
        // The pending login call is cancelled before the base class detaches the view.
        repository.cancel()
        super.detach()
    }

    override fun login(loginType: LoginType, userData: String, password: String?, otp: String?,
                       textCharacter: String?, referenceId: String?) {
        view()?.showProgress()
        val email = if (loginType == LoginType.EMAIL_PASSWORD) userData else null
        val mobileNo = if (email == null) userData else null
        repository.login(loginType, email, mobileNo, password, otp, textCharacter, referenceId, {
            // Success is tracked with the stored subscriber's e-mail and number; failure is
            // tracked with the values that were sent.
            val subscriber = appDatabase.subscriber
            AnalyticsProvider.getInstance()?.tracker?.userLoginStatus(loginType(loginType.name), "Success", null, null,
                subscriber?.email, subscriber?.mobileNo)
            repository.fetchProfileList({
                view()?.dismissProgress()
                view()?.bindProfiles(it)
            }, {
                view()?.dismissProgress()
                view()?.apiError(it)
            })
        }, {
            AnalyticsProvider.getInstance()?.tracker?.userLoginStatus(loginType(loginType.name), "Failed", it.reason,
                it.code.toString(), email, mobileNo)
            main {
                view()?.dismissProgress()
                view()?.apiError(it)
            }
        }, {
            main {
                view()?.dismissProgress()
                view()?.onCaptchaReceived(it)
            }
        })
    }

    override suspend fun getCaptcha() {
        view()?.showProgress()
        repository.getCaptcha({
            main {
                view()?.dismissProgress()
                view()?.onCaptchaReceived(it)
            }
        }, {
            main {
                view()?.dismissProgress()
                view()?.apiError(it)
            }
        })
    }

    /**
     * Each call starts a new main-thread coroutine in a fresh scope, so the block runs after the
     * current code returns and is not tied to detach. The view()?. calls inside skip the work when
     * no view is attached.
     */
    private fun main(block: () -> Unit) {
        CoroutineScope(Dispatchers.Main).launch { block() }
    }
}
