/*
 * Shows a card form that lets the user replace a saved card, working through a
 * CardDetailsViewModel shared with the parent fragment. The view model supplies the masked last
 * four digits, expiry, key and sandbox/live flag, and the fragment copies them into the form. When
 * the form turns the entered card into a token, the token goes back to the view model. If the view
 * model then publishes a status with a redirect URL, the form runs 3DS, and every form or 3DS
 * outcome reports "success" or "failure" through setCardVerifySuccess. A progress dialog opens on
 * submit, and each later callback closes it.
 */
package com.melvebex.vlive.android.ui.setting.updatecarddetails

import android.app.Activity
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.android.volley.VolleyError
import com.api.currentYear
import com.api.db.PrefManager
import com.checkout.android_sdk.Input.MonthInput
import com.checkout.android_sdk.Input.YearInput
import com.checkout.android_sdk.PaymentForm
import com.checkout.android_sdk.Response.CardTokenisationFail
import com.checkout.android_sdk.Response.CardTokenisationResponse
import com.checkout.android_sdk.Utils.Environment
import com.melvebex.core.extensions.isNotNull
import com.melvebex.core.extensions.isNull
import com.melvebex.vlive.android.R
import com.melvebex.vlive.android.databinding.FragmentUpdatecardBinding
import com.melvebex.vlive.android.ui.load.LoadDialog
import com.melvebex.vlive.android.ui.load.dismissProgress
import com.melvebex.vlive.android.ui.load.showProgress
import com.melvebex.vlive.android.util.LocaleHelper
import com.melvebex.vlive.android.util.hide
import com.melvebex.vlive.android.util.observeOnce
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

class UpdateCardFragment : Fragment() {

    lateinit var fragmentUpdatecardBinding: FragmentUpdatecardBinding
    /**
     * Holds the latest tokenisation result; it is written in onTokenGenerated and only passed on
     * to setTokenData.
     */
    private var token: String? = null
    private var referenceId: String? = null
    private var toolbar: Toolbar? = null
    private var viewModelInstance: CardDetailsViewModel? = null

    /**
     * Set only through newInstance; it stays null for an instance built another way, so the masked
     * number keeps its default gravity.
     */
    private var appLanguage:String? = null

    @Inject
    lateinit var prefManager: PrefManager

    private val coroutineScope by lazy {
        CoroutineScope(Dispatchers.Main)
    }

    /**
     * Lazy because requireContext needs the fragment to be attached, so the dialog is created on
     * the first showProgress call.
     */
    private val loadDialog by lazy {
        LoadDialog(requireContext())
    }

