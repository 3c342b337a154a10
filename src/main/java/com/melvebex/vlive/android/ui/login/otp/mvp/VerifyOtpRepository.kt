/*
 * Forwards a resend unchanged to SubscriberApiHandler.resendApi along with the presenter's
 * callbacks, so the handler alone decides which one runs. Nothing here keeps state, and cancel has
 * an empty body.
 */
package com.melvebex.vlive.android.ui.login.otp.mvp

import com.api.model.LookUpType
import com.api.model.Success
import com.api.request.handler.SubscriberApiHandler
import com.melvebex.api.ApiError
import com.melvebex.arc.core.mvp.RepositoryImpl
import javax.inject.Inject

class VerifyOtpRepository @Inject constructor(private val subscriberApiHandler: SubscriberApiHandler) :
    RepositoryImpl<VerifyOtpContract.Presenter>(), VerifyOtpContract.Repository {

    override fun cancel() {}

    override suspend fun resend(lookUpType: LookUpType, userData: String, success: suspend (Success) -> Unit,
                                error: suspend (ApiError) -> Unit) =
        subscriberApiHandler.resendApi(lookUpType, userData, success, error)
}
