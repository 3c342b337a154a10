/*
 * Implements the forgot-password repository, using the application context for resources and
 * SubscriberApiHandler for the network. Both network calls pass the presenter's callbacks through
 * unchanged. validate runs on the caller's thread and reports failure only by throwing.
 */
package com.melvebex.vlive.android.ui.login.reset.mvp

import android.content.Context
import com.api.model.LookUpType
import com.api.model.Success
import com.api.request.handler.SubscriberApiHandler
import com.melvebex.api.ApiError
import com.melvebex.arc.core.inject.scope.AppContext
import com.melvebex.arc.core.mvp.RepositoryImpl
import com.melvebex.vlive.android.R
import com.melvebex.vlive.android.base.exception.PasswordException
import javax.inject.Inject

class ForgotRepository @Inject constructor(
    @AppContext private val context: Context,
    private val subscriberApiHandler: SubscriberApiHandler
) : RepositoryImpl<ForgotContract.Presenter>(), ForgotContract.Repository {

    override fun cancel() {}

    override fun validate(password: String) {
        // Emptiness is checked first, so an empty password gets error_invalid_password rather than
        // the length message.
        if (password.isEmpty()) throw PasswordException(R.string.error_invalid_password)
        // Length counts UTF-16 characters. With a minimum of 8, a 7-character password throws with
        // error_password_length and an 8-character one passes.
        if (password.length < context.resources.getInteger(R.integer.password_min_length))
            throw PasswordException(R.string.error_password_length)
    }

    override fun errorMessage(messageRes: Int): String = context.getString(messageRes)

    override suspend fun forgotPassword(lookUpType: LookUpType, userData: String, success: suspend (Success) -> Unit,
                                        error: suspend (ApiError) -> Unit) =
        subscriberApiHandler.forgotPassword(lookUpType, userData, success, error)

    override suspend fun confirmForgotPassword(lookUpType: LookUpType, userData: String, otp: String, password: String,
                                               success: suspend (Success) -> Unit, error: suspend (ApiError) -> Unit) =
        subscriberApiHandler.confirmForgotPassword(lookUpType, userData, otp, password, success, error)
}