    companion object{
        /**
         * The language code goes into a plain field here, not into the arguments bundle.
         */
        fun newInstance(appLanguage: String): UpdateCardFragment{
            val fragment = UpdateCardFragment()
            fragment.init(appLanguage)
            return fragment
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        setHasOptionsMenu(true)
        fragmentUpdatecardBinding = FragmentUpdatecardBinding.inflate(inflater, container, false)
        return fragmentUpdatecardBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to the host UpdateCardDataFragment, so the card data, key and status are shared
        // with it and its other tabs, and a new visit starts without the last one's status.
        viewModelInstance = ViewModelProvider(requireParentFragment()).get(CardDetailsViewModel::class.java)
        // Hides the host activity's toolbar while this form is shown, though its back handler is
        // still set.
        toolbar = activity?.findViewById(R.id.my_toolbar)
        toolbar?.visibility = View.GONE
        toolbar?.setNavigationOnClickListener {
            activity?.onBackPressed()
        }

        // Runs before the pay button label is read below, so getString resolves against the
        // switched locale.
        LocaleHelper.switchLocale(requireContext())

        val mPaymentForm = fragmentUpdatecardBinding.mPaymentForm
        val txtExistingCard = fragmentUpdatecardBinding.txtExistingCard
        // Billing fields are left out, and both listeners are attached before any key or
        // environment is set.
        mPaymentForm.setPayButtonText(context?.getString(R.string.update))
            .setFormListener(mFormListener)
            .set3DSListener(m3DSecureListener)
            .includeBilling(false)

        viewModelInstance?.cardData?.observeOnce(viewLifecycleOwner, Observer {
            if(it.isNotNull() && mPaymentForm.isNotNull()) {
                try {
                    // Only "ara" changes the layout, aligning the masked number to the end; the
                    // text is the same in both branches.
                    if (appLanguage == "ara") {
                        txtExistingCard.gravity = Gravity.END
                        txtExistingCard.text = "XXXX XXXX XXXX ${it.carddetails?.last4}"
                    } else {
                        txtExistingCard.text = "XXXX XXXX XXXX ${it.carddetails?.last4}"
                    }
                    // Spinner positions are zero-based, so expiry month 7 selects index 6.
                    mPaymentForm.rootView.findViewById<MonthInput>(R.id.month_input)!!
                        .setSelection(it.carddetails?.expiryMonth!! - 1)
                    // The year index is counted from currentYear, so an expiry two years after it
                    // selects index 2. A null month or year throws and is swallowed by the catch,
                    // leaving any selection already made.
                    mPaymentForm.rootView.findViewById<YearInput>(R.id.year_input)!!
                        .setSelection(it.carddetails?.expiryYear!! - currentYear)
                } catch (ex: Exception) {

                }
            }
        })

        viewModelInstance?.key?.observeOnce(viewLifecycleOwner, Observer {
            if (it.isNotNull() && mPaymentForm.isNotNull()) {
                // The environment is only looked at once a non-null key arrives; true selects the
                // sandbox, and false or null selects live.
                viewModelInstance?.pgEnvironment?.observeOnce(viewLifecycleOwner, Observer {
                    if (it == true) {
                        mPaymentForm.setEnvironment(Environment.SANDBOX)
                    }else{
                        mPaymentForm.setEnvironment(Environment.LIVE)
                    }
                })
                mPaymentForm.setKey(it)
            }
        })

        // Each status is observed, so a second card submitted after a failed 3DS starts 3DS again.
        viewModelInstance?.paymentStatus?.observe(viewLifecycleOwner, Observer {
            if (it.isNotNull()) {
                txtExistingCard.hide()
                fragmentUpdatecardBinding.txtExistingCardTitle.hide()
                // The existing card labels hide for any non-null status, but 3DS starts only when
                // a redirect URL is present.
                if (!it.redirect_url.isNull()) {
                    launchCheckoutWebView(
                        it.redirect_url,
                        it.success_url,
                        it.failure_url
                    )
                }
            }
        })
    }

    override fun onStart() {
        super.onStart()
        // Gets the view model again because onStop clears the reference; the parent's store
        // returns the same instance.
        viewModelInstance = ViewModelProvider(requireParentFragment()).get(CardDetailsViewModel::class.java)
    }

    override fun onStop() {
        super.onStop()
        // After onStop the view model is detached until the fragment is started again, so form or
        // 3DS callbacks that arrive meanwhile report nothing.
        viewModelInstance = null
    }

    /**
     * PaymentForm Callback listener
     */
    private val mFormListener: PaymentForm.PaymentFormCallback =
        object : PaymentForm.PaymentFormCallback {
            override fun onFormSubmit() {
                // Opens the dialog that each later form or 3DS callback closes.
                showProgress()
            }

            override fun onTokenGenerated(response: CardTokenisationResponse) {
                try {
                    // Closes the dialog first, so it is gone even if the token turns out null and
                    // token!! throws. In that case the exception is caught and nothing is sent to
                    // the view model.
                    dismissProgress()
                    fragmentUpdatecardBinding.mPaymentForm?.clearForm()
                    token = response.token
                    viewModelInstance?.setTokenData(token!!)
                }catch (ex:Exception){
                }
            }

            override fun onError(response: CardTokenisationFail) {
                dismissProgress()
                fragmentUpdatecardBinding.mPaymentForm?.clearForm()
            }

            override fun onBackPressed() {
                // Leaving the form is reported to the view model as a failed card verification.
                dismissProgress()
                viewModelInstance?.setCardVerifySuccess("failure")
            }

            override fun onNetworkError(error: VolleyError) {
                dismissProgress()
                fragmentUpdatecardBinding.mPaymentForm?.clearForm()
            }
        }

    /**
     * 3DS Callback listener
     */
    private val m3DSecureListener: PaymentForm.On3DSFinished = object : PaymentForm.On3DSFinished {
        // The token passed to this callback is not used; only the "success" status reaches the
        // view model.
        override fun onSuccess(token: String?) {
            dismissProgress()
            viewModelInstance?.setCardVerifySuccess("success")
        }

        override fun onError(errorMessage: String?) {
            dismissProgress()
            viewModelInstance?.setCardVerifySuccess("failure")
        }
    }

    fun showProgress() {
        loadDialog.showProgress()
    }

    fun dismissProgress() {
        loadDialog.dismissProgress()
    }

    /**
     * Load WebView
     *
     */
    private fun launchCheckoutWebView(
        redirectUrl: String?,
        successUrl: String?,
        failureUrl: String?
    ) {
        // Attaches the 3DS listener again before handle3DS, so the result of this redirect reaches
        // m3DSecureListener.
        fragmentUpdatecardBinding.mPaymentForm.set3DSListener(m3DSecureListener)
        fragmentUpdatecardBinding.mPaymentForm.handle3DS(redirectUrl, successUrl, failureUrl)
    }

    private fun init(appLanguage: String) {
        this.appLanguage = appLanguage
    }
}
