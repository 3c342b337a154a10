/*
 * Sends the entered OTP to the presenter, verifying an account deletion when deleteAccount is true
 * and an email/mobile change otherwise.
 */
package com.melvebex.vlive.android.ui.setting

import com.api.model.LookUpType
import com.melvebex.vlive.android.ui.setting.mvp.SettingContract

class OtpDialogVerify(
    private val deleteAccount: Boolean?,
    private val presenter: SettingContract.Presenter,
    private val otp: String,
    private val lookUpType: LookUpType?,
    private val emailMobile: String?
) {
    suspend fun execute() {
        if (deleteAccount == true) {
            presenter.verifyOtpDeleteAccount(otp)
        } else {
            // A null deleteAccount also lands here, and a null lookUpType or emailMobile throws
            // NullPointerException.
            presenter.verifyOtp(lookUpType!!, emailMobile!!, otp)
        }
    }
}
