/*
 * Callback that, when given true, opens a dialog to verify the subscriber's email, or else the
 * mobile number once country data has been fetched. The value entered in the dialog goes to the
 * presenter's updateEmailMobile, and a null result shows an error toast instead. Nothing happens
 * when the flag is false or when both email and number are null.
 */
package com.melvebex.vlive.android.ui.setting

import androidx.lifecycle.lifecycleScope
import com.api.model.LookUpType
import com.melvebex.core.extensions.isNotNull
import com.melvebex.core.extensions.toast
import com.melvebex.vlive.android.R
import com.melvebex.vlive.android.ui.profile.chooseprofile.VerifyEmailNumberDialog
import kotlinx.coroutines.launch

/**
 * Email takes priority over number, and only their nullness is checked: their text is never read.
 */
class QualityDialogCallback(
    private val email: String?,
    private val fragment: MobileSettingFragment,
    private val number: String?
) : (Boolean) -> Unit {
    override fun invoke(update: Boolean) {
        if (update) {
            if (email.isNotNull()) {
                // The dialog is prefilled from the current subscriber's email, or blank if there
                // is none, not from the constructor's email.
                val emailDialog = VerifyEmailNumberDialog.newInstance(
                    { newEmail ->
                        if (newEmail.isNotNull()) {
                            fragment.presenter().updateEmailMobile(
                                LookUpType.EMAIL,
                                newEmail,
                                false
                            )
                        } else fragment.requireActivity()
                            .toast(fragment.getString(R.string.error_invalid_email))
                    },
                    LookUpType.EMAIL,
                    fragment.presenter().getSubscriber()?.email.orEmpty(),
                    null,
                    prefManager = fragment.prefManager,
                    subscriber = fragment.presenter().getSubscriber()
                )
                // Any IllegalStateException raised while adding the dialog is caught and ignored,
                // so the dialog is then not shown.
                try {
                    // If the fragment has no activity, ft is null and the dialog is skipped
                    // without notice.
                    val ft = fragment.activity?.supportFragmentManager?.beginTransaction()
                    ft?.apply {
                        add(emailDialog, null)
                        commitAllowingStateLoss()
                    }
                } catch (e: IllegalStateException) {

                }
            } else if (number.isNotNull()) {
                // The coroutine runs in the view lifecycle scope, so it is cancelled when the
                // fragment's view is destroyed.
                fragment.viewLifecycleOwner.lifecycleScope.launch {
                    // The mobile dialog is built only inside fetchCountry's callback, which passes
                    // the data it receives to the dialog.
                    fragment.presenter().fetchCountry({ data ->

                        val mobileDialog = VerifyEmailNumberDialog.newInstance(
                            { newNumber ->
                                if (newNumber.isNotNull()) {
                                    fragment.presenter().updateEmailMobile(
                                        LookUpType.MOBILE,
                                        newNumber,
                                        false
                                    )
                                } else fragment.requireActivity()
                                    .toast(fragment.getString(R.string.error_invalid_mobile))
                            },
                            LookUpType.MOBILE,
                            null,
                            fragment.presenter().getSubscriber()?.mobileNo.orEmpty(),
                            data,
                            fragment.prefManager,
                            fragment.presenter().getSubscriber()
                        )
                        // The same guarded add as in the email path; a failure leaves the dialog
                        // unshown.
                        try {
                            val ft = fragment.activity?.supportFragmentManager?.beginTransaction()
                            ft?.apply {
                                add(mobileDialog, null)
                                commitAllowingStateLoss()
                            }
                        } catch (e: IllegalStateException) {

                        }
                    })
                }
            }
        }
    }

}
