/*
 * Runs the card form of the checkout gateway. onCreate reads the credential, reference id and
 * public key from the intent, attaches the presenter and configures the form. A generated card
 * token is written into the credential as its charge id and sent with the reference id to the
 * presenter, which asks for the payment's status. That answer either starts 3-D Secure or ends the
 * screen charged. Progress shows while the form submits and while the status request runs.
 */
package com.melvebex.vlive.android.ui.payment.gateway.checkout

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.android.volley.VolleyError
import com.api.model.payment.PaymentStatus
import com.api.model.payment.credentials.CheckoutCredential
import com.checkout.android_sdk.PaymentForm
import com.checkout.android_sdk.Response.CardTokenisationFail
import com.checkout.android_sdk.Response.CardTokenisationResponse
import com.checkout.android_sdk.Utils.Environment
import com.melvebex.api.ApiError
import com.melvebex.core.extensions.toast
import com.melvebex.vlive.android.base.module.VLiveActivity
import com.melvebex.vlive.android.databinding.ActivityGWCheckoutBinding
import com.melvebex.vlive.android.ui.payment.gateway.GWProvider
import com.melvebex.vlive.android.ui.payment.gateway.checkout.mvp.CheckoutContract
import com.melvebex.vlive.android.util.hide
import com.melvebex.vlive.android.util.show
import kotlinx.coroutines.launch

/**
 * Card checkout: the card form tokenises the card, the token goes to the server as the payment's
 * charge id, and a card that needs it passes 3-D Secure. Finishes with RESULT_OK and the
 * credential once the card is charged; leaving the form finishes with RESULT_CANCELED.
 */
class GWCheckout : VLiveActivity<CheckoutContract.Presenter>(), CheckoutContract.View {

    private lateinit var binding: ActivityGWCheckoutBinding
    private var credential: CheckoutCredential? = null
    private var referenceId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGWCheckoutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Both may be null if the caller left them out; onTokenGenerated then stops without asking
        // for a status.
        credential = intent.getParcelableExtra(KEY_CREDENTIAL)
        referenceId = intent.getStringExtra(KEY_REFERENCE_ID)
        binding.myToolbar.setNavigationOnClickListener { onBackPressed() }
        presenter().attach(this)
        // Only a sandbox flag of exactly true selects the sandbox; false, or a config with no
        // flag, selects live.
        binding.mPaymentForm.setFormListener(formListener)
            .set3DSListener(threeDSListener)
            .includeBilling(false)
            .setEnvironment(if (presenter().getPgEnvironment() == true) Environment.SANDBOX else Environment.LIVE)
            .setKey(intent.getStringExtra(KEY_PUBLIC_KEY) ?: "")
    }

    private val formListener = object : PaymentForm.PaymentFormCallback {
        override fun onFormSubmit() {
            showProgress()
        }

        override fun onTokenGenerated(response: CardTokenisationResponse) {
            dismissProgress()
            binding.mPaymentForm.clearForm()
            // Without a credential or a reference id the token is dropped. The form is cleared and
            // progress hidden first in every case.
            val data = credential ?: return
            val ref = referenceId ?: return
            // The card token becomes the charge id for the server, and the provider name CHECKOUT
            // is sent with it.
            data.setChargeid(response.token)
            data.setGwprovider(GWProvider.CHECKOUT.name)
            // The coroutine belongs to the activity's lifecycleScope, so it is cancelled when the
            // activity is destroyed.
            lifecycleScope.launch { presenter().getPaymentStatus(ref, data) }
        }

        override fun onError(response: CardTokenisationFail) {
            // Tokenising failures and network errors only reset the form, so the card can be
            // entered again; no message is shown.
            dismissProgress()
            binding.mPaymentForm.clearForm()
        }

        override fun onNetworkError(error: VolleyError) {
            dismissProgress()
            binding.mPaymentForm.clearForm()
        }

        /** Leaving the card form ends the checkout unpaid. */
        override fun onBackPressed() {
            dismissProgress()
            finish()
        }
    }

    private val threeDSListener = object : PaymentForm.On3DSFinished {
        override fun onSuccess(token: String?) {
            // The token passed to onSuccess is not used here, because the credential already holds
            // the charge id from onTokenGenerated.
            dismissProgress()
            finishCharged()
        }

        override fun onError(errorMessage: String?) {
            dismissProgress()
            errorMessage?.let { toast(it) }
            // Finishing without setResult gives the caller RESULT_CANCELED.
            finish()
        }
    }

    /** A card that needs 3-D Secure opens its page; any other is charged already. */
    override fun onPaymentStatusReceive(paymentStatus: PaymentStatus) {
        if (paymentStatus.redirect_url != null) {
            binding.mPaymentForm.set3DSListener(threeDSListener)
            binding.mPaymentForm.handle3DS(paymentStatus.redirect_url, paymentStatus.success_url, paymentStatus.failure_url)
        } else {
            finishCharged()
        }
    }

    private fun finishCharged() {
        // The credential returned carries the charge id and provider set in onTokenGenerated.
        setResult(Activity.RESULT_OK, Intent().putExtra(KEY_CREDENTIAL, credential))
        finish()
    }

    override fun onError(error: ApiError) {
        // An API error only shows a toast and leaves the screen open.
        toast(error.reason)
    }

    override fun showProgress() {
        binding.progressBar.show()
    }

    override fun dismissProgress() {
        binding.progressBar.hide()
    }

    companion object {
        /**
         * Callers match this request code in onActivityResult to receive the credential or the
         * cancellation.
         */
        const val REQUEST_CODE = 121
        const val KEY_CREDENTIAL = "checkout_payment_credentials"
        const val KEY_REFERENCE_ID = "referenceid"
        const val KEY_PUBLIC_KEY = "key"

        /** Opens the card form for the payment referenceId, with the card gateway's public key. */
        fun open(activity: AppCompatActivity, credential: CheckoutCredential, referenceId: String?, key: String?) {
            activity.startActivityForResult(
                Intent(activity, GWCheckout::class.java)
                    .putExtra(KEY_CREDENTIAL, credential)
                    .putExtra(KEY_REFERENCE_ID, referenceId)
                    .putExtra(KEY_PUBLIC_KEY, key),
                REQUEST_CODE
            )
        }
    }
}
