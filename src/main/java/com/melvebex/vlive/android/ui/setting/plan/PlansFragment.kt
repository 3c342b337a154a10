/*
 * Shows the available subscription plans in a swipeable pager and runs the subscribe, free-trial,
 * renew, reactivate, cancel and pending Google in-app restore flows for the selected plan. The
 * presenter is attached in onViewCreated and calls back into init, which wires the pager and asks
 * for the plan list, any pending payment record and the cancellation reasons. The presenter's
 * results return through bindPlans, onSubscribedContentReceive and the other View callbacks. The
 * page-change callback sets currentPlan and currentPos, and every button reads them. Payment
 * screens are started with request codes and their results come back through onActivityResult. The
 * final result code reaches the parent as a fragment result in onDestroy.
 */
package com.melvebex.vlive.android.ui.setting.plan

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.android.billingclient.api.Purchase
import com.api.db.PrefManager
import com.api.model.ApiErrorResponse
import com.api.model.LoginType
import com.api.model.Success
import com.api.model.config.PlanPrice
import com.api.model.content.PriceModel
import com.api.model.payment.Gateway
import com.api.model.payment.PaymentInit
import com.api.model.payment.PaymentInitQuery
import com.api.model.payment.PaymentStatus
import com.api.model.payment.PaymentStatusMonitor
import com.api.model.payment.Subscription
import com.api.model.payment.TransactionPurpose
import com.api.model.payment.credentials.InAppCredential
import com.api.model.plan.PaidStatus
import com.api.model.plan.Plan
import com.api.model.plan.PlanStatus
import com.api.model.plan.createListPlanParams
import com.api.model.plan.createListSubscriptionParams
import com.api.model.subscriber.Profile
import com.api.model.subscriber.Subscriber
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.tabs.TabLayoutMediator
import com.melvebex.api.ApiError
import com.melvebex.core.extensions.format
import com.melvebex.core.extensions.isNotNull
import com.melvebex.core.extensions.isOnline
import com.melvebex.core.extensions.toast
import com.melvebex.vlive.android.R
import com.melvebex.vlive.android.base.module.VLiveActivity
import com.melvebex.vlive.android.base.module.VLiveFragment
import com.melvebex.vlive.android.base.ui.WarningBottomSheet
import com.melvebex.vlive.android.base.widget.SafeClickListener
import com.melvebex.vlive.android.base.widget.view_pager.HorizontalMarginItemDecoration
import com.melvebex.vlive.android.base.widget.view_pager.ViewPager2PageTransformer
import com.melvebex.vlive.android.databinding.DialogDeleteBinding
import com.melvebex.vlive.android.databinding.DialogLogoutBinding
import com.melvebex.vlive.android.databinding.FragmentPlansBinding
import com.melvebex.vlive.android.interfaces.SwitchProfile
import com.melvebex.vlive.android.tracker.AnalyticsProvider
import com.melvebex.vlive.android.ui.load.LoadDialog
import com.melvebex.vlive.android.ui.load.dismissProgress
import com.melvebex.vlive.android.ui.load.showProgress
import com.melvebex.vlive.android.ui.login.LoginActivity
import com.melvebex.vlive.android.ui.main.BaseMainActivity
import com.melvebex.vlive.android.ui.main.MainActivity
import com.melvebex.vlive.android.ui.payment.dialog.CancellationDialog
import com.melvebex.vlive.android.ui.payment.dialog.PaymentStatusBottomSheet
import com.melvebex.vlive.android.ui.profile.chooseprofile.ChooseProfileDialogFragment
import com.melvebex.vlive.android.ui.profile.login.LoginDialogBottomSheet
import com.melvebex.vlive.android.ui.setting.plan.adapter.PlanAdapter
import com.melvebex.vlive.android.ui.setting.plan.adapter.PlanSettingsAdapter
import com.melvebex.vlive.android.ui.setting.plan.mvp.PlanContract
import com.melvebex.vlive.android.util.GoogleInAppHelper
import com.melvebex.vlive.android.util.ProfileMode
import com.melvebex.vlive.android.util.WorkManagerRequestHelper
import com.melvebex.vlive.android.util.bindRenew
import com.melvebex.vlive.android.util.bindRenewOrReActive
import com.melvebex.vlive.android.util.getUserCountryCode
import com.melvebex.vlive.android.util.getheightPixels
import com.melvebex.vlive.android.util.hideViews
import com.melvebex.vlive.android.util.inVisibleViews
import com.melvebex.vlive.android.util.showViews
import com.melvebex.vlive.android.util.callPaymentActivityForResult
import com.melvebex.vlive.android.util.hide
import com.melvebex.vlive.android.util.inVisible
import com.melvebex.vlive.android.util.show
import com.melvebex.vlive.android.util.resString
import com.api.profileType
import com.api.getDeviceType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import javax.inject.Inject
import kotlin.math.round

/**
 * The fragment is its own listener for the login sheet, the profile chooser, the warning sheet
 * (through DialogInterface.OnClickListener) and the cancellation dialog, so each of those reports
 * back to methods in this class.
 */
