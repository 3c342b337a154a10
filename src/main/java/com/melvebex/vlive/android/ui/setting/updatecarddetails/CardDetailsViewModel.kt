package com.melvebex.vlive.android.ui.setting.updatecarddetails

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.api.model.Captcha
import com.api.model.payment.CardDetails
import com.api.model.payment.PaymentStatus

/**
 * State shared by the update-card screen and its three pages (captcha, card form, status).
 */
class CardDetailsViewModel : ViewModel() {

    private val verifyCaptcha = MutableLiveData<String?>()
    private val tokenData = MutableLiveData<String>()
    private val callCaptcha = MutableLiveData<Boolean>()
    private val cardVerified = MutableLiveData<String>()
    private val retryStatus = MutableLiveData<Boolean?>()
    private val showSuccessFailure = MutableLiveData<String>()
    private val captchaData = MutableLiveData<Captcha>()
    private val mutableCardData = MutableLiveData<CardDetails>()
    private val mutableKey = MutableLiveData<String>()
    private val mutablePgEnvironment = MutableLiveData<Boolean>()
    private val mutablePaymentStatus = MutableLiveData<PaymentStatus>()

    /** The stored card released by the captcha. */
    val cardData: LiveData<CardDetails> get() = mutableCardData

    /** The card gateway's public key. */
    val key: LiveData<String> get() = mutableKey

    /** True: the card gateway's sandbox. */
    val pgEnvironment: LiveData<Boolean> get() = mutablePgEnvironment

    val paymentStatus: LiveData<PaymentStatus> get() = mutablePaymentStatus

    /** The captcha answer typed on the captcha page. */
    fun getVerifyCaptcha(): LiveData<String?> = verifyCaptcha

    fun setVerifyCaptcha(text: String?) = verifyCaptcha.postValue(text)

    /** The card token from the card form. */
    fun getTokenData(): LiveData<String> = tokenData

    fun setTokenData(token: String) = tokenData.postValue(token)

    /** True asks for a new captcha. */
    fun getCallCaptcha(): LiveData<Boolean> = callCaptcha

    fun setCallCaptcha(call: Boolean) = callCaptcha.postValue(call)

    /** "success" or "failure" of the card check (3-D Secure). */
    fun getCardVerified(): LiveData<String> = cardVerified

    fun setCardVerifySuccess(result: String) = cardVerified.postValue(result)

    /** True asks the status again. */
    fun getRetryStatus(): LiveData<Boolean?> = retryStatus

    fun setRetryStatus(retry: Boolean?) = retryStatus.postValue(retry)

    /** "success", "PENDING" or "failure", shown on the status page. */
    fun getShowSuccessFailure(): LiveData<String> = showSuccessFailure

    fun setShowSuccessFailure(result: String) = showSuccessFailure.postValue(result)

    fun getCaptchaData(): LiveData<Captcha> = captchaData

    fun setCaptchaData(captcha: Captcha) = captchaData.postValue(captcha)

    fun setCardData(cardDetails: CardDetails, key: String) {
        mutableCardData.postValue(cardDetails)
        mutableKey.postValue(key)
    }

    fun setPgEnvironment(sandbox: Boolean) = mutablePgEnvironment.postValue(sandbox)

    fun setPaymentStatus(paymentStatus: PaymentStatus) = mutablePaymentStatus.postValue(paymentStatus)
}
