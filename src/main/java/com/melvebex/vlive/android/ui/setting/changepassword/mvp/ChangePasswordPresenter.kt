/*
 * Checks password input before any request is sent and reports the request's result to the view.
 * Input failures are thrown to the caller as PasswordException or ConfirmPasswordException, each
 * carrying a string resource id, so the view must catch them around these calls. Only API results
 * come back through onSuccess or onError. Setting a first password also marks the stored
 * subscriber as having one.
 */
package com.melvebex.vlive.android.ui.setting.changepassword.mvp

import com.api.db.AppDatabase
import com.api.model.LoginType
import com.melvebex.arc.core.mvp.PresenterImpl
import com.melvebex.vlive.android.R
import com.melvebex.vlive.android.base.exception.ConfirmPasswordException
import com.melvebex.vlive.android.base.exception.PasswordException
import javax.inject.Inject

class ChangePasswordPresenter @Inject constructor(
    private val repository: ChangePasswordContract.Repository,
    private val appDatabase: AppDatabase
) : PresenterImpl<ChangePasswordContract.View>(), ChangePasswordContract.Presenter {

    override fun attach(view: ChangePasswordContract.View) {
        super.attach(view)
        view()?.init()
    }

    override fun setPassword(newPassword: String, confirmPassword: String, loginType: LoginType?) {
        view()?.showProgress()
        // checkPassword is shared by both flows; the lambda decides which exception type, and so
        // which input, the message belongs to.
        checkPassword(newPassword) { PasswordException(it) }
        if (newPassword != confirmPassword) throw ConfirmPasswordException(R.string.error_password_mismatch)
        // A null old password tells the repository to send only the new one.
        repository.changePassword(null, newPassword, {
            // The account has a password from now on.
            appDatabase.getSubscriber()?.let { subscriber ->
                subscriber.setpassword = "YES"
                appDatabase.updateSubscriber(subscriber)
            }
            done()
        }, ::failed)
    }

    override fun changePassword(currentPassword: String, newPassword: String, oldPasswordCheck: Boolean?) {
        view()?.showProgress()
        if (currentPassword.isEmpty()) throw PasswordException(R.string.error_invalid_password)
        // Unlike in setPassword, errors about the new password are thrown here as
        // ConfirmPasswordException.
        checkPassword(newPassword) { ConfirmPasswordException(it) }
        repository.changePassword(currentPassword, newPassword, { done() }, ::failed)
    }

    /**
     * Emptiness is checked first, so an empty password gets error_invalid_password rather than the
     * length message. With a minimum of, say, 8, 'abc123' fails with error_password_length.
     */
    private fun checkPassword(password: String, exception: (Int) -> Exception) {
        if (password.isEmpty()) throw exception(R.string.error_invalid_password)
        if (password.length < repository.passwordMinLength()) throw exception(R.string.error_password_length)
    }

    private fun done() {
        view()?.let {
            it.dismissProgress()
            it.onSuccess()
        }
    }

    private fun failed(error: com.melvebex.api.ApiError) {
        view()?.let {
            it.dismissProgress()
            it.onError(error)
        }
    }

    override fun detach() {
        super.detach()
        repository.cancel()
    }
}
