/*
 * When the resend flag is set, repeats either the account-deletion request or the email/mobile
 * update through the presenter, passing true as the last argument.
 */
package com.melvebex.vlive.android.ui.setting

import com.api.model.LookUpType
import com.melvebex.vlive.android.ui.setting.mvp.SettingContract

class OtpDialogResend(
    private val resendFlag: Boolean,
    private val deleteAccount: Boolean?,
    private val presenter: SettingContract.Presenter,
    private val lookUpType: LookUpType?,
    private val emailMobile: String?
) {
    suspend fun execute() {
        if (resendFlag) {
            if (deleteAccount == true)
                presenter.deleteAccount(true)
            else
                presenter.updateEmailMobile(lookUpType!!, emailMobile!!, true)
        }
    }
}
