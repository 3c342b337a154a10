/*
 * Runs a payment as a chain of presenter callbacks. onCreate requests the gateway listing, and
 * init fills the method and gateway lists and prices the order through a pre-check. The pay button
 * creates a subscription or purchase, whose created callback starts payment init on the selected
 * gateway. The credential type returned by init picks the gateway step, and that step's result or
 * an in-app confirmation leads to a status request answered with a bottom sheet. Fields such as
 * referenceId, paymentInit, finalAmount and currency are filled by earlier callbacks and read by
 * later ones, and whether content is set decides purchase versus subscription throughout.
 */
package com.melvebex.vlive.android.ui.payment

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.api.getDeviceType
import com.api.model.ApiErrorResponse
import com.api.model.AvailabilityData
import com.api.model.content.Content
import com.api.model.payment.Gateway
import com.api.model.payment.PaymentInit
import com.api.model.payment.PaymentInitQuery
import com.api.model.payment.PaymentMethods
import com.api.model.payment.PaymentStatus
import com.api.model.payment.PurchaseInfo
import com.api.model.payment.ReferenceData
import com.api.model.payment.Subscription
import com.api.model.payment.TransactionPurpose
import com.api.model.payment.credentials.CheckoutCredential
import com.api.model.payment.credentials.DuUaeCredentials
import com.api.model.payment.credentials.InAppCredential
import com.api.model.payment.credentials.PayPalSubCredential
import com.api.model.payment.credentials.StcBahrainCredential
import com.api.model.payment.credentials.ZainJordanCredentials
import com.api.model.payment.credentials.ZainKuwaitCredentials
import com.api.model.plan.PaidStatus
import com.api.model.plan.Plan
import com.api.model.plan.PlanStatus
import com.melvebex.api.ApiError
import com.melvebex.core.extensions.toast
import com.melvebex.vlive.android.R
import com.melvebex.vlive.android.base.module.VLiveActivity
import com.melvebex.vlive.android.databinding.ActivityPaymentBinding
import com.melvebex.vlive.android.databinding.ItemPaymentGatewayBinding
import com.melvebex.vlive.android.databinding.ItemPaymentMethodBinding
import com.melvebex.vlive.android.ui.main.details.dialog.PurchaseDialogFragment
import com.melvebex.vlive.android.ui.payment.dialog.PaymentStatusBottomSheet
import com.melvebex.vlive.android.ui.payment.dialog.VerifyOtpDialog
import com.melvebex.vlive.android.ui.payment.gateway.GWProvider
import com.melvebex.vlive.android.ui.payment.gateway.checkout.GWCheckout
import com.melvebex.vlive.android.ui.payment.gateway.stc.StcBahrainActivity
import com.melvebex.vlive.android.ui.payment.mvp.PaymentContract
import com.melvebex.vlive.android.util.GoogleInAppHelper
import com.melvebex.vlive.android.util.formatPlanAmountWithCurrency
import com.melvebex.vlive.android.util.hide
import com.melvebex.vlive.android.util.show
import kotlinx.coroutines.launch

/**
 * Pays for a plan, or for a single purchase the purchase dialog picked (its content, availability and
 * price class): the payment methods and gateways offered for it, a coupon, then the chosen
 * gateway's own step (store billing, card checkout, gateway page, OTP for telco billing) and the
 * payment's status. Finishes with RESULT_OK once the server reports the payment PAID.
 */
class PaymentActivity : VLiveActivity<PaymentContract.Presenter>(), PaymentContract.View, DialogInterface.OnClickListener {

