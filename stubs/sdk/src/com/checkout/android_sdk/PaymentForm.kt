// Stand-in for the Checkout.com Frames SDK: the card payment form view. It has no card fields and
// never tokenises a card, so no card check starts; 3-D Secure pages are not opened.
package com.checkout.android_sdk

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.android.volley.VolleyError
import com.checkout.android_sdk.Response.CardTokenisationFail
import com.checkout.android_sdk.Response.CardTokenisationResponse
import com.checkout.android_sdk.Utils.Environment

class PaymentForm @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private var formListener: PaymentFormCallback? = null
    private var threeDSListener: On3DSFinished? = null

    fun setPayButtonText(text: String?): PaymentForm = this
    fun setFormListener(listener: PaymentFormCallback): PaymentForm = apply { formListener = listener }
    fun set3DSListener(listener: On3DSFinished): PaymentForm = apply { threeDSListener = listener }
    fun includeBilling(include: Boolean): PaymentForm = this
    fun setEnvironment(environment: Environment): PaymentForm = this
    fun setKey(key: String): PaymentForm = this
    fun clearForm() {}
    fun handle3DS(redirectUrl: String?, successUrl: String?, failureUrl: String?) {}

    interface PaymentFormCallback {
        fun onFormSubmit()
        fun onTokenGenerated(response: CardTokenisationResponse)
        fun onError(response: CardTokenisationFail)
        fun onNetworkError(error: VolleyError)
        fun onBackPressed()
    }

    interface On3DSFinished {
        fun onSuccess(token: String?)
        fun onError(errorMessage: String?)
    }
}