class PlansFragment : VLiveFragment<PlanContract.Presenter>(), PlanContract.View,
    LoginDialogBottomSheet.LoginDialogListener,
    ChooseProfileDialogFragment.ProfileListListener,
    SwitchProfile,
    DialogInterface.OnClickListener,
    CancellationDialog.CancellationDialogListener {

    /**
     * getPaymentList sets this to true when it finds a completed Google Pay record. From then on
     * the subscribe button opens the restore dialog instead of the payment screen.
     */
    var checkFlag = false

    @Inject
    lateinit var prefManager: PrefManager

    /**
     * Read once in onViewCreated. It supplies the profile-type check, the country code used to
     * pick offer coupons, and the subscriber id sent to analytics.
     */
    private var subscriberData: Subscriber? = null
    /**
     * Only onPageSelected sets currentPos and currentPlan, so both stay null until the pager
     * selects a page. Callers that go through ?.let do nothing before then.
     */
    private var currentPos: Int? = null
    private var settingsPlanAdapter: PlanSettingsAdapter? = null

    private var currentPlan: Plan? = null

    /**
     * Lazy, so the dialog is built on first use. That first use must happen while the fragment has
     * a context, because requireContext() runs then.
     */
    private val paymentStatusDelayDialog: LoadDialog by lazy {
        LoadDialog(requireContext(), R.layout.dialog_payment_delay)
    }

    /**
     * Both come from the arguments in init. A non-null isFrom makes the subscribe paths use
     * request code 1007 and lets updateMobileAdapterItem finish the activity.
     */
    private var contentSource: String? = null
    private var isFrom: String? = null

    /**
     * Holds the list currently shown in the pager. Its indexes match pager positions, and
     * onPageSelected uses the position to pick currentPlan.
     */
    private var plans: List<Plan?>? = null
    /**
     * Plan ids and availability ids passed to newInstance. They narrow the plan request in
     * listPlan and the filtering in filterPlan.
     */
    private var planList: ArrayList<String>? = null
    private var availabilitySet: ArrayList<String>? = null

    /**
     * Set by onInitPaymentSuccess before the billing helper is created. The purchase callback
     * reads it with !!, so it must be set first.
     */
    internal var referenceId: String? = null
    /**
     * The pending payment record kept by getPaymentList. callPaymentInitApi rebuilds the payment
     * from it, and the result sheet shows its amount and currency.
     */
    private var paymentStatusMonitor: PaymentStatusMonitor? = null

    /**
     * Written by onPaymentStatusReceive and read with !! by showSuccessPaymentDialog, which runs
     * only after it is set.
     */
    private var paidStatus: PaidStatus? = null
    /**
     * Set by updateGoogleIntroView and read when callPaymentInitApi builds the PaymentInitQuery.
     * They hold "YES" and the reduced amount as text.
     */
    private var partialIntroPayment: String? = null
    private var offerIntroPrice: String? = null
    private var inAppCredential: InAppCredential? = null

    private var clickedButton: View? = null
    /**
     * Kept in fields so that onDestroy can dismiss them if they are still open.
     */
    private var dialog: Dialog? = null
    private var cancelDialog: Dialog? = null

    lateinit var fragmentPlansBinding: FragmentPlansBinding
    /**
     * Starts at 0, which equals Activity.RESULT_CANCELED. It is overwritten by the result of a
     * request-code-1007 payment screen and sent to the parent in onDestroy.
     */
    private var mResultCode: Int = 0

    /**
     * Maps each localized reason label to its isReasonMandatory flag as a string. mutableMapOf
     * keeps insertion order, so the "select reason" placeholder added first stays the first entry.
     */
    private val cancellationReasonData = mutableMapOf<String, String?>()
    /**
     * True when the first subscribed plan has clientcancancel set to "NO". It chooses how
     * canShowCancelButton is decided and is passed through to every cancel call.
     */
    private var indirectCancel = false
    private var loginType: LoginType = LoginType.NONE

    private var alertDialog: AlertDialog? = null

    /**
     * Both flags are computed in init. The reactivate flag is computed again after each
     * subscription reload in onSubscribedContentReceive.
     */
    private var canShowCancelButton = false
    private var canShowReactivateButton = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Without this, onCreateOptionsMenu is never called for this fragment, and the host
        // activity's menu items would stay visible.
        setHasOptionsMenu(true)
        fragmentPlansBinding = FragmentPlansBinding.inflate(inflater, container, false)
        return fragmentPlansBinding.root
    }

    /**
     * First picks the restriction message for profiles that are not the master profile, then
     * attaches the presenter. Attaching is what leads to init being called.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        subscriberData = presenter().getSubscriber()
        // profileType is called again in each branch with the same three values. Non-MASTER
        // results get a dialog only when the result is exactly "KID" or "ADULT".
        if (profileType(
                subscriberData?.subscriberId,
                subscriberData?.profileId,
                subscriberData?.kidsMode
            ) != "MASTER"
        ) {
            if (profileType(
                    subscriberData?.subscriberId,
                    subscriberData?.profileId,
                    subscriberData?.kidsMode
                ) == "KID"
            ) {
                // The warning sheet uses this fragment as its click listener, so confirming it
                // runs onClick, which leaves the screen.
                showKidsWarningDialog(getString(R.string.kids_payment_restriction))
            } else  if (profileType(
                    subscriberData?.subscriberId,
                    subscriberData?.profileId,
                    subscriberData?.kidsMode
                ) == "ADULT") {
                showKidsWarningDialog(getString(R.string.payment_restriction))
            }
        }
        // Attaching happens for every profile type. The warning dialog only sits on top of a
        // screen that still loads.
        presenter().attach(this)
    }

    /**
     * Falls back to the kids restriction text when no message is given. IllegalStateException from
     * show, for example after state is saved, is caught and the dialog is skipped.
     */
    fun showKidsWarningDialog(message: String? = null) {
        try {
            WarningBottomSheet.newInstance(
                title = message
                    ?: getString(R.string.kids_payment_restriction),
                positiveButtonRes = R.string.cancel,
                cancellable = true,
                onClickListener = this,
            ).show(childFragmentManager, null)
        } catch (ignored: IllegalStateException) {
        }
    }

    override fun onResume() {
        // The main app bar is shown only when the "from" argument is present and false. With no
        // arguments at all, the comparison fails and the bar is hidden.
        if (arguments?.getBoolean("from") == false)
            (context as? BaseMainActivity)?.mAppBarLayout?.visibility = View.VISIBLE
        else
            (context as? BaseMainActivity)?.mAppBarLayout?.visibility = View.GONE

        super.onResume()
        AnalyticsProvider.getInstance()?.tracker?.trackScreen(this, "Plans")
    }

    /**
     * Clears whatever the activity inflated, so this screen shows no option items.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        menu.clear()
        super.onCreateOptionsMenu(menu, inflater)
    }

    /**
     * Called by the presenter once it has prices and gateways. Flags and arguments are read first,
     * then the pager is configured, and the three data requests are issued last so their results
     * find a ready adapter.
     */
    override fun init(planPrice: List<PlanPrice>, gatewayList: List<Gateway>) {
        // ?.let keeps the previous value when the argument is missing or null.
        arguments?.getStringArrayList("planlist")?.let { planList = it }
        arguments?.getStringArrayList("availabilityset")?.let { availabilitySet = it }
        contentSource = arguments?.getString("source")
        isFrom = arguments?.getString("start_from")

        val subscribedPlan = userAvailability.subscribedPlan
        // Only the first subscribed plan decides whether cancellation is indirect and which
        // gateway applies.
        indirectCancel = subscribedPlan?.first()?.clientcancancel == "NO"
        val gateway = subscribedPlan?.first()?.gwprovider

        // For indirect cancellation the button shows only if the plan's gateway id appears in the
        // config's indirectCancellationGateways. For example, gateway g1 with a config entry g1
        // gives true. Otherwise any non-null gateway is enough.
        canShowCancelButton = if (indirectCancel) {
            prefManager.appConfig?.indirectCancellationGateways?.filter { it.gatewayid == gateway }!!.size > 0
        } else gateway != null

        canShowReactivateButton = userAvailability.subscribedPlan?.first()?.clientcanreactivate == "YES"

        // When opened from settings, the fragment shows its own toolbar and title instead of the
        // main app bar.
        if (arguments?.getBoolean("from") == true)
            showAction()

        initClickListener()
        // The adapter starts empty of plans. updateMobileAdapterItem fills it later through
        // submitList.
        planAdapter = PlanAdapter(layoutInflater, planPrice, prefManager, gatewayList, subscriberData)
        fragmentPlansBinding.viewPagerPlan?.apply {
            adapter = planAdapter
            registerOnPageChangeCallback(planPageChangeCallback)
            // Keeps one page on each side of the current one attached alongside the transformer
            // and margin decoration.
            offscreenPageLimit = 1
            setPageTransformer(ViewPager2PageTransformer(context))
            addItemDecoration(
                HorizontalMarginItemDecoration(
                    context,
                    R.dimen.viewpager_current_item_horizontal_margin
                )
            )
            // The empty configure block leaves the tabs untitled, so the layout serves only as a
            // page indicator.
            TabLayoutMediator(fragmentPlansBinding.pageIndicator!!, this) { _, _ -> }.attach()
        }
        // Moves forward only while currentPos is not the last index. With three plans at position
        // 2, size minus 1 is 2, so nothing happens; at position 1 the pager goes to 2. A null
        // currentPos does nothing.
        fragmentPlansBinding.arrowRight?.setOnClickListener {
            if (currentPos != plans?.size?.minus(1)) {
                currentPos?.plus(1)?.let {
                    fragmentPlansBinding.viewPagerPlan?.setCurrentItem(it, true)
                }
            }
        }

        fragmentPlansBinding.arrowLeft?.setOnClickListener {
            // Position 0 cannot go back. A null currentPos also does nothing, because minus runs
            // through ?.
            if (currentPos != 0) {

                currentPos?.minus(1)?.let {

                    fragmentPlansBinding.viewPagerPlan?.setCurrentItem(it, true)
                }
            }
        }

        // Retries only while no plan list has arrived. bindPlans sets isDataLoaded, which stops
        // later reconnects from reloading.
        registerConnectionObserver { isOnline ->
            if (isOnline && !isDataLoaded) {
                retry()
            }
        }

        // These three requests are independent. Their answers arrive through bindPlans, the
        // getPaymentList callback and a direct return value respectively.
        listPlan()
        getPaymentList()
        cancellationList()
    }

    /**
     * Rebuilds the reason map from the presenter's list each time, clearing old entries first, so
     * calling it again leaves no duplicates.
     */
    private fun cancellationList() {
        val cancellationReasonDatas = presenter().getCancellationReasons()
        cancellationReasonData.clear()
        // The placeholder entry carries the "false" flag, so it is never a mandatory reason.
        cancellationReasonData[requireContext().getString(R.string.select_reason)] = "false"
        // The label falls back from the current language to "default" and then to an empty string.
        // Two reasons that resolve to the same label keep only the later flag.
        cancellationReasonDatas?.forEach { value ->
            cancellationReasonData[value[prefManager.languageCode] ?: value["default"]
            ?: ""] = value["isReasonMandatory"]
        }
    }

    /**
     * One shared listener handles all five buttons and dispatches on the view id.
     */
    private fun initClickListener() {
        fragmentPlansBinding.apply {
            buttonSubscribe?.setOnClickListener(onButtonClickListener)
            buttonRenew?.setOnClickListener(onButtonClickListener)
            buttonReActive?.setOnClickListener(onButtonClickListener)
            buttonStartTrail?.setOnClickListener(onButtonClickListener)
            buttonCancel?.setOnClickListener(onButtonClickListener)
        }
    }

    /**
     * The isShowing check stops a second call from stacking another progress dialog. The launch
     * returns at once, so the caller does not wait for the dialog.
     */
    override suspend fun showProgress() {
        lifecycleScope.launch {

            if (!loadDialog.isShowing)
                showProgress(loadDialog)

        }
    }

    /**
     * Switches to the main thread, because presenter callbacks may arrive on a background
     * dispatcher.
     */
    override suspend fun hideProgress() {
        withContext(Dispatchers.Main) {
            dismissProgress(loadDialog)
        }
    }

    /**
     * Receives the refreshed subscription list. An existing subscription sends the user home,
     * unless navigateHomePage is set. No subscription opens the payment screen for currentPlan.
     * Either way the plan list is reloaded.
     */
    override suspend fun onSubscribedContentReceive(
        subscribedList: List<Plan>?,
        isFromPaymentPage: Boolean,
        hasRenewOrReActivate: Boolean,
        navigatePaymentScreen: Boolean,
        navigateHomePage: Boolean
    ) {
        // Stores the list in the shared userAvailability. Later reads of subscribedPlan in this
        // class see this value.
        userAvailability.setSubscribedPlan(subscribedPlan = subscribedList, prefManager = prefManager)
        if (isNotNull(userAvailability.subscribedPlan) && userAvailability.subscribedPlan?.size!! > 0) {
            // The cancel and trial success paths set navigateHomePage to true, so after their
            // refresh the user stays here and sees no "already subscribed" toast.
            if (!navigateHomePage) {
                callHomeFragment()
                toast(
                    requireContext(),
                    getString(R.string.already_subscribed_toaplan)
                )
            }
        } else {
            // Reached when the user has no subscription yet, for example after logging in from the
            // profile chooser with navigatePaymentScreen set. currentPlan must be selected by
            // then.
            val plan = currentPlan!!
            // Coupon priority: an explicit couponid argument wins. Otherwise the couponcode comes
            // from the offersNew entry for this plan, keyed by the user's country code. With no
            // offer for the plan, no coupon is sent.
            val couponID = arguments?.getString("couponid")
            val coupon = if (isNotNull(couponID))
                 arguments?.getString("couponid")
            else if (isNotNull(prefManager.appConfig?.offersNew?.get(currentPlan?.planid)) && prefManager.appConfig?.offersNew?.get(
                        currentPlan?.planid
                )?.isNotEmpty()!!
            )
                prefManager.appConfig?.offersNew?.get(currentPlan?.planid)?.get(
                    getUserCountryCode(
                        subscriberData?.subscribercountry,
                        prefManager.countryCode,
                        prefManager.countryCodeWithIP
                    )
                )?.get("couponcode").toString()
            else
                null
            // Request code 1007 makes onActivityResult store the result and close this screen.
            callPaymentActivityForResult(
                context = this,
                plan = plan,
                coupon = coupon,
                action = "SUBSCRIPTION",
                requestCode = 1007
            )
        }

        // Reloads the plans with the flag, so updateMobileAdapterItem can finish the activity
        // after a renew or reactivate started from another screen.
        listPlan(hasRenewOrReActivate)
        canShowReactivateButton = userAvailability.subscribedPlan?.first()?.clientcanreactivate == "YES"
    }

    /**
     * Shows the action buttons for the selected plan. Plans merged from the subscription list
     * carry subscriptionstatus; catalog plans have only planStatus, so they take the else branch.
     */
    private fun updateSelectedPlanView() {
        if (isNotNull(currentPlan?.subscriptionstatus)) {
            when (currentPlan?.subscriptionstatus) {
                // The tag, not the text, tells onTextGet whether to cancel a trial or a paid
                // subscription. Both cases show the same label.
                PlanStatus.ONTRIAL -> {

                    fragmentPlansBinding.buttonCancel?.apply {
                        show(true)
                        text =
                            getString(R.string.cancel_subscription)
                        tag = getString(R.string.cancel_trial)
                    }
                }
                // Cancelled subscriptions may offer renew or reactivate, as decided by
                // bindReactiveOrRenewView.
                PlanStatus.CANCELLED -> {

                    if (currentPlan == null)
                        return

                    bindReactiveOrRenewView()
                }
                // An active subscription offers either renew or cancel, as returned by bindRenew.
                PlanStatus.ACTIVE -> {
                    if (currentPlan == null)
                        return
                    bindRenewCancelView()
                }
                else -> {
                }
            }
        } else {

            // A catalog plan gets the subscribe button and, when it has trial days, a trial
            // button. For example, trialperioddays "7" with paymentoptions ["CARD"] shows the
            // trial. A null paymentoptions makes contains return null, not false, so no trial
            // button appears.
            if (currentPlan?.planStatus == PlanStatus.ACTIVE) {
                currentPlan?.also {
                    val trialperioddays = it.trialperioddays
                    if (trialperioddays != null && trialperioddays.toInt() > 0) {
                        if (it.paymentoptions?.contains("OPERATOR") == false)
                            fragmentPlansBinding.buttonStartTrail?.show()
                    }
                }

                fragmentPlansBinding.buttonSubscribe?.show(true)
            }
        }
    }

    /**
     * bindRenew returns a display string, and the branches compare it with the localized renew and
     * cancel strings. Any other value shows no button.
     */
    private fun bindRenewCancelView() {
        when (bindRenew(requireContext(), currentPlan!!)) {
            getString(R.string.renew) -> fragmentPlansBinding.buttonRenew?.show(true)
            getString(R.string.cancel) -> fragmentPlansBinding.buttonCancel?.apply {
                // canShowCancelButton comes from init. When it is false the cancel button is
                // hidden even though bindRenew chose cancel.
                if (canShowCancelButton) {
                    show(true)
                    text = getString(R.string.cancel_subscription)
                    tag = getString(R.string.cancel_subscription)
                } else hide(true)
            }
        }
    }

    /**
     * Plans whose paymentoptions contain "OPERATOR", or are null, get no renew or reactivate
     * button. Reactivate also requires the clientcanreactivate flag captured in
     * canShowReactivateButton.
     */
    private fun bindReactiveOrRenewView() {
        currentPlan?.also {
            if (it.paymentoptions?.contains("OPERATOR") == false) {
                when (bindRenewOrReActive(requireContext(), currentPlan!!)) {
                    getString(R.string.reactive) -> fragmentPlansBinding.buttonReActive?.apply {
                        if (canShowReactivateButton) show(true) else hide(true)
                    }
                    getString(R.string.renew) -> fragmentPlansBinding.buttonRenew?.show(true)
                }
            }
        }
    }

    /**
     * Pushes a plan list into the pager, updates the indicator and arrows, and may finish the host
     * activity.
     */
    private fun updateMobileAdapterItem(
        list: List<Plan?>?,
        hasRenewOrReActivate: Boolean
    ) {
        // Only an empty, non-null list shows "no data". A null list hides that text as well.
        if (list != null && list.isEmpty()) {
            fragmentPlansBinding.textNoDataFound?.show()
        } else {
            fragmentPlansBinding.textNoDataFound?.hide()
        }
        // plans must be updated before submitList, because the page-change callback indexes plans
        // with the pager position.
        plans = list
        planAdapter?.submitList(list)
        fragmentPlansBinding.viewPagerPlan?.also {
            // The mediator is attached again so the indicator dots match the new item count.
            TabLayoutMediator(fragmentPlansBinding.pageIndicator!!, it) { _, _ -> }.attach()
        }
        if (list != null && list.size > 1) {
            fragmentPlansBinding.pageIndicator?.show()
            showViews(fragmentPlansBinding.arrowLeft, fragmentPlansBinding.arrowRight)
        } else {
            fragmentPlansBinding.pageIndicator?.hide()
            hideViews(fragmentPlansBinding.arrowLeft, fragmentPlansBinding.arrowRight)
        }
        // With four or more plans the pager opens on the second item, index 1, instead of the
        // first.
        if (list != null && list.size >= 4) {
            fragmentPlansBinding.viewPagerPlan?.setCurrentItem(1, true)
        }
        // After a renew or reactivate started from another screen, which is when isFrom is set,
        // the activity closes with RESULT_OK instead of staying on the plan list.
        if (hasRenewOrReActivate && isFrom != null) {
            requireActivity().setResult(Activity.RESULT_OK)
            requireActivity().finish()
        }
    }

    /**
     * Does nothing when the user is not logged in; there is no login prompt on this path. The
     * presenter reports the outcome through onTrialSubscriptionSuccess.
     */
    private fun startTrial() {

        if (presenter().isLogin()) {
            AnalyticsProvider.getInstance()?.tracker?.paymentStarted(true, "NONE", currentPlan, null)

            // The loop sets availabilityIDFinal from the user's availability entries whose ids
            // appear in the plan's availabilityset. It stays null when none of them match.
            CoroutineScope(Dispatchers.IO).launch {
                var availabilityIDFinal: String? = null
                currentPlan?.availabilityset?.forEach { availabilityId ->
                    availabilityIDFinal =
                        userAvailability.availability?.firstOrNull { availabilityModel ->
                            availabilityModel.availabilityid == availabilityId
                        }?.availabilityid
                    isNotNull(availabilityIDFinal)
                }
                // A plan without a planid sends no request.
                currentPlan?.planid?.let { planid ->
                    presenter().startTrial(TransactionPurpose.SUBSCRIPTION, planid, availabilityIDFinal)
                }
            }
        }
    }

    /**
     * Clears the purchase flag and marks the shared state as coming from plans, then asks
     * MainActivity's menu handler to open HOME. In any other activity only the flags change.
     */
    private fun replaceWithHome() {
        userAvailability.subscriptionOrPurchaseCalled = false
        userAvailability.isFromPlan = true
        (activity as? MainActivity)?.menuClickListener?.invoke(
            com.api.model.config.Menu(
                name = "HOME"
            )
        )
    }

    /**
     * Runs on the main thread and chooses among three cases: the current subscription when
     * present, a single plan named by the planid argument, or the whole filtered list.
     */
    override suspend fun bindPlans(
        planList: List<Plan>?,
        type: String,
        hasRenewOrReActivate: Boolean
    ) {
        withContext(Dispatchers.Main) {
            // Stops the connection observer in init from retrying after the first answer.
            isDataLoaded = true
            val filteredPlan = filterPlan(planList)
            // With a subscription, only that plan is shown. If the filtered catalog lacks it, the
            // details are requested by id instead of showing the whole catalog.
            if (isNotNull(userAvailability.subscribedPlan)) {
                val subscribedPlan = userAvailability.subscribedPlan?.get(0)
                val fullListPlan = filteredPlan?.filter { it?.planid == subscribedPlan?.planid }?.toMutableList()
                if (fullListPlan.isNullOrEmpty())
                    presenter().getPlanDetails(subscribedPlan?.planid)
                else
                    updateMobileAdapterItem(fullListPlan, hasRenewOrReActivate)
            } else if (isNotNull(arguments?.getString("planid")) && filteredPlan?.first()?.planid.isNullOrEmpty()) {
                presenter().getPlanDetails(arguments?.getString("planid"))
            } else {
                updateMobileAdapterItem(filteredPlan, hasRenewOrReActivate)
            }
        }
    }

    /**
     * Set once a plan list arrives and never reset in this class.
     */
    private var isDataLoaded = false
    private var planAdapter: PlanAdapter? = null
    /**
     * Runs on every page change. It resets the buttons, records the selected plan, then shows that
     * plan's buttons and subscribe styling.
     */
    private val planPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            fragmentPlansBinding.apply {
                // All five buttons go to invisible first. updateSelectedPlanView then shows only
                // those that fit the new plan, so buttons from the previous page never linger.
                inVisibleViews(
                    buttonSubscribe,
                    buttonRenew,
                    buttonReActive,
                    buttonStartTrail,
                    buttonCancel
                )
                if (!plans.isNullOrEmpty()) {
                    currentPos = position
                    currentPlan = plans?.get(position)

                    if (plans!!.size > 1)
                        showViews(arrowLeft, arrowRight)
                    else
                        hideViews(arrowLeft, arrowRight)

                    // For three plans, position 0 hides the left arrow and position 2 hides the
                    // right one. With a single plan both arrows were already hidden above.
                    when (position) {
                        0 -> arrowLeft?.inVisible()
                        plans!!.size - 1 -> arrowRight?.inVisible()
                    }
                }

                if (!plans.isNullOrEmpty() && isNotNull(currentPlan)) updateSelectedPlanView()

                // A plan with an offer configured gets a highlighted subscribe button
                if (prefManager.appConfig?.offersNew?.get(currentPlan?.planid!!)?.isNotEmpty() == true) {
                    buttonSubscribe?.setBackgroundResource(R.color.c_yellow_5)
                } else {
                    buttonSubscribe?.setBackgroundResource(R.drawable.button_background)
                }
            }
        }
    }

    /**
     * Every button action needs a connection. When offline, only a toast is shown and the click
     * goes no further.
     */
    private val onButtonClickListener = SafeClickListener { view ->
        if (context?.isOnline() != true) {
            toast(context, R.string.no_internet_connection)
            return@SafeClickListener
        }
        // Cleared on every click. Only the renew button sets it again.
        this@PlansFragment.clickedButton = null
        when (view?.id) {
            R.id.buttonStartTrail -> startTrial()

            R.id.buttonCancel -> showCancellationDialog()

            // checkFlag turns the subscribe button into the entry point of the pending-purchase
            // restore. Otherwise a logged-in user goes to payment and a guest gets the login
            // sheet.
            R.id.buttonSubscribe ->
                if (checkFlag) {
                    showRestorePurchase()
                } else {
                    if (presenter().isLogin()) {
                        currentPlan?.let {
                            // Same coupon priority as in onSubscribedContentReceive: the argument
                            // first, then the country-specific offersNew couponcode, then none.
                            val coupon = if (isNotNull(arguments?.getString("couponid")))
                                arguments?.getString("couponid")
                            else if (isNotNull(prefManager.appConfig?.offersNew?.get(currentPlan?.planid)) && prefManager.appConfig?.offersNew?.get(
                                    currentPlan?.planid
                                )?.isNotEmpty()!!
                            )
                                prefManager.appConfig?.offersNew?.get(currentPlan?.planid)?.get(
                                    getUserCountryCode(
                                        subscriberData?.subscribercountry,
                                        prefManager.countryCode,
                                        prefManager.countryCodeWithIP
                                    )
                                )?.get("couponcode").toString()
                            else
                                null
                            // With isFrom set, code 1007 closes this screen after payment. Without
                            // it, code 1006 sends the user home only when payment returns
                            // RESULT_OK.
                            if (isFrom != null) {
                                callPaymentActivityForResult(
                                    context = this,
                                    plan = it,
                                    coupon = coupon,
                                    requestCode = 1007,
                                    action = "SUBSCRIPTION",
                                    source = contentSource)
                            } else {
                                callPaymentActivityForResult(
                                    context = this,
                                    plan = it,
                                    coupon = coupon,
                                    requestCode = 1006,
                                    action = "SUBSCRIPTION",
                                    source = contentSource
                                )
                            }
                        }
                    } else {
                        // The login sheet reports to onLoginActionDone. The subscribe click is not
                        // resumed automatically.
                        openLoginDialog()
                    }
                }
            // Runs on the IO dispatcher in a scope not tied to the fragment lifecycle. Results
            // come back through onReActivateSuccess or the error callbacks.
            R.id.buttonReActive -> {
                currentPlan?.let {
                    CoroutineScope(Dispatchers.IO).launch {
                        reActivatePlan(it, this@PlansFragment)
                    }
                }
            }
            R.id.buttonRenew -> {
                this@PlansFragment.clickedButton = fragmentPlansBinding.buttonRenew
                currentPlan?.let {
                    CoroutineScope(Dispatchers.IO).launch {
                        renewPlan(it, this@PlansFragment)
                    }
                }
            }
        }
    }

    /**
     * Maps action strings to the same operations the buttons perform. Cancel actions here send an
     * empty comment instead of a reason from the dialog.
     */
    private val onPlanClickListener: (Plan, String) -> Unit = { plan, action ->
        when (action) {
            "renew_plan" -> CoroutineScope(Dispatchers.IO).launch {
                renewPlan(plan, this@PlansFragment)
            }
            "cancel_plan" -> CoroutineScope(Dispatchers.IO).launch {
                // A plan without planid sends no cancel request.
                plan.planid?.let { presenter().cancelSubscription(it, "", indirectCancel) }
            }
            "try_now" -> startTrial()
            "plan_pending" -> getPaymentList()
            "cancel_plan_try" -> CoroutineScope(Dispatchers.IO).launch {
                plan.planid?.let { presenter().cancelTrialPlan(it, "", indirectCancel) }
            }
            "re_active" -> CoroutineScope(Dispatchers.IO).launch {
                reActivatePlan(plan, this@PlansFragment)
            }
            "subscribe_now" -> if (presenter().isLogin()) {
                if (isFrom != null) {
                    callPaymentActivityForResult(
                        context = this,
                        plan = plan,
                        action = "SUBSCRIPTION",
                        requestCode = 1007,
                        source = "plan"
                    )
                } else {
                    callPaymentActivityForResult(
                        context = this,
                        plan = plan,
                        action = "SUBSCRIPTION",
                        requestCode = 1006
                    )
                }
            }
        }
    }

    /**
     * Cleans up the pager callback, restores the main app bar when it was hidden for the settings
     * mode, and reports the result to the parent.
     */
    override fun onDestroy() {
        fragmentPlansBinding.viewPagerPlan?.unregisterOnPageChangeCallback(planPageChangeCallback)
        if (arguments?.getBoolean("from") == true)
            (context as? BaseMainActivity)?.mAppBarLayout?.visibility = View.VISIBLE
        super.onDestroy()
        // The parent receives mResultCode under this key. It is 0 unless a request-code-1007
        // payment screen returned a result.
        setFragmentResult(
            "plan_result_listener_request_key",
            bundleOf("result_status" to mResultCode)
        )
        // Each tracked dialog is closed so it does not outlive the fragment.
        if (isNotNull(alertDialog))
            alertDialog?.dismiss()
        if (isNotNull(dialog))
            dialog?.dismiss()
        if (isNotNull(cancelDialog))
            cancelDialog?.dismiss()
    }

    /**
     * Request code 1004 comes from the LoginActivity started in onLoginActionDone, while 1006 and
     * 1007 come from the payment screens. Each result code is handled separately.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        super.onActivityResult(requestCode, resultCode, data)

        // After a successful login, a user who is already subscribed goes home; otherwise the
        // payment screen opens for currentPlan, which must already be selected.
        if (requestCode == 1004 && resultCode == Activity.RESULT_OK) {
            if (!presenter().isLogin()) return
            if (isNotNull(userAvailability.subscribedPlan) && userAvailability.subscribedPlan?.size!! > 0) {
                callHomeFragment()
                toast(
                    requireContext(),
                    getString(R.string.already_subscribed_toaplan)
                )
            } else {
                val plan = currentPlan!!
                val couponID = arguments?.getString("couponid")
                val coupon = if (isNotNull(couponID))
                    arguments?.getString("couponid")
                else if (isNotNull(prefManager.appConfig?.offersNew?.get(currentPlan?.planid)) && prefManager.appConfig?.offersNew?.get(
                        currentPlan?.planid
                    )?.isNotEmpty()!!
                )
                    prefManager.appConfig?.offersNew?.get(currentPlan?.planid)?.get(
                        getUserCountryCode(
                            subscriberData?.subscribercountry,
                            prefManager.countryCode,
                            prefManager.countryCodeWithIP
                        )
                    )?.get("couponcode").toString()
                else
                    null
                callPaymentActivityForResult(
                    context = this,
                    plan = plan,
                    coupon = coupon,
                    action = "SUBSCRIPTION",
                    requestCode = 1007
                )
            }

            // The subscriptions are refreshed (page 1) in both branches, so the shared state
            // reflects the logged-in account.
            CoroutineScope(Dispatchers.IO).launch {
                presenter().getSubscribedPlans(1, createListSubscriptionParams(Plan()))
            }
        }
        // Only a successful payment started with 1006 navigates home; a cancelled one leaves the
        // screen as it is.
        if (requestCode == 1006 && resultCode == Activity.RESULT_OK) {
            replaceWithHome()
        }

        // Any result for 1007, including a cancellation, is recorded and closes this screen.
        // onDestroy then reports it to the parent.
        if (requestCode == 1007) {
            mResultCode = resultCode
            activity?.onBackPressed()
        }
    }

    /**
     * An error during a subscription refresh that was meant to open payment still opens it when no
     * subscription is known. The error is then shown on the main thread.
     */
    override suspend fun onError(
        apiError: ApiError?,
        type: String,
        navigatePaymentScreen: Boolean
    ) {
        if (navigatePaymentScreen) {
            val subscribedPlan = userAvailability.subscribedPlan
            if (subscribedPlan == null || subscribedPlan.isEmpty()) {
                val plan = currentPlan!!
                val couponID = arguments?.getString("couponid")
                val coupon = if (isNotNull(couponID))
                    arguments?.getString("couponid")
                else if (isNotNull(prefManager.appConfig?.offersNew?.get(currentPlan?.planid)) && prefManager.appConfig?.offersNew?.get(
                        currentPlan?.planid
                    )?.isNotEmpty()!!
                )
                    prefManager.appConfig?.offersNew?.get(currentPlan?.planid)?.get(
                        getUserCountryCode(
                            subscriberData?.subscribercountry,
                            prefManager.countryCode,
                            prefManager.countryCodeWithIP
                        )
                    )?.get("couponcode").toString()
                else
                    null
                callPaymentActivityForResult(
                    context = this,
                    plan = plan,
                    coupon = coupon,
                    action = "SUBSCRIPTION",
                    requestCode = 1007
                )
            }
        }

        // handleApiError must run on the main thread, because the presenter may call onError from
        // a background dispatcher.
        withContext(Dispatchers.Main) {
            handleApiError(apiError, type, this@PlansFragment)
        }
    }

    /**
     * The refresh uses navigateHomePage set to true, so onSubscribedContentReceive keeps the user
     * here. The notice is shown right away, without waiting for the refresh.
     */
    override fun onSubscriptionCancelled(success: Success) {
        viewLifecycleOwner.lifecycleScope.launch {
            presenter().getSubscribedPlans(
                additionalParams = createListSubscriptionParams(Plan()),
                navigateHomePage = true
            )
        }
        showIndirectCancellationText()
    }

    override fun onCancelTrialSuccess(success: Success) {
        viewLifecycleOwner.lifecycleScope.launch {
            presenter().getSubscribedPlans(
                additionalParams = createListSubscriptionParams(Plan()),
                navigateHomePage = true
            )
        }
        showIndirectCancellationText()
    }

    /**
     * Picks the confirmation text. If the first subscribed plan's gateway is an
     * indirect-cancellation gateway, its configured message is shown under the "notice" title, in
     * the current language or else "default". Otherwise a generic success message is shown.
     */
    private fun showIndirectCancellationText() {
        val list = prefManager.appConfig?.indirectCancellationGateways?.filter {
            it.gatewayid == userAvailability.subscribedPlan?.first()?.gwprovider
        }
        if (list!!.isNotEmpty())
            showSuccessCancellation(
                "${
                    list.first()
                        .message!![prefManager.languageCode] ?: list.first().message!![
                        "default"
                    ]
                }",
                requireContext().getString(R.string.notice)
            )
        else
            showSuccessCancellation(
                requireContext().getString(R.string.submit_reason),
                requireContext().getString(R.string.success)
            )
    }

    /**
     * Only an ONTRIAL result counts as a started trial: it is tracked, the card is updated and
     * subscriptions are refreshed. A result that is not a trial but has a non-zero final amount
     * shows "trial not available". Zero with no trial shows nothing.
     */
    override fun onTrialSubscriptionSuccess(subscription: Subscription) {
        if (subscription.subscriptionstatus == PlanStatus.ONTRIAL) {
            // The trial is tracked as a free payment with amount 0 and payment mode "NONE", using
            // the current plan's id, name and coupon.
            AnalyticsProvider.getInstance()?.tracker?.paymentCompleted(
                freeTrial = true,
                paymentMode = "NONE",
                startDate = subscription.planStartDate,
                endDate = subscription.nextBilling,
                transactionId = subscription.paymentId,
                amount = 0,
                currencyCode = subscription.currency,
                paymentId = subscription.paymentId,
                promoCode = currentPlan?.couponid,
                discountAmount = subscription.discount,
                planId = currentPlan?.planid,
                planName = currentPlan?.planname,
                objectId = null,
                objectName = null,
                objectQuality = null
            )
            AnalyticsProvider.getInstance()?.tracker?.paymentEvents(
                status = "subscriptionSuccess",
                paymentProvider = null,
                paymentmode = null,
                transactiontype = null,
                typeid = null,
                errorMessage = null,
                errorCode = null,
                subscriberID = subscriberData?.subscriberId,
                planType = currentPlan?.plantype?.name,
                subscriptionMode = currentPlan?.subscriptionstatus?.name,
                subscriptionType = null,
                fromPlanID = null,
                planID = currentPlan?.planid,
                planName = currentPlan?.planname,
                couponCode = currentPlan?.couponid,
                couponType = null,
                paymentID = subscription.paymentId,
                amount = subscription.amount,
                discountedAmount = subscription.discount.toString(),
                currency = subscription.currency,
                expiryDate = subscription.nextBilling?.format("dd-MM-yyyy"),
                objectID = null,
                objectName = null,
                objectType = null,
                purchaseType = null,
                quality = null
            )
            toast(requireContext(), R.string.trial_subscription_success)
            // The plan object in the adapter's list is changed in place. Without notifyItemChanged
            // its card would not be redrawn.
            currentPos?.let {

                planAdapter?.currentList?.get(it)?.also { plan ->
                    plan.planStatus = subscription.subscriptionstatus
                    plan.nextbilling = subscription.nextBilling
                }

                planAdapter?.notifyItemChanged(it)

            }

            // This refresh uses navigateHomePage set to true, so the new trial does not send the
            // user home from onSubscribedContentReceive.
            viewLifecycleOwner.lifecycleScope.launch {
                presenter().getSubscribedPlans(
                    additionalParams = createListSubscriptionParams(Plan()),
                    navigateHomePage = true
                )
            }
        } else if (subscription.finalamount != 0.0) {
            toast(requireContext(), R.string.trial_not_available)
        }
    }

    /**
     * The reload marks isFromPaymentPage. Like onRenewSuccess, it launches on the main dispatcher
     * instead of the fragment's lifecycle scope.
     */
    override fun onReActivateSuccess() {
        CoroutineScope(Dispatchers.Main).launch {
            presenter().getSubscribedPlans(
                isFromPaymentPage = true
            )
        }
    }

    override fun onRenewSuccess() {
        CoroutineScope(Dispatchers.Main).launch {
            presenter().getSubscribedPlans(isFromPaymentPage = true)
        }
    }

    /**
     * Turns the availabilitySet argument into the ids that exist in the user's availability with
     * price model PLAN, then requests the plans on IO. For example, with arguments a1 and a2,
     * where only a1 is a PLAN entry, only a1 is sent.
     */
    private fun listPlan(hasRenewOrReActivate: Boolean = false) {
        // This local list shadows the field of the same name. The field keeps the unfiltered
        // argument that filterPlan uses.
        val availabilitySet: ArrayList<String> = ArrayList()
        this.availabilitySet?.forEach { availablityId ->
            userAvailability.availability?.firstOrNull { availabilityModel ->
                availabilityModel.availabilityid == availablityId && availabilityModel.pricemodel == PriceModel.PLAN
            }?.availabilityid?.let { availabilitySet.add(it) }
        }
        CoroutineScope(Dispatchers.IO).launch {
            presenter().getPlanList(
                createListPlanParams(Plan()),
                planList = this@PlansFragment.planList,
                availabilitySet = availabilitySet,
                hasRenewOrReActivate = hasRenewOrReActivate
            )
        }
    }

    /**
     * Settings mode: hides the main app bar, shows this fragment's own toolbar, sets the title
     * from the PLANS or PLAN menu entry, and makes back navigation leave the screen.
     */
    private fun showAction() {
        (context as? BaseMainActivity)?.mAppBarLayout?.visibility = View.GONE
        fragmentPlansBinding.planAppBarLayout.visibility = View.VISIBLE
        // The title falls back from the current language to "default", then to an empty string
        // when no such menu entry exists.
        val menu = prefManager.appConfig?.menu?.firstOrNull {
            it.id == "PLANS" || it.id == "PLAN"
        }
        fragmentPlansBinding.titleTextView.text = menu?.title?.get(prefManager.languageCode) ?: menu?.title?.get("default") ?: ""
        // The pager height is set from getheightPixels(0.51).
        fragmentPlansBinding.viewPagerPlan?.layoutParams?.apply {
            this.height = requireContext().getheightPixels(0.51)
        }
        // Assigning layoutParams again makes the view apply the changed height, because
        // setLayoutParams requests a new layout.
        fragmentPlansBinding.viewPagerPlan?.layoutParams = fragmentPlansBinding.viewPagerPlan?.layoutParams
        fragmentPlansBinding.toolbar.setNavigationOnClickListener {
            activity?.onBackPressed()
        }
    }

    override fun onLoginActionCancelled() {

    }

    /**
     * Google or Facebook logins continue in place, either with the only profile or through the
     * profile chooser. Other login types open LoginActivity, and its result returns under code
     * 1004.
     */
    override fun onLoginActionDone(list: List<Profile>?, loginType: LoginType) {
        this.loginType = loginType
        if (loginType == LoginType.GOOGLE || loginType == LoginType.FACEBOOK) {
            // The chooser is skipped when exactly one profile exists, or when the config turns
            // multi-profiles off.
            if (list?.size == 1 || (prefManager.appConfig != null && prefManager.appConfig?.featureEnabled != null && prefManager.appConfig?.featureEnabled?.hasMultiProfiles == false))
                onProfileSelected()
            else {
                ChooseProfileDialogFragment.newInstance(
                    list,
                    this
                ).also { chooseProfileDialogFragment ->
                    chooseProfileDialogFragment.isCancelable = false
                    // The chooser is not cancelable, so the user must pick a profile. It then
                    // calls onProfileSelected.
                    chooseProfileDialogFragment.show(
                        parentFragmentManager,
                        "ChooseProfileBottomSheet"
                    )
                }
            }
        } else {
            startActivityForResult(Intent(requireActivity(), LoginActivity::class.java).apply {
                putExtra("has_pre_login", true)
            }, 1004)
        }
    }

    override fun onManageProfile() {
    }

    /**
     * Refreshes the subscriptions with navigatePaymentScreen set, so onSubscribedContentReceive or
     * onError can open the payment screen right after login.
     */
    override fun onProfileSelected() {
        CoroutineScope(Dispatchers.IO).launch {
            presenter().getSubscribedPlans(additionalParams = createListSubscriptionParams(Plan()),
                navigatePaymentScreen = true)
        }
    }

    /**
     * Ignored while the fragment is hidden. In NORMAL profile mode the plans are reloaded; any
     * other mode goes home.
     */
    override fun onProfileChange() {
        if (!this.isVisible) return
        if (presenter().profileMode() == ProfileMode.NORMAL) {
            listPlan()
        } else replaceWithHome()
    }

    /**
     * When the availabilitySet argument is non-empty, only plans with ACTIVE status are kept;
     * otherwise every plan is kept. A planid argument narrows the result to that plan alone.
     */
    private fun filterPlan(planList: List<Plan?>?): List<Plan?>? {
        val filteredList: MutableList<Plan?>? = if (!availabilitySet.isNullOrEmpty()) planList?.filter { plan ->
            availabilitySet?.forEach { availabilityId ->
                plan?.availabilityset?.contains(availabilityId)
            }
            plan?.planStatus == PlanStatus.ACTIVE
        }?.toMutableList() else planList?.toMutableList()

        // If no plan matches, the result is a list holding only null, which bindPlans reads as
        // "fetch by id".
        val list: MutableList<Plan?>? = if (isNotNull(arguments?.getString("planid"))) {
            filteredList?.firstOrNull { it?.planid == arguments?.getString("planid") }.let { mutableListOf(it) }
        } else filteredList
        this.plans = list

        // Each plan that the user is subscribed to is replaced by the subscription object, after
        // copying the catalog name and payment options into it. This gives the pager the
        // subscriptionstatus that updateSelectedPlanView reads. The copy changes the shared
        // subscription entries.
        list?.forEachIndexed { index, plan ->
            userAvailability.subscribedPlan?.forEach { subscribedPlan ->
                if (subscribedPlan?.planid == plan?.planid) {
                    subscribedPlan?.planname = plan?.planname
                    subscribedPlan?.paymentoptions = plan?.paymentoptions
                    list?.set(index, subscribedPlan)
                }
            }
        }
        return list
    }

    /**
     * The presenter hands back the stored pending payment record, if any.
     */
    private fun getPaymentList() {
        presenter().getPaymentList {
            // A completed Google Pay record sets checkFlag and is kept for restore. Records in
            // other states are removed.
            if (it?.state == "GOOGLE_PAY_COMPLETED") {
                checkFlag = true
                paymentStatusMonitor = it
                // When a subscription already exists, the completed record is discarded and no
                // restore is offered.
                if (isNotNull(userAvailability.subscribedPlan) && userAvailability.subscribedPlan!!.isNotEmpty()) {
                    presenter().removeFirePayment()
                } else {
                    showRestorePurchase()
                }
            } else {
                presenter().removeFirePayment()
            }
        }
    }

    /**
     * Reuses the logout layout as a single-button restore prompt. It is not cancelable, and any
     * exception while building it skips the dialog.
     */
    private fun showRestorePurchase() {
        try {

            dialog =
                Dialog(requireContext(), R.style.AppTheme_DialogTheme)

            val alertLayout =
                DialogLogoutBinding.inflate(layoutInflater)

            alertLayout.labelTitle.text =
                getString(R.string.your_subscription_is_pending)
            alertLayout.textInformation.text =
                getString(R.string.activate_subscription_info)

            alertLayout.buttonCancel.visibility = View.GONE
            alertLayout.buttonLogout.text = getString(R.string.restore_purchase)
            alertLayout.buttonLogout.setPadding(10, 0, 10, 0)

            // Restoring cancels the background payment retry work first, so the manual payment
            // init below does not run alongside it.
            alertLayout.buttonLogout.setOnClickListener {
                dialog!!.dismiss()
                WorkManagerRequestHelper.cancelPaymentRetryWorkManager(requireContext())
                toast(
                    context,
                    getString(R.string.please_wait)
                )
                callPaymentInitApi()
            }
            alertLayout.buttonCancel.setOnClickListener {
                dialog!!.dismiss()
                presenter().removeFirePayment()
            }

            if (dialog != null) {
                dialog?.setContentView(alertLayout.root)
                dialog?.setCancelable(false)
                dialog?.show()
            }

        } catch (ignore: Exception) {
        }
    }

    /**
     * Starts a new payment init from the stored pending record, so billing can confirm the
     * purchase again. It does nothing when no record is stored.
     */
    private fun callPaymentInitApi() {
        try {
            paymentStatusMonitor?.let { monitor ->

                updateGoogleIntroView(monitor.planid, monitor.amount)

                // updateGoogleIntroView, called just before, sets partialIntroPayment and
                // offerIntroPrice, which this query reads.
                lifecycleScope.launch {

                    // The subscription is sent as PENDING, with the record's amount, or an empty
                    // string if it has none, and the intro coupon, or an empty string.
                    presenter().paymentInit(monitor.gatewayid!!,
                            PaymentInitQuery(
                                requireActivity().getDeviceType()!!,
                                monitor.transaction_purpose!!,
                                monitor.transaction_mode!!,
                                getIntroCoupon(monitor.planid) ?: "",
                                null,
                                partialpayment = if (isNotNull(partialIntroPayment)) partialIntroPayment else null,
                                offersamount = if (isNotNull(offerIntroPrice)) offerIntroPrice else null
                            )
                                .setSubscription(Subscription(
                                    currency = monitor.currency,
                                    amount = monitor.amount ?: "",
                                    planid = monitor.planid,
                                    availabilityId = monitor.availabilityid,
                                    subscriptionstatus = PlanStatus.PENDING
                                )).setPurchaseInfo(null))
                }
            }
        } catch (ignore: Exception) {
        }
    }

    /**
     * When the introductory offer feature is on and the plan has a non-empty entry, offerPercent
     * is used as a fraction of the amount. For example, amount "200" with offerPercent 0.25 gives
     * round(50.0) = 50, so offerIntroPrice is "150" and partialIntroPayment is "YES".
     */
    private fun updateGoogleIntroView(planid: String?, amount: String?) {
        if (prefManager.appConfig != null && prefManager.appConfig?.featureEnabled?.googleIntroductoryOffer == true) {
            if (isNotNull(prefManager.appConfig?.googleIntroductoryOffer?.get(planid)) && prefManager.appConfig?.googleIntroductoryOffer?.get(planid)?.isNotEmpty()!!) {
                val offerAmount = prefManager.appConfig?.googleIntroductoryOffer?.get(planid)?.get("offerPercent").toString().toDouble()
                val amountPercentage = amount?.let { round(it.toDouble() * offerAmount) }
                partialIntroPayment = "YES"
                offerIntroPrice = amount?.let { (it.toDouble() - round(amountPercentage ?: 0.0)).toInt() }.toString()

            }
        }
    }

    /**
     * Returns the plan's intro coupon only when the plan has a non-empty entry and the feature
     * flag is on; otherwise it returns null.
     */
    private fun getIntroCoupon(planid: String?): String? {
        var coupon: String? = null
        if (isNotNull(prefManager.appConfig?.googleIntroductoryOffer?.get(planid)) && prefManager.appConfig?.googleIntroductoryOffer?.get(planid)?.isNotEmpty()!!) {
            if (prefManager.appConfig != null && prefManager.appConfig?.featureEnabled?.googleIntroductoryOffer == true) {
                coupon = prefManager.appConfig?.googleIntroductoryOffer?.get(planid)?.get("coupon")
            }
        }
        return coupon
    }

    /**
     * Pops the whole back stack, including the first entry, then refreshes the activity's menu and
     * clears the toolbar title. This expects the host to be a BaseMainActivity.
     */
    private fun callHomeFragment() {
        try {
            lifecycleScope.launch {
                (activity as BaseMainActivity).supportFragmentManager.popBackStack(
                    null,
                    FragmentManager.POP_BACK_STACK_INCLUSIVE
                )
                (activity as BaseMainActivity).notifyMenuAdapter()
                (activity as BaseMainActivity).clearToolbarTitle()
            }
        } catch (ignore: Exception) {
        }
    }

    /**
     * Every confirm error shows its reason. Code 3111 also discards the pending record and opens
     * the unlink sheet.
     */
    override fun onConfirmPaymentError(error: ApiErrorResponse) {
        toast(requireActivity(), error.reason)
        if (error.code == 3111) {
            presenter().removeFirePayment()
            showBottomSheetDialog(error)
        }
    }

    /**
     * Builds a non-cancelable sheet telling the user which login the purchase is tied to.
     * Confirming logs the user out.
     */
    private fun showBottomSheetDialog(error: ApiErrorResponse) {
        val dialog = BottomSheetDialog(requireContext(), R.style.AppTheme_DialogTheme)
        val alertLayout = DialogDeleteBinding.inflate(layoutInflater)
        val email: String?
        val mobileNumber: String?
        val externalLogin: String?

        email = error.errorResponse?.email
        mobileNumber = error.errorResponse?.mobileno
        externalLogin = error.errorResponse?.externalogin

        // Four messages: email present, mobile present, only the login kind known, or nothing
        // known. The login kind decides whether the email or the mobile number is masked.
        val message =
            if (!email.isNullOrEmpty() && !externalLogin.isNullOrEmpty()) {
                val masked = if (externalLogin == "EMAIL") email.let { Regex("(?<=.{3}).(?=.*@)").replace(it, "*") }
                else mobileNumber?.let { Regex("(?<=.{3}).(?=.{3})").replace(it, "*") }

                getString(
                    R.string.unlink_popup_1,
                    masked,
                    if (externalLogin == "EMAIL") getString(R.string.email) else getString(R.string.txt_mobile)
                )
            } else if (!mobileNumber.isNullOrEmpty() && !externalLogin.isNullOrEmpty()) {
                val masked = if (externalLogin == "EMAIL") email?.let { Regex("(?<=.{3}).(?=.*@)").replace(it, "*") }
                else mobileNumber.let { Regex("(?<=.{3}).(?=.{3})").replace(it, "*") }
                getString(
                    R.string.unlink_popup_1,
                    masked,
                    if (externalLogin == "EMAIL") getString(R.string.email) else getString(R.string.txt_mobile)
                )
            } else if (!externalLogin.isNullOrEmpty()) {
                // Neither the email nor the mobile number is known, so the message names only the
                // kind of login.
                val mail = if (externalLogin == "EMAIL") getString(R.string.email)
                else getString(R.string.txt_mobile)

                getString(
                    R.string.unlink_popup_3,
                    mail,
                )
            } else {
                // With no login kind, the mobile mask applies and keeps only the last four digits,
                // so "9876543210" becomes "******3210".
                val masked = if (externalLogin == "EMAIL") email?.let { Regex("(?<=.{3}).(?=.*@)").replace(it, "*") }
                else mobileNumber?.let { Regex(".(?=.{4})").replace(it, "*") }

                getString(
                    R.string.unlink_popup_2,
                    masked,
                )
            }
        alertLayout.labelProfileDeleteLabel.text = message

        alertLayout.buttonConfirmDelete.text =
            getString(R.string.continue_login)
        alertLayout.buttonDeleteCancel.setSupportAllCaps(true)
        // Confirming hands over to the activity's forceLogout, which works only when the host is a
        // VLiveActivity.
        alertLayout.buttonConfirmDelete.setOnClickListener {
            dialog.dismiss()
            (activity as? VLiveActivity<*>)?.forceLogout()
        }
        alertLayout.buttonDeleteCancel.setOnClickListener {
            dialog.dismiss()
        }
        alertLayout.imageButtonClose.setOnClickListener {
            dialog.dismiss()
        }

        dialog.setContentView(alertLayout.root)
        dialog.setCancelable(false)
        dialog.show()
        // The shown sheet is also handed to confirmDeleteAction, which runs on the IO dispatcher.
        CoroutineScope(Dispatchers.IO).launch {
            confirmDeleteAction(dialog, this@PlansFragment)
        }
    }

    private fun bindTabletView(
        layoutInflater: LayoutInflater,
        planPrice: List<PlanPrice>,
        gatewayList: List<Gateway>
    ) {
    }

    private fun updateTabPlanAdapterItem(list: List<Plan>?, type: String) {
    }

    /**
     * referenceId must be stored before initInAppPayment, because the purchase callback reads it
     * with !!. Other credential types start no billing here.
     */
    override fun onInitPaymentSuccess(paymentInit: PaymentInit) {
        this.referenceId = paymentInit.referenceId
        if (paymentInit.data is InAppCredential) {
            initInAppPayment(paymentInit.data)
        }
    }

    /**
     * Creates the billing helper with the presenter's product list. Only the purchase callback
     * does work: it confirms the purchase against confirmUrl with the stored reference id.
     */
    private fun initInAppPayment(inAppCredential: InAppCredential) {
        this.inAppCredential = inAppCredential
        GoogleInAppHelper(
            inAppCredential,
            requireActivity(),
            presenter().getInAppProductList(),
            { purchase, _ ->
                callInAppConfirmFunction(
                    inAppCredential.confirmUrl,
                    referenceId!!,
                    inAppCredential,
                    purchase
                )
            },
            { },
            { _, _ -> },
            false,
            prefManager = prefManager,
            referenceId = referenceId)
    }

    /**
     * The confirm call runs in the fragment's lifecycle scope. Its outcome comes back through the
     * View callbacks, such as onConfirmPaymentError.
     */
    private fun callInAppConfirmFunction(
        confirmUrl: String?,
        referenceId: String,
        inAppCredential: InAppCredential,
        purchase: Purchase?
    ) {
        lifecycleScope.launch {
            presenter().confirmInAppPayment(
                confirmUrl,
                referenceId,
                inAppCredential,
                purchase
            )
        }
    }

    /**
     * valueOf needs the status text to exactly match a PaidStatus name. The delay dialog from
     * getPaymentStatus is dismissed before the result sheet appears.
     */
    override fun onPaymentStatusReceive(paymentStatus: PaymentStatus) {
        paidStatus = paymentStatus.paymentStatus?.let { PaidStatus.valueOf(it) }
        dismissProgress(paymentStatusDelayDialog)
        showSuccessPaymentDialog()
    }

    /**
     * The pending record is removed once billing succeeds, so it is not offered for restore again.
     * The final status is then polled.
     */
    override fun onInAppBillingSuccess(paymentStatus: PaymentStatus) {
        presenter().removeFirePayment()
        getPaymentStatus()
    }

    /**
     * Shows the delay dialog, waits, then fetches the status on IO. The answer arrives in
     * onPaymentStatusReceive.
     */
    private fun getPaymentStatus() {
        lifecycleScope.launch {
            try {
                showProgress(paymentStatusDelayDialog)
            } catch (ignored: IllegalStateException) {
            }
            // Waits 10 seconds (10000 ms) before asking for the status.
            delay(10000)
            withContext(Dispatchers.IO) {
                fetchPaymentStatus(this@PlansFragment)
            }
        }
    }

    /**
     * Called through the View contract to poll again. It uses the same delayed fetch.
     */
    override fun callPaymentStatus() {
        getPaymentStatus()
    }

    /**
     * The error dialog is shown from the fragment's lifecycle scope, so it runs on the main
     * thread.
     */
    override fun onError(error: ApiError) {
        lifecycleScope.launch {
            showApiErrorDialog(error, this@PlansFragment)
        }
    }

    /**
     * Shows the outcome sheet with an empty Plan and the pending record's amount and currency.
     * paidStatus must already be set by onPaymentStatusReceive.
     */
    private fun showSuccessPaymentDialog() {
        val dialog = PaymentStatusBottomSheet.newInstance(
            false,
            this,
            true,
            paidStatus!!,
            Plan(),
            null,
            null,
            { },
            paymentStatusMonitor?.amount?.toDouble(),
            paymentStatusMonitor?.currency
        )
        try {
            // commitAllowingStateLoss lets the sheet be added even after the activity saved its
            // state, when a normal commit would throw.
            activity?.supportFragmentManager?.beginTransaction()?.apply {
                add(dialog, null)
                commitAllowingStateLoss()
            }
        } catch (ignored: IllegalStateException) {
        }
    }

    /**
     * Used by the kids and payment restriction sheet. Any button closes it and navigates back, so
     * restricted profiles leave the plans screen.
     */
    override fun onClick(di: DialogInterface?, which: Int) {
        try {
            di?.dismiss()
            requireActivity().onBackPressed()
        } catch (ignored: Exception) {
        }
    }

    /**
     * Passes the reason map built in cancellationList. The chosen text returns through onTextGet.
     */
    private fun showCancellationDialog() {
        val dialog = CancellationDialog.newInstance(
            this,
            cancellationReasonData
        )

        try {
            parentFragmentManager.beginTransaction().apply {
                add(dialog, null)
                commitAllowingStateLoss()
            }
        } catch (ignored: IllegalStateException) {
        }
    }
    /**
     * The cancel button's tag, set in updateSelectedPlanView, picks trial cancellation or
     * subscription cancellation. Both run in the view's lifecycle scope.
     */
    override fun onTextGet(comment: String) {
        if (fragmentPlansBinding.buttonCancel?.tag == getString(R.string.cancel_trial)) {
            viewLifecycleOwner.lifecycleScope.launch {
                currentPlan?.planid?.let { planid ->
                    presenter().cancelTrialPlan(
                        planid, comment, indirectCancel
                    )
                }
            }
        } else {
            viewLifecycleOwner.lifecycleScope.launch {
                currentPlan?.planid?.let { planid ->
                    presenter().cancelSubscription(
                        planid, comment, indirectCancel
                    )
                }
            }
        }
    }

    /**
     * Stores the dialog in cancelDialog so onDestroy can close it. Only the OK button is visible,
     * and the dialog cannot be cancelled by back or outside taps.
     */
    private fun showSuccessCancellation(message: String, title: String) {
        try {
            cancelDialog = Dialog(requireContext(), R.style.AppTheme_DialogTheme)

            val alertLayout = DialogLogoutBinding.inflate(layoutInflater)

            alertLayout.labelTitle.text = title

            alertLayout.textInformation.text = message
            alertLayout.textInformation.setPadding(10, 0, 10, 0)


            alertLayout.buttonCancel.visibility = View.GONE
            alertLayout.buttonLogout.text = getString(R.string.ok)
            alertLayout.buttonLogout.setPadding(10, 0, 10, 0)
            alertLayout.buttonLogout.setOnClickListener {
                cancelDialog!!.dismiss()
            }
            alertLayout.buttonCancel.setOnClickListener {
                cancelDialog!!.dismiss()
            }

            if (cancelDialog != null) {
                cancelDialog?.setContentView(alertLayout.root)
                cancelDialog?.setCancelable(false)
                cancelDialog?.show()
            }
        } catch (ignore: Exception) {
        }
    }

    /**
     * The login sheet is added to the child fragment manager, tagged with the login pop-up string.
     * State-loss commits are allowed, and IllegalStateException is caught.
     */
    private fun openLoginDialog() {
        val dialog = LoginDialogBottomSheet.newInstance(this)

        try {
            childFragmentManager.beginTransaction().apply {
                add(dialog, resString(requireActivity(), R.string.login_pop_up))
                commitAllowingStateLoss()
            }
        } catch (ignored: IllegalStateException) {
        }
    }

    /**
     * A one-button error dialog with an empty message when none is given. It is not stored, so
     * onDestroy does not close it.
     */
    fun showAlertDialog(message: String? = null) {
        try {
            val dialog = Dialog(requireContext(), R.style.AppTheme_DialogTheme)

            val alertLayout = DialogLogoutBinding.inflate(layoutInflater)

            alertLayout.labelTitle.text = getString(R.string.error)

            alertLayout.textInformation.text = message ?: ""

            alertLayout.buttonCancel.visibility = View.GONE
            alertLayout.buttonLogout.text = getString(R.string.ok)

            alertLayout.buttonLogout.setOnClickListener {
                dialog.dismiss()
            }
            alertLayout.buttonCancel.setOnClickListener {
                dialog.cancel()
            }


            if (isNotNull(dialog)) {
                dialog.setCancelable(false)
                dialog.setContentView(alertLayout.root)
                dialog.show()
            }
        } catch (ignore: Exception) {
        }
    }


    companion object {
        /**
         * Packs the options into the arguments read by onResume, init, filterPlan and the coupon
         * lookups. Null lists and strings are stored as nulls, which those readers treat as
         * absent.
         */
        fun newInstance(
            isFromSetting: Boolean = false,
            planList: ArrayList<String>? = null,
            availabilitySet: ArrayList<String>? = null,
            startFrom: String? = null,
            planId: String? = null,
            couponID: String? = null,
            source: String? = null
        ): PlansFragment {
            val fragment = PlansFragment()

            val arg = Bundle()
            arg.putBoolean("from", isFromSetting)
            arg.putString("source", source)
            arg.putStringArrayList("planlist", planList)
            arg.putStringArrayList("availabilityset", availabilitySet)
            arg.putString("start_from", startFrom)
            arg.putString("planid", planId)
            arg.putString("couponid", couponID)
            fragment.arguments = arg

            return fragment
        }
    }
}
