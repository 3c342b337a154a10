/*
 * Builds the change-password form for the subscriber API and reads the minimum password length
 * from the app's resources.
 */
package com.melvebex.vlive.android.ui.setting.changepassword.mvp

import android.content.Context
import com.api.db.AppDatabase
import com.api.model.Success
import com.api.request.handler.SubscriberApiHandler
import com.melvebex.api.ApiError
import com.melvebex.arc.core.inject.scope.AppContext
import com.melvebex.arc.core.mvp.RepositoryImpl
import com.melvebex.vlive.android.R
import javax.inject.Inject

class ChangePasswordRepository @Inject constructor(
    @AppContext private val context: Context,
    private val subscriberApiHandler: SubscriberApiHandler,
    private val appDatabase: AppDatabase
) : RepositoryImpl<ChangePasswordContract.Presenter>(), ChangePasswordContract.Repository {

    /**
     * Read from resources on each call, so the presenter always checks against the current integer
     * resource.
     */
    override fun passwordMinLength(): Int = context.resources.getInteger(R.integer.password_min_length)

    /** A set password (no old one) sends only the new password. */
    override fun changePassword(
        oldPassword: String?,
        newPassword: String,
        success: (Success) -> Unit,
        error: (ApiError) -> Unit
    ) {
        val map = HashMap<String, String>()
        // The key is left out, not sent empty, when there is no old password.
        oldPassword?.let { map["oldpassword"] = it }
        map["newpassword"] = newPassword
        // The map keys are the field names sent to the server, and the callbacks pass through
        // unchanged.
        subscriberApiHandler.changePassword(map, success, error)
    }

    override fun cancel() {
    }
}
