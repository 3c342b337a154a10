/*
 * Hosts a web checkout for one of five payment gateway credential types and reports the outcome to
 * the activity that launched it. The companion's open puts the first non-null credential into an
 * Intent under that credential's own key and starts this activity for a result with REQUEST_CODE.
 * init reads all five extras back. If none is present it finishes with RESULT_CANCELED; otherwise
 * it loads that credential's URL into a JavaScript-enabled WebView. WebClient watches finished
 * page loads and, once a URL contains the callback host, returns RESULT_OK with the same
 * credential plus the code and error query parameters. Back presses walk the WebView history
 * first, and only then ask the user to confirm cancelling.
 */
package com.melvebex.vlive.android.ui.payment.gateway.stc

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.webkit.CookieManager
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import com.api.model.payment.credentials.DuUaeCredentials
import com.api.model.payment.credentials.PayPalSubCredential
import com.api.model.payment.credentials.StcBahrainCredential
import com.api.model.payment.credentials.ZainJordanCredentials
import com.api.model.payment.credentials.ZainKuwaitCredentials
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.melvebex.core.extensions.isNotNull
import com.melvebex.vlive.android.R
import com.melvebex.vlive.android.databinding.ActivityStcBahrainBinding
import com.melvebex.vlive.android.databinding.DialogDeleteBinding
import com.melvebex.vlive.android.util.applyBlurDialogBackground
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class StcBahrainActivity : AppCompatActivity() {

    private lateinit var binding: ActivityStcBahrainBinding
    /**
     * These credential fields are filled from the launch Intent in init. Every when in this class
     * checks them in the same order: STC Bahrain, PayPal, Zain Kuwait, Zain Jordan, du UAE. If
     * more than one arrives, the first in that order picks both the URL loaded and the key used in
     * the result.
     */
    private var stcBahrainCredential: StcBahrainCredential? = null
    private var payPalSubCredential: PayPalSubCredential? = null
    private var zainKuwaitCredentials: ZainKuwaitCredentials? = null
    private var zainJordanCredentials: ZainJordanCredentials? = null
    private var duUaeCredentials: DuUaeCredentials? = null
    private var dialog: Dialog? = null

    companion object {
        /**
         * All five gateways share this request code, so the caller tells them apart by which
         * credential key is present in the result data, not by the code.
         */
        const val REQUEST_CODE = 120
        const val STCBAHRAIN_KEY_CREDENTIALS = "stcbahrain_payment_credentials"
        /**
         * KEY_CODE and KEY_ERROR are used twice: as the query parameter names read from the
         * callback URL, and as the extra keys in the result Intent.
         */
        const val KEY_CODE = "code"
        const val KEY_ERROR = "error"
        const val PAYPALSUB_KEY_CREDENTIALS = "paypalsub_payment_credentials"
        const val ZAIN_KWT_KEY_CREDENTIALS = "zainkuwait_payment_credentials"
        const val ZAIN_JOD_KEY_CREDENTIALS = "zain_jod_payment_credentials"
        const val DU_UAE_KEY_CREDENTIALS = "du_uae_payment_credentials"

        fun open(
            activity: AppCompatActivity,
            stcBahrainCredential: StcBahrainCredential? = null,
            payPalSubCredential: PayPalSubCredential? = null,
            zainKuwaitCredentials: ZainKuwaitCredentials? = null,
            zainJordanCredentials: ZainJordanCredentials? = null,
            duUaeCredentials: DuUaeCredentials? = null
        ) {
            // If every argument is null, no branch matches, nothing is started and the caller
            // never receives a result.
            when {
                isNotNull(stcBahrainCredential) -> {
                    activity.startActivityForResult(
                        Intent(activity, StcBahrainActivity::class.java)
                            .putExtra(STCBAHRAIN_KEY_CREDENTIALS, stcBahrainCredential),
                        REQUEST_CODE
                    )
                }
                isNotNull(payPalSubCredential) -> {
                    activity.startActivityForResult(
                        Intent(activity, StcBahrainActivity::class.java)
                            .putExtra(PAYPALSUB_KEY_CREDENTIALS, payPalSubCredential),
                        REQUEST_CODE
                    )
                }
                isNotNull(zainKuwaitCredentials) -> {
                    activity.startActivityForResult(
                        Intent(activity, StcBahrainActivity::class.java)
                            .putExtra(ZAIN_KWT_KEY_CREDENTIALS, zainKuwaitCredentials),
                        REQUEST_CODE
                    )
                }
                isNotNull(zainJordanCredentials) -> {
                    activity.startActivityForResult(
                        Intent(activity, StcBahrainActivity::class.java)
                            .putExtra(ZAIN_JOD_KEY_CREDENTIALS, zainJordanCredentials),
                        REQUEST_CODE
                    )
                }
                isNotNull(duUaeCredentials) -> {
                    activity.startActivityForResult(
                        Intent(activity, StcBahrainActivity::class.java)
                            .putExtra(DU_UAE_KEY_CREDENTIALS, duUaeCredentials),
                        REQUEST_CODE
                    )
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before init runs, because init and onBackPressed both go through
        // binding.webView.
        binding = ActivityStcBahrainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        init()
    }

    override fun onBackPressed() {
        // For example, after two redirects inside the checkout, the first two back presses step
        // back through those pages and the third opens the confirmation sheet.
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
        } else showAlertDialog()
    }

    private fun showAlertDialog(){
        // The sheet is not cancelable, so only its three buttons close it. Only the confirm button
        // ends the activity, with RESULT_CANCELED; the cancel and close buttons just dismiss the
        // sheet and leave the WebView as it was.
        val dr=BottomSheetDialog(this,R.style.AppTheme_DialogTheme)
        val inflate=DialogDeleteBinding.inflate(layoutInflater)
        inflate.labelProfileDeleteLabel.text = getString(R.string.cancel_payment)
        inflate.buttonConfirmDelete.setOnClickListener {
            dr.dismiss()
            setResult(RESULT_CANCELED)
            finish()
        }
        inflate.buttonDeleteCancel.setOnClickListener {
            dr.dismiss()
        }
        inflate.imageButtonClose.setOnClickListener {
            dr.dismiss()
        }
        dr.setContentView(inflate.root)
        dr.setCancelable(false)
        dr.show()
        // The blur helper runs in a coroutine launched after show(), so the sheet is already being
        // shown when the helper is called.
        CoroutineScope(Dispatchers.IO).launch {
            applyBlurDialogBackground(dr, this@StcBahrainActivity)
        }

    }

    private fun init() {
        // getParcelableExtra returns null for a key that is absent, so at most the one key written
        // by open yields a value when launched through open.
        stcBahrainCredential = intent?.getParcelableExtra(STCBAHRAIN_KEY_CREDENTIALS)
        payPalSubCredential = intent?.getParcelableExtra(PAYPALSUB_KEY_CREDENTIALS)
        zainKuwaitCredentials = intent?.getParcelableExtra(ZAIN_KWT_KEY_CREDENTIALS)
        zainJordanCredentials = intent?.getParcelableExtra(ZAIN_JOD_KEY_CREDENTIALS)
        duUaeCredentials = intent?.getParcelableExtra(DU_UAE_KEY_CREDENTIALS)
        // Any single non-null credential is enough to continue; with none there is no URL to load,
        // so the activity ends at once.
        if (stcBahrainCredential == null && payPalSubCredential == null
            && zainKuwaitCredentials == null && duUaeCredentials == null
            && zainJordanCredentials == null
        ) {
            setResult(RESULT_CANCELED)
            finish()
        } else binding.webView.apply {
            // JavaScript is enabled and the client is installed before the first load, so even the
            // first page completion reaches WebClient.onPageFinished.
            settings.javaScriptEnabled = true
            webViewClient = WebClient()
            loadWebviewWithUrl(this@apply)
        }
    }

    /**
     * If the selected credential's URL field is null, nothing is loaded and the activity stays
     * open until the user backs out through the confirmation sheet.
     */
    private fun loadWebviewWithUrl(webView: WebView) {
        when {
            isNotNull(stcBahrainCredential) -> {
                stcBahrainCredential?.paymentUrl?.let {
                    webView.loadUrl(it)
                }
            }
            isNotNull(payPalSubCredential) -> {
                payPalSubCredential?.approveUrl?.let {
                    webView.loadUrl(it)
                }
            }
            isNotNull(zainKuwaitCredentials) -> {
                zainKuwaitCredentials?.checkoutUrl?.let {
                    webView.loadUrl(it)
                }
            }
            isNotNull(zainJordanCredentials) -> {
                zainJordanCredentials?.checkoutUrl?.let {
                    webView.loadUrl(it)
                }
            }
            isNotNull(duUaeCredentials) -> {
                duUaeCredentials?.paymenturl?.let {
                    webView.loadUrl(it)
                }
            }
        }
    }

    private inner class WebClient : WebViewClient() {
        /**
         * This is called for each completed page load, including pages reached by redirect.
         * contains matches the host text anywhere in the URL string, not only in the host part.
         */
        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            url?.let {
                // Reaching the callback host ends the flow; hand its code/error back to the caller
                if (it.contains("vcharge.example")) {
                    val uri = Uri.parse(url)
                    // For a callback URL ending in ?code=abc, code is "abc" and error is null.
                    // Both values are put into the result whether or not they are null.
                    val code = uri.getQueryParameter(KEY_CODE)
                    val error = uri.getQueryParameter(KEY_ERROR)
                    // Checking in the same order as open and loadWebviewWithUrl means the result
                    // carries the same credential, under the same key, that was used to load the
                    // page.
                    when {
                        isNotNull(stcBahrainCredential) -> {
                            // The result is RESULT_OK even when the URL carries an error
                            // parameter, so the caller has to read KEY_ERROR to tell success from
                            // failure.
                            setResult(
                                RESULT_OK,
                                Intent().putExtra(
                                    STCBAHRAIN_KEY_CREDENTIALS,
                                    stcBahrainCredential
                                ).putExtra(KEY_CODE, code)
                                    .putExtra(KEY_ERROR, error)
                            )
                        }
                        isNotNull(payPalSubCredential) -> {
                            setResult(
                                RESULT_OK,
                                Intent().putExtra(
                                    PAYPALSUB_KEY_CREDENTIALS,
                                    payPalSubCredential
                                ).putExtra(KEY_CODE, code)
                                    .putExtra(KEY_ERROR, error)
                            )
                        }
                        isNotNull(zainKuwaitCredentials) -> {
                            setResult(
                                RESULT_OK,
                                Intent().putExtra(
                                    ZAIN_KWT_KEY_CREDENTIALS,
                                    zainKuwaitCredentials
                                ).putExtra(KEY_CODE, code)
                                    .putExtra(KEY_ERROR, error)
                            )
                        }
                        isNotNull(zainJordanCredentials) -> {
                            setResult(
                                RESULT_OK,
                                Intent().putExtra(
                                    ZAIN_JOD_KEY_CREDENTIALS,
                                    zainJordanCredentials
                                ).putExtra(KEY_CODE, code)
                                    .putExtra(KEY_ERROR, error)
                            )
                        }
                        isNotNull(duUaeCredentials) -> {
                            setResult(
                                RESULT_OK,
                                Intent().putExtra(
                                    DU_UAE_KEY_CREDENTIALS,
                                    duUaeCredentials
                                ).putExtra(KEY_CODE, code)
                                    .putExtra(KEY_ERROR, error)
                            )
                        }
                    }
                    // finish runs after whichever branch set the result, so the caller receives
                    // that result as soon as the callback page has loaded.
                    finish()
                }
            }
        }
    }

    /**
     * Removes every cookie held by the process-wide WebView CookieManager; a null callback means
     * no completion notice is requested. flush then writes the cookie store's current state to
     * persistent storage.
     */
    fun clearCookies(context: Context?) {
        CookieManager.getInstance().removeAllCookies(null)
        CookieManager.getInstance().flush()
    }
}
