/*
 * Runs a card-update flow on a three-step pager: captcha, card entry and payment status. The
 * presenter's callbacks and the view model's LiveData hand control back and forth. A captcha is
 * requested when the view is created. Entered text is verified against the captcha reference id,
 * and verified card data leads to a gateway fetch and a move to page 1. A token from the view
 * model then starts a zero-amount VERIFY payment init, whose reference id drives every later
 * status request, so `referenceId` must be set before any status query runs.
 */
package com.melvebex.vlive.android.ui.setting.updatecarddetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import com.api.getDeviceType
import com.api.db.PrefManager
import com.api.model.Captcha
import com.api.model.payment.CardDetails
import com.api.model.payment.Gateway
import com.api.model.payment.PaymentInit
import com.api.model.payment.PaymentInitQuery
import com.api.model.payment.PaymentStatus
import com.api.model.payment.Subscription
import com.api.model.payment.credentials.CheckoutCredential
import com.api.model.plan.Plan
import com.api.model.plan.PlanStatus
import com.google.android.material.tabs.TabLayout
import com.melvebex.api.ApiError
import com.melvebex.core.extensions.isNotNull
import com.melvebex.core.extensions.toast
import com.melvebex.vlive.android.R
import com.melvebex.vlive.android.base.module.VLiveFragment
import com.melvebex.vlive.android.databinding.FragmentUpdatecarddetailsBinding
import com.melvebex.vlive.android.tracker.AnalyticsProvider
import com.melvebex.vlive.android.ui.load.LoadDialog
import com.melvebex.vlive.android.ui.load.dismissProgress
import com.melvebex.vlive.android.ui.load.showProgress
import com.melvebex.vlive.android.ui.main.MainActivity
import com.melvebex.vlive.android.ui.setting.mvp.CardDetailsContract
import com.melvebex.vlive.android.util.disableTabItems
import com.melvebex.vlive.android.util.observeOnce
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class UpdateCardDataFragment : VLiveFragment<CardDetailsContract.Presenter>(),
    CardDetailsContract.View, ViewPager.OnPageChangeListener {

    /**
     * Card data from a successful captcha verification, kept until the gateway list arrives and
     * then passed to the view model together with the checkout key.
     */
    private var cardDetails: CardDetails? = null
    private var gateways: List<Gateway>? = null
    /**
     * Token received from the view model's token LiveData; `paymentStatus` later attaches it to
     * the checkout credential as the charge id.
     */
    internal var token: String? = null
    /**
     * Index of the selected pager page, kept by `onPageSelected`; `onError` compares it with 2,
     * the status page.
     */
    var page: Int = 0
    /**
     * Set from the payment init response and read by every status request, so those requests
     * depend on `onPageSelected` never running them before `onInitPaymentSuccess`.
     */
    internal lateinit var referenceId: String
    var mViewPager: CustomViewPager? = null
    var tabLayout: TabLayout? = null
    var tabSelectionAdapter: TabSelectionAdapter? = null
    /**
     * Reference id of the latest captcha; while it is null, entered captcha text is not verified.
     */
    internal var captchaReferenceId: String? = null
    internal var viewModelInstance: CardDetailsViewModel? = null

    @Inject
    lateinit var prefManager: PrefManager

    /**
     * Lazy, so `requireContext` is only called when the dialog is first needed, after the fragment
     * is attached.
     */
    internal val paymentStatusDelayDialog by lazy {
        LoadDialog(
            requireContext(),
            R.layout.dialog_payment_delay,
        )
    }

    companion object {
        /**
         * Method to create New Instance of UpdateCardDataFragment
         */
        fun newInstance(isLogin: Boolean) = UpdateCardDataFragment()
            .apply {
                // Stores the `isLogin` flag in the arguments bundle under that exact key.
                arguments = Bundle().apply {
                    putBoolean("isLogin", isLogin)

                }
            }
    }

    lateinit var fragmentUpdatecarddetailsBinding: FragmentUpdatecarddetailsBinding

    /**
     * For inflating & binding the fragment
     * @param inflater inflater that handles inflating the view
     * @param container container that holds the fragment view
     * @param savedInstanceState saved state bundle
     * @return inflated view/root view
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        setHasOptionsMenu(true)
        fragmentUpdatecarddetailsBinding = FragmentUpdatecarddetailsBinding.inflate(
            inflater, container, false
        )
        return fragmentUpdatecarddetailsBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The presenter is attached before the observers are registered and before the first
        // captcha request, so its callbacks can reach this view.
        presenter().attach(this)
        /*  Subscribe viewModel objects */
        viewModelInstance = ViewModelProvider(this).get(CardDetailsViewModel::class.java)
        // Each observer here registers against the view lifecycle, so it is registered again
        // whenever the view is recreated. Verification runs only for non-empty text and only after
        // a captcha reference id has been received.
        viewModelInstance?.getVerifyCaptcha()?.observe(viewLifecycleOwner) { textCharacters ->
            if (textCharacters?.length!! > 0 && captchaReferenceId.isNotNull()) {
                viewLifecycleOwner.lifecycleScope.launch {
                    presenter().verifyCaptcha(textCharacters, captchaReferenceId!!)
                }
            }
        }
        // Each token emission starts a CHECKOUT payment init of type VERIFY in CC mode. It carries
        // a USD subscription with plan id "0" and amount "0.0", so the card is checked rather than
        // charged.
        viewModelInstance?.getTokenData()?.observe(viewLifecycleOwner) {
            token = it
            presenter().paymentInit(
                "CHECKOUT",
                PaymentInitQuery(requireContext().getDeviceType(), "VERIFY", "CC", "", null)
                    .setSubscription(
                        Subscription(
                            currency = "USD",
                            planid = "0",
                            amount = "0.0",
                            subscriptionstatus = PlanStatus.ACTIVE
                        )
                    ).setPurchaseInfo(null)
            )
        }

        // A true value from the captcha-request LiveData asks the presenter for a fresh captcha; a
        // false value is ignored.
        viewModelInstance?.getCallCaptcha()?.observeOnce(viewLifecycleOwner) {
            if (it) {
                callCaptcha()
            }
        }

        viewModelInstance?.getCardVerified()?.observe(viewLifecycleOwner) {
            // Only the exact string "success" continues the flow. The status tab gets the success
            // icon, a delay dialog is shown, and then the pager moves to page 2 and the status is
            // requested.
            if (it == "success") {
                fragmentUpdatecarddetailsBinding.tabs.getTabAt(2)
                    ?.setIcon(R.drawable.ic_card_status_success)
                viewLifecycleOwner.lifecycleScope.launch {
                    //  To show Different Loader
                    try {
                        showProgress(paymentStatusDelayDialog)
                    } catch (e: IllegalStateException) {
                        // The dialog cannot be shown in the current state
                    }
                    // The wait is 10000 ms, that is 10 seconds, before the dialog is closed and
                    // the status is queried.
                    delay(10000)
                    dismissProgress(paymentStatusDelayDialog)
                    fragmentUpdatecarddetailsBinding.viewPager.currentItem = 2
                    presenter().getPaymentStatus(referenceId)
                }
            }
        }
        // A retry asks for the status again with the same reference id and without a credential.
        viewModelInstance?.getRetryStatus()?.observe(viewLifecycleOwner) {
            if (it == true) {
                viewLifecycleOwner.lifecycleScope.launch {
                    presenter().getPaymentStatus(referenceId)
                }
            }
        }
        // The first captcha request, made once the observers are in place.
        callCaptcha()
    }

    private fun callCaptcha() {
        viewLifecycleOwner.lifecycleScope.launch {
            presenter().getCaptcha()
        }
    }

    /**
     * To change the Toolbar Title
     */
    override fun onResume() {
        (context as MainActivity).title = getString(R.string.update_card)
        super.onResume()
    }

    override fun init() {
        // Swiping is turned off, so pages change only when code sets `currentItem`. The two
        // listeners keep the tabs and the pager in step in both directions. An offscreen limit of
        // 2 keeps pages up to two away from the current one alive, so with tabs 0 to 2 no page is
        // destroyed.
        val viewPager = fragmentUpdatecarddetailsBinding.viewPager
        viewPager.offscreenPageLimit = 2
        viewPager.addOnPageChangeListener(this)
        viewPager.setPagingEnabled(false)
        viewPager.addOnPageChangeListener(
            TabLayout.TabLayoutOnPageChangeListener(
                fragmentUpdatecarddetailsBinding.tabs
            )
        )
        fragmentUpdatecarddetailsBinding.tabs.addOnTabSelectedListener(
            TabLayout.ViewPagerOnTabSelectedListener(
                viewPager
            )
        )

        tabSelectionAdapter = TabSelectionAdapter(childFragmentManager, prefManager)
        viewPager.adapter = tabSelectionAdapter
        disableTabItems(fragmentUpdatecarddetailsBinding.tabs)
    }

    /**
     * For showing loading
     */
    override fun showProgress() {
        // Uses the shared load dialog, not the payment delay dialog.
        showProgress(loadDialog)
    }

    /**
     * For dismissing any loading when data received from API
     */
    override fun dismissProgress() {
        dismissProgress(loadDialog)
    }

    /**
     * To catch the API error
     * @param error api error
     */
    override fun onError(error: ApiError) {
        // Launched on Main, so the toasts and the tab icon changes run on the UI thread whatever
        // thread reported the error.
        lifecycleScope.launch(Dispatchers.Main) {
            when (error.code) {

                // Four captcha error codes map to their own messages. Any other code shows the
                // server's reason, and only when a reason is present.
                7330 -> {
                    requireContext().toast(
                        getString(R.string.captcha_limit_reached)
                    )
                }
                7301 -> {
                    requireContext().toast(
                        getString(R.string.cannot_create_captcha)
                    )
                }
                7303 -> {
                    requireContext().toast(
                        getString(R.string.entered_invalid_captcha)
                    )
                }
                7302 -> {
                    requireContext().toast(
                        getString(R.string.invalid_captcha_details)
                    )
                }

                else -> {
                    if (error.isNotNull() && error.reason.isNotNull()) requireContext().toast(error.reason)
                }
            }
            // On the status page any error is shown as a failure, and the status tab icon goes
            // back to its neutral state.
            if (page == 2) {
                viewModelInstance?.setShowSuccessFailure("failure")
                fragmentUpdatecarddetailsBinding.tabs.getTabAt(2)
                    ?.setIcon(R.drawable.ic_card_status)
            }
        }
    }

    override fun onPaymentStatusReceive(paymentStatus: PaymentStatus) {
        // Passes the full status object to the view model; `onStatusReceive` only maps it to a
        // short result string.
        viewModelInstance?.setPaymentStatus(paymentStatus)
    }

    override fun onStatusReceive(paymentStatus: PaymentStatus) {
        // Only PAID is reported as "success"; FAILED or any other status is "failure".
        if (paymentStatus.paymentStatus == "PAID") {
            viewModelInstance?.setShowSuccessFailure("success")
        } else if (paymentStatus.paymentStatus == "PENDING") {
            viewModelInstance?.setShowSuccessFailure("PENDING")
        } else {
            viewModelInstance?.setShowSuccessFailure("failure")
        }
    }

    override fun onInitPaymentSuccess(paymentInit: PaymentInit) {
        // The reference id is stored before the data type is checked. Only CheckoutCredential data
        // goes on to the status request and the analytics event.
        referenceId = paymentInit.referenceId
        val data = paymentInit.data
        if (data is CheckoutCredential) {
            paymentStatus(data)
            // The plan is built from the credential's plan id with an empty second argument, and
            // the source is fixed as "menu".
            AnalyticsProvider.getInstance()?.tracker?.paymentStarted(
                freeTrial = false,
                paymentMode = "CC",
                plan = Plan(data.planid, ""),
                paymentId = referenceId,
                source = "menu"
            )
        }
    }

    override fun onCaptchaReceived(captcha: Captcha?) {
        if (captcha.isNotNull()) {
            // The reference id is stored before the captcha goes to the view model, so text
            // verified afterwards can be matched to it.
            captchaReferenceId = captcha?.referenceid!!
            viewModelInstance?.setCaptchaData(captcha!!)
        }
    }

    override fun onCaptchaVerified(cardData: CardDetails?) {
        // Null card data is ignored. Otherwise the data is kept, and gateways are fetched to find
        // the checkout key.
        if (cardData.isNotNull()) {
            viewLifecycleOwner.lifecycleScope.launch {
                this@UpdateCardDataFragment.cardDetails = cardData
                presenter().fetchGateways()
            }
        }
    }

    override fun onGatewaySuccess(gate: List<Gateway>?) {
        viewLifecycleOwner.lifecycleScope.launch {
            this@UpdateCardDataFragment.gateways = gate

            // Tab 1 is marked as verified, and tab 2 is reset to the neutral status icon before
            // the card entry step.
            fragmentUpdatecarddetailsBinding.tabs.getTabAt(1)
                ?.setIcon(R.drawable.ic_card_verified)
            fragmentUpdatecarddetailsBinding.tabs.getTabAt(2)
                ?.setIcon(R.drawable.ic_card_status)

            // The key comes from the first gateway whose id is "CHECKOUT", read from that
            // gateway's credential key id.
            viewModelInstance?.setCardData(cardDetails !!,
                gateways?.firstOrNull { it.gatewayid == "CHECKOUT" }?.gwcredential?.keyId !!)
            viewModelInstance?.setPgEnvironment(presenter().pgEnvironment() !!)
            // The pager moves to the card entry page only after the view model has the card data,
            // the key and the environment.
            fragmentUpdatecarddetailsBinding.viewPager.currentItem = 1
        }
    }

    /**
     * paymentStatus
     * @param referenceData referenceData CheckoutCredential
     */
    private fun paymentStatus(referenceData: CheckoutCredential) {
        viewLifecycleOwner.lifecycleScope.launch {
            // The credential gets the token as its charge id and "CHECKOUT" as its provider before
            // it is sent with the status request.
            referenceData.setChargeid(token)
            referenceData.setGwprovider("CHECKOUT")
            presenter().getPaymentStatus(referenceId, referenceData)
        }
    }

    override fun onStart() {
        super.onStart()
        // ViewModelProvider returns the same fragment-scoped instance each time, so the reference
        // restored here keeps the state held before `onStop` cleared it.
        viewModelInstance = ViewModelProvider(this).get(CardDetailsViewModel::class.java)
    }

    override fun onStop() {
        super.onStop()
        // Once cleared, the later ?. calls on the view model do nothing until the fragment is
        // started again.
        viewModelInstance = null
    }

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int,
    ) {

    }

    override fun onPageSelected(position: Int) {
        // Tracks the selected page for the page-2 check in `onError`.
        this.page = position
    }

    override fun onPageScrollStateChanged(state: Int) {
    }
}