    private lateinit var binding: ActivityPaymentBinding
    /**
     * Set in onCreate from the intent, or to a default Plan() when the intent carries none.
     */
    private lateinit var plan: Plan
    /**
     * Null means no coupon; the apply button stores blank input as null.
     */
    private var coupon: String? = null
    /**
     * Only enabled methods; their isChecked flags hold the method selection that the method
     * adapter and showGateways both read.
     */
    private var methods: List<com.api.model.payment.Method> = emptyList()
    private var gateways: List<Gateway> = emptyList()
    /**
     * Read by pay() and the init callbacks; showGateways resets it to the first shown gateway.
     */
    private var selectedGateway: Gateway? = null
    /**
     * Set by payment init; confirmation and every status request need it and are skipped while it
     * is null.
     */
    private var referenceId: String? = null
    private var paymentInit: PaymentInit? = null
    /**
     * The last status received; onClick closes with RESULT_OK only when it is PAID.
     */
    private var paidStatus: PaidStatus? = null
    /**
     * finalAmount and currency come from the last pre-check and are shown again in the status
     * sheet.
     */
    private var finalAmount: Double? = null
    private var content: Content? = null
    private var availabilityId: String? = null
    private var priceClassId: String? = null
    private var currency: String? = null
    /**
     * A content purchase is paid once (NONRECURRING); a plan without content is billed as
     * RECURRING.
     */
    private val transactionMode get() = if (content == null) "RECURRING" else "NONRECURRING"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPaymentBinding.inflate(layoutInflater)
        setContentView(binding.root)
        plan = intent.getParcelableExtra(KEY_PLAN) ?: Plan()
        coupon = intent.getStringExtra(KEY_COUPON)
        // These extras are null when the intent lacks them; a null content makes the whole flow a
        // subscription.
        content = intent.getParcelableExtra(PurchaseDialogFragment.KEY_CONTENT)
        availabilityId = intent.getParcelableExtra<AvailabilityData>(PurchaseDialogFragment.KEY_AVAILABILITY)?.availabilityid
        priceClassId = intent.getStringExtra(PurchaseDialogFragment.KEY_PRICE_CLASS_ID)
        binding.textPlanTitle.text = content?.title ?: plan.planname
        binding.toolbar.setNavigationOnClickListener { finish() }
        binding.editTextCoupon.setText(coupon)
        // Hiding the field does not drop the intent's coupon; the pre-check in init still sends
        // it.
        if (!presenter().hasCouponEnable()) hideCoupon()
        binding.buttonApplyCoupon.setOnClickListener {
            // Blank input becomes null, so applying an empty field re-prices without a coupon
            // (isApplyCoupon false).
            coupon = binding.editTextCoupon.text?.toString()?.trim()?.ifEmpty { null }
            preCheck(coupon != null)
        }
        binding.buttonPay.setOnClickListener { pay() }
        // The view is attached before the listing is requested. A plan id is used when present, a
        // content without a plan sends an empty string, and with neither no listing is requested.
        presenter().attach(this)
        (plan.planid ?: content?.let { "" })?.let { presenter().callGatewayListing(it) }
    }

    private fun hideCoupon() {
        binding.editTextCoupon.hide()
        binding.buttonApplyCoupon.hide()
    }

    /**
     * Prices the order on the server: a purchase by content, availability and price class,
     * otherwise a subscription by plan id; with neither it does nothing.
     */
    private fun preCheck(isApplyCoupon: Boolean) {
        content?.let {
            lifecycleScope.launch { presenter().preCheckPurchase(it.objectid.orEmpty(), availabilityId.orEmpty(), priceClassId.orEmpty(), coupon ?: "", isApplyCoupon) }
            // Returning here keeps a purchase from also running the subscription pre-check.
            return
        }
        val planId = plan.planid ?: return
        lifecycleScope.launch {
            presenter().preCheckSubscription(TransactionPurpose.SUBSCRIPTION, planId, coupon, null, isApplyCoupon)
        }
    }

    /**
     * Called with the listing result. When ignoreApplyCoupon is true no pre-check runs, so the
     * amounts stay empty until the apply button is pressed.
     */
    override fun init(paymentMethods: PaymentMethods, gateways: List<Gateway>, ignoreApplyCoupon: Boolean) {
        // A method whose isEnabled is null counts as enabled.
        this.methods = paymentMethods.methods.orEmpty().filter { it.isEnabled != false }
        this.gateways = gateways
        binding.recyclerViewPaymentOption.layoutManager = LinearLayoutManager(this)
        binding.recyclerViewPaymentOption.adapter = MethodAdapter()
        binding.recyclerViewPaymentGateway.layoutManager = LinearLayoutManager(this)
        // The first method is checked before showGateways reads the selection.
        methods.firstOrNull()?.isChecked = true
        showGateways()
        if (!ignoreApplyCoupon) preCheck(coupon != null)
    }

    /** The gateways of the chosen method (all gateways when the config names no methods). */
    private fun showGateways() {
        val method = methods.firstOrNull { it.isChecked }
        // A gateway is kept when any item of the method has a pgProvider equal to its gatewayid;
        // items with providers A and B keep only gateways A and B.
        val shown = if (method == null) gateways
        else gateways.filter { g -> method.items.orEmpty().any { it?.pgProvider == g.gatewayid } }
        // pay() has a gateway even if the user taps none; an empty list leaves it null, and pay()
        // then asks for a method.
        selectedGateway = shown.firstOrNull()
        binding.recyclerViewPaymentGateway.adapter = GatewayAdapter(shown)
    }

    /**
     * Creates the subscription or purchase on the server; its created callback then starts payment
     * init.
     */
    private fun pay() {
        if (selectedGateway == null) {
            toast(R.string.select_payment_method)
            return
        }
        content?.let {
            lifecycleScope.launch { presenter().createPurchase(it.objectid.orEmpty(), availabilityId.orEmpty(), priceClassId.orEmpty(), coupon ?: "") }
            return
        }
        val planId = plan.planid ?: return
        lifecycleScope.launch {
            // The plan's first availability set entry is sent, or an empty string when it has
            // none.
            presenter().createSubscription(TransactionPurpose.SUBSCRIPTION, planId, coupon ?: "", "", plan.availabilityset?.firstOrNull() ?: "")
        }
    }

    /**
     * The subscription amount arrives as text, and text that does not parse shows as no amount;
     * currency falls back to the plan's.
     */
    override fun onPreCheckSuccess(subscription: Subscription, transactionPurpose: TransactionPurpose, isApplyCoupon: Boolean) =
        showAmounts(subscription.amount?.toDoubleOrNull(), subscription.discount, subscription.finalamount, subscription.currency ?: plan.currency, isApplyCoupon)

    override fun onPreCheckPurchaseSuccess(purchaseInfo: PurchaseInfo, isApplyCoupon: Boolean) =
        showAmounts(purchaseInfo.amount, purchaseInfo.discount, purchaseInfo.finalAmount, purchaseInfo.currency, isApplyCoupon)

    /**
     * Keeps the currency and total for the status sheet and formats all three amounts in the same
     * currency, or with an empty currency when none is known.
     */
    private fun showAmounts(amount: Double?, discount: Double?, total: Double?, currency: String?, isApplyCoupon: Boolean) {
        this.currency = currency
        finalAmount = total
        binding.textCost.text = formatPlanAmountWithCurrency(this, amount, currency ?: "", false)
        binding.textDiscount.text = formatPlanAmountWithCurrency(this, discount, currency ?: "", false)
        binding.textTotal.text = formatPlanAmountWithCurrency(this, total, currency ?: "", false)
        // Only an applied coupon shows the presenter's message; a re-price without one leaves the
        // message as it was.
        if (isApplyCoupon) {
            binding.textCouponAppliedMessage.text = presenter().couponAppliedMessage()
            binding.textCouponAppliedMessage.show()
        }
    }

    /** A plan that needs no payment (free or trial) is running at once; any other is paid now. */
    override fun onSubscriptionCreated(subscription: Subscription) {
        if (subscription.subscriptionstatus == PlanStatus.ACTIVE || subscription.subscriptionstatus == PlanStatus.ONTRIAL) {
            setResult(Activity.RESULT_OK)
            finish()
            return
        }
        // Nothing further happens without a selected gateway.
        val gateway = selectedGateway?.gatewayid ?: return
        // The bill id ties this payment to the created subscription; transactionMode is RECURRING
        // here because only the content-less path creates a subscription.
        val query = PaymentInitQuery(
            getDeviceType(), TransactionPurpose.SUBSCRIPTION.name, transactionMode, coupon ?: "", subscription.billId
        ).setSubscription(subscription)
        lifecycleScope.launch { presenter().paymentInit(gateway, query) }
    }

    /** The purchase waits for its payment: the bill is paid on the chosen gateway as a plan's is. */
    override fun onPurchaseCreated(purchaseInfo: PurchaseInfo) {
        val gateway = selectedGateway?.gatewayid ?: return
        // transactionMode is NONRECURRING here because only a content purchase reaches this
        // callback.
        val query = PaymentInitQuery(getDeviceType(), TransactionPurpose.PURCHASE.name, transactionMode, coupon ?: "").setPurchaseInfo(purchaseInfo)
        lifecycleScope.launch { presenter().paymentInit(gateway, query) }
    }

    override fun onInitPaymentSuccess(paymentInit: PaymentInit) {
        // Kept because onActivityResult later maps its credential type to a provider and sends its
        // data with the status request.
        this.paymentInit = paymentInit
        referenceId = paymentInit.referenceId
        // The credential's runtime type picks the next step. An in-app credential on the Huawei
        // gateway only shows a toast, and five credential types open StcBahrainActivity, each
        // under its own named argument. For the rest, the entered code goes with the gateway id to
        // the telco status update.
        when (val data = paymentInit.data) {
            is InAppCredential -> if (selectedGateway?.gatewayid == GWProvider.HUAWEI.name) toast(R.string.huawei_billing_unavailable)
            else initInAppPayment(data)
            is CheckoutCredential -> GWCheckout.open(this, data, referenceId, selectedGateway?.gwcredential?.keyId)
            is StcBahrainCredential -> StcBahrainActivity.open(this, stcBahrainCredential = data)
            is PayPalSubCredential -> StcBahrainActivity.open(this, payPalSubCredential = data)
            is ZainKuwaitCredentials -> StcBahrainActivity.open(this, zainKuwaitCredentials = data)
            is ZainJordanCredentials -> StcBahrainActivity.open(this, zainJordanCredentials = data)
            is DuUaeCredentials -> StcBahrainActivity.open(this, duUaeCredentials = data)
            // A gateway without a page of its own bills through the operator: the code sent by SMS confirms it
            else -> VerifyOtpDialog.newInstance({ code ->
                lifecycleScope.launch { presenter().updateTelcoPaymentStatus(code, selectedGateway?.gatewayid ?: "") }
            }, 6).show(supportFragmentManager, null)
        }
    }

    /**
     * Starts store billing for an in-app credential; a returned purchase is confirmed at the
     * credential's confirm URL with the reference id from init.
     */
    private fun initInAppPayment(credential: InAppCredential) {
        // Reports GOOGLE_PAY_STARTED to the presenter before the store flow opens.
        presenter().createGoogleInApp(credential, transactionMode, "GOOGLE_PAY_STARTED", null)
        // A null purchase sends no confirmation, and helper errors only show their message as a
        // toast.
        GoogleInAppHelper(
            credential, this, presenter().getInAppProductList(),
            { purchase, _ ->
                if (purchase != null) lifecycleScope.launch {
                    presenter().confirmInAppPayment(
                        credential.confirmUrl ?: "", referenceId ?: "", credential, purchase, com.huawei.hms.iap.entity.PurchaseResultInfo()
                    )
                }
            },
            { },
            { message, _ -> toast(message) },
            true,
            prefManager = prefManager,
            referenceId = referenceId
        )
    }

    /**
     * Handles the return from the card checkout and from the gateway pages that
     * onInitPaymentSuccess opens.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Other request codes are left to the super call.
        if (requestCode != StcBahrainActivity.REQUEST_CODE && requestCode != GWCheckout.REQUEST_CODE) return
        // Without a reference from init the result cannot be checked, so it is ignored.
        val ref = referenceId ?: return
        // A cancel, or an error extra even with RESULT_OK, counts as cancelled and requests no
        // status.
        if (resultCode != Activity.RESULT_OK || data?.getStringExtra(StcBahrainActivity.KEY_ERROR) != null) {
            toast(R.string.payment_cancelled)
            return
        }
        // The provider follows the credential kept from init; a StcBahrain credential, any other
        // type and null all map to STCBAHRAIN.
        val provider = when (paymentInit?.data) {
            is CheckoutCredential -> GWProvider.CHECKOUT
            is PayPalSubCredential -> GWProvider.PAYPAL
            is ZainKuwaitCredentials -> GWProvider.ZAINKUWAIT
            is ZainJordanCredentials -> GWProvider.ZAINJORDAN
            is DuUaeCredentials -> GWProvider.DUUAE
            else -> GWProvider.STCBAHRAIN
        }
        // The card checkout gives back its credential with the card's charge id.
        val referenceData = data?.getParcelableExtra<ReferenceData>(GWCheckout.KEY_CREDENTIAL) ?: paymentInit?.data
        // This status request carries the provider and reference data, while callPaymentStatus
        // sends only the reference.
        lifecycleScope.launch { presenter().getPaymentStatus(ref, provider, referenceData) }
    }

    override fun callPaymentStatus() {
        // Does nothing before init has supplied a reference.
        referenceId?.let { lifecycleScope.launch { presenter().getPaymentStatus(it) } }
    }

    override fun onInAppBillingSuccess(paymentStatus: PaymentStatus) {
        // removeFirePayment is called before the status is requested by reference.
        presenter().removeFirePayment()
        callPaymentStatus()
    }

    /** A paid purchase is fetched into the user's purchases (what playing checks) before the status shows. */
    override fun onPaymentStatusReceive(paymentStatus: PaymentStatus) {
        // The status text must match a PaidStatus name; a null status stops here and no sheet is
        // shown.
        paidStatus = paymentStatus.paymentStatus?.let { PaidStatus.valueOf(it) } ?: return
        lifecycleScope.launch {
            if (content != null && paidStatus == PaidStatus.PAID) presenter().getPurchaseList()
            // A purchase passes no plan to the sheet, and the currency falls back to the plan's
            // when no pre-check set one.
            PaymentStatusBottomSheet.newInstance(
                onClickListener = this@PaymentActivity,
                enableNegativeButtonClickOnDismiss = false,
                paymentStatus = paidStatus!!,
                plan = plan.takeIf { content == null },
                finalAmount = finalAmount,
                currency = currency ?: plan.currency
            ).show(supportFragmentManager, null)
        }
    }

    /** Continue after a paid status closes the screen with the result; otherwise it stays to try again. */
    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog?.dismiss()
        // Any other button or status only closes the sheet, and the screen stays open.
        if (which == DialogInterface.BUTTON_POSITIVE && paidStatus == PaidStatus.PAID) {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    override fun onError(error: ApiError, fromInit: Boolean) {
        toast(error.reason)
        // When fromInit is true the screen closes after the toast; otherwise it stays open.
        if (fromInit) finish()
    }

    override fun onError(error: ApiError, errorCheck: Boolean, checkInAppAgain: Boolean) {
        toast(error.reason)
        // When a coupon is set or its message is already showing, the error reason also replaces
        // the coupon message; the two flags are not read here.
        if (binding.textCouponAppliedMessage.text.isNotEmpty() || coupon != null) {
            binding.textCouponAppliedMessage.text = error.reason
            binding.textCouponAppliedMessage.show()
        }
    }

    override fun onPaymentInitError(error: ApiErrorResponse) {
        toast(error.reason)
    }

    override fun onConfirmPaymentError(error: ApiErrorResponse) {
        toast(error.reason)
    }

    /**
     * The isApplyCoupon flag is not read; one spinner serves every request.
     */
    override fun showProgress(isApplyCoupon: Boolean) {
        binding.progressCircular.show()
    }

    override fun dismissProgress(isApplyCoupon: Boolean) {
        binding.progressCircular.hide()
    }

    /**
     * Both subscribed-plan callbacks are empty; this screen takes no action on them.
     */
    override fun subscribedPlanError(error: ApiError) {}

    override fun subscribedPlanSuccess(plans: List<Plan>) {}

    /**
     * Lists the enabled methods. A tap makes that method the only checked one, redraws all rows
     * and rebuilds the gateway list, which resets the selected gateway.
     */
    private inner class MethodAdapter : RecyclerView.Adapter<MethodAdapter.Holder>() {
        inner class Holder(val item: ItemPaymentMethodBinding) : RecyclerView.ViewHolder(item.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(ItemPaymentMethodBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun getItemCount() = methods.size

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val method = methods[position]
            holder.item.checkedViewMenu.text = method.title
            holder.item.checkedViewMenu.isChecked = method.isChecked
            holder.item.root.setOnClickListener {
                // Compared with ==, so only the tapped method ends up checked.
                methods.forEach { it.isChecked = it == method }
                notifyDataSetChanged()
                showGateways()
            }
        }
    }

    /**
     * Shows the current method's gateways; a tap selects one and redraws all rows so only its
     * radio button stays checked.
     */
    private inner class GatewayAdapter(private val list: List<Gateway>) : RecyclerView.Adapter<GatewayAdapter.Holder>() {
        inner class Holder(val item: ItemPaymentGatewayBinding) : RecyclerView.ViewHolder(item.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(ItemPaymentGatewayBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun getItemCount() = list.size

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val gateway = list[position]
            holder.item.radioButtonGateway.text = gateway.gatewayname
            // The check follows equality with selectedGateway, so the first shown gateway appears
            // checked at start.
            holder.item.radioButtonGateway.isChecked = gateway == selectedGateway
            holder.item.radioButtonGateway.setOnClickListener {
                selectedGateway = gateway
                notifyDataSetChanged()
            }
        }
    }

    companion object {
        /**
         * KEY_PLAN and KEY_COUPON are the extras onCreate reads for the plan and a preset coupon.
         */
        const val KEY_PLAN = "plan"
        const val KEY_COUPON = "coupon"
        const val KEY_ACTION = "action"
        const val KEY_SOURCE = "source"
    }
}
