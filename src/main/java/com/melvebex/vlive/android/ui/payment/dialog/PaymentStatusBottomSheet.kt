/*
 * Shows the result of a payment in a bottom sheet, using values that newInstance hands to init
 * before the fragment is shown. onViewCreated chooses the icon, title and buttons from the paid
 * status. A paid result with no plan switches to a purchase layout through purchaseView, which
 * moves views around and loads a poster. Button taps go to the one DialogInterface.OnClickListener
 * as BUTTON_POSITIVE, and a dismissal can send BUTTON_NEGATIVE to the same listener. All state
 * lives only in fields, not in a Bundle, so newInstance must fill them before the sheet is added.
 */
package com.melvebex.vlive.android.ui.payment.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.isVisible
import com.api.model.plan.PaidStatus
import com.api.model.plan.Plan
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.melvebex.core.extensions.isNull
import com.melvebex.vlive.android.R
import com.melvebex.vlive.android.base.glide.GlideApp
import com.melvebex.vlive.android.databinding.DialogPaymentSuccessBinding
import com.melvebex.vlive.android.util.formatPlanAmountWithCurrency
import com.melvebex.vlive.android.util.hide
import com.melvebex.vlive.android.util.isInr
import com.melvebex.vlive.android.util.show

class PaymentStatusBottomSheet : BottomSheetDialogFragment() {
    /**
     * Copied into isCancelable in onCreate. It is true by default here, but newInstance passes
     * false unless told otherwise.
     */
    private var cancellable = true
    /**
     * When true, every dismissal reports BUTTON_NEGATIVE, including the dismiss that follows Try
     * again or Skip.
     */
    private var enableNegativeButtonClickOnDismiss = true
    private var onClickListener: DialogInterface.OnClickListener? = null
    private var paymentStatus: PaidStatus? = null
    private var skip: (() -> Unit)? = null
    private var url: String? = null
    private var title: String? = null
    private var plan: Plan? = null
    private var finalAmount: Double? = null
    private var currency: String? = null
    /**
     * Set in onCreateView. onViewCreated, purchaseView and the click listeners all run after that
     * and can use it safely.
     */
    private lateinit var dialogPaymentSuccessBinding: DialogPaymentSuccessBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dialogPaymentSuccessBinding = DialogPaymentSuccessBinding.inflate(inflater, container, false)
        return dialogPaymentSuccessBinding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reads the value that init stored, so init must have run before the fragment manager
        // calls onCreate.
        isCancelable = cancellable
        // Recreated by the system, the sheet has lost the status, texts and listener that
        // newInstance gave it, so it closes instead of showing an empty status whose buttons do
        // nothing.
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(dialogPaymentSuccessBinding) {
            // A null status leaves the inflated layout as it is, and so does any status not listed
            // here.
            when (paymentStatus) {
                PaidStatus.PAID -> {
                    imagePaymentStatus?.setImageResource(R.drawable.ic_rounded_check_green)
                    buttonTryAgain?.hide()
                    // A paid result without a plan is treated as a one-off purchase of the title
                    // and poster url. A paid result with a plan is treated as a subscription.
                    if (plan.isNull()) {
                        purchaseView()
                    } else {
                        buttonContinueWatch.text = getString(R.string.continue_watching)
                        textTitle?.text = getString(R.string.you_have_successfully_subscribed)
                    }
                }
                PaidStatus.FAILED -> {
                    imagePaymentStatus?.setImageResource(R.drawable.ic_close_bg)
                    buttonContinueWatch.text = getString(R.string.later)
                    buttonTryAgain?.show()
                    textTitle?.text = getString(R.string.subscription_failed_please_try)
                }
                // Pending hides both action buttons, so the close button is the only control left.
                // For this status it reports BUTTON_POSITIVE.
                PaidStatus.PENDING -> {
                    textTitle?.text = getString(R.string.subscription_pending)
                    imagePaymentStatus?.hide()
                    buttonTryAgain?.hide()
                    buttonContinueWatch?.hide()
                    imageButtonClose.show()
                }
                else -> {}
            }
        }

        with(dialogPaymentSuccessBinding) {
            textSubscriptionType?.text = plan?.planname.orEmpty()
            // The amount text is set only when currency is non-null. When isInr matches, the rupee
            // symbol replaces the currency code. A null finalAmount is passed through unchanged.
            currency?.let {
                textContentType?.text = formatPlanAmountWithCurrency(
                    context,
                    finalAmount,
                    if (isInr(context, it))
                        getString(R.string.rupee_symbol)
                    else
                        it,
                    true
                )
            }
            plan?.trialperioddays?.let {
                // Two or more days takes the plural string and one the singular; zero or
                // negative leaves the text unchanged.
                when (it.toInt()) {
                    in 2..Int.MAX_VALUE -> {
                        textSubscriptionDays?.text = getString(R.string.n_days_free_trail, it)
                    }
                    in 1..1 -> {
                        textSubscriptionDays?.text = getString(R.string.n_day_free_trail, it)
                    }
                }
            }
            textDescription.text = plan?.description.orEmpty()

            // Each tap flips the description between visible and hidden. It also swaps the link
            // text between "see more" and "see less" to match.
            textSeeMore?.setOnClickListener {
                if (textDescription.isVisible) {
                    textDescription.hide(true)
                    textSeeMore.text = getString(R.string.see_more2)
                } else {
                    textDescription.show(true)
                    textSeeMore.text = getString(R.string.see_less)
                }
            }
            // Only tells the listener; it does not dismiss the sheet. Closing is left to the
            // listener.
            buttonContinueWatch?.setOnClickListener {
                onClickListener?.onClick(dialog, DialogInterface.BUTTON_POSITIVE)
            }
            buttonTryAgain?.setOnClickListener {
                // Skip runs only in the purchase layout, where purchaseView relabelled this
                // button. In every case the sheet is dismissed, and onDismiss may then report
                // BUTTON_NEGATIVE as well.
                if (plan.isNull() && buttonTryAgain.text == getString(R.string.skip)) {
                    skip?.invoke()
                }
                dismiss()
            }

            // For a failed payment, close behaves like Try again. For paid or pending, it reports
            // BUTTON_POSITIVE and leaves the sheet open.
            imageButtonClose?.setOnClickListener {
                if (paymentStatus == PaidStatus.FAILED) {
                    dismiss()
                } else {
                    onClickListener?.onClick(dialog, DialogInterface.BUTTON_POSITIVE)
                }
            }
        }
    }

    /**
     * Centres the status icon over the poster by pinning all four of its sides to imagePoster. It
     * also moves the continue button directly below the content title.
     */
    private fun purchaseView() {
        with(dialogPaymentSuccessBinding) {
            ConstraintSet().apply {
                // clone copies the current constraints of root, so only the connections set below
                // change.
                clone(root)

                connect(R.id.image_payment_status, ConstraintSet.BOTTOM, R.id.imagePoster, ConstraintSet.BOTTOM, 0)
                connect(R.id.image_payment_status, ConstraintSet.START, R.id.imagePoster, ConstraintSet.START, 0)
                connect(R.id.image_payment_status, ConstraintSet.END, R.id.imagePoster, ConstraintSet.END, 0)
                connect(R.id.image_payment_status, ConstraintSet.TOP, R.id.imagePoster, ConstraintSet.TOP, 0)

                connect(
                    R.id.button_continue_watch,
                    ConstraintSet.TOP,
                    R.id.contentTitle,
                    ConstraintSet.BOTTOM,
                    0
                )
                // This works only because root is the ConstraintLayout whose children carry these
                // ids.
                applyTo(root)
            }

            contentDetailView.hide()
            groupPurchase.show()

            // A null title leaves the text null.
            contentTitle.text = title?.uppercase()
            GlideApp.with(requireContext())
                .load(url)
                .into(imagePoster)

            buttonContinueWatch.text = getString(R.string.watch_now)
            textTitle?.text = getString(R.string.you_have_successfully_purchased)
            buttonTryAgain?.text = getString(R.string.skip)
            // Removes the button background from the Skip button.
            buttonTryAgain?.background = null
            buttonTryAgain?.show()
        }
    }

    /**
     * Runs on every dismissal: dismiss() calls, the back press, and outside taps when cancellable.
     * The listener is told before super finishes the dismissal.
     */
    override fun onDismiss(dialog: DialogInterface) {
        if (enableNegativeButtonClickOnDismiss) {
            onClickListener?.onClick(dialog, DialogInterface.BUTTON_NEGATIVE)
        }
        super.onDismiss(dialog)
    }

    /**
     * Called only from newInstance. It stores the arguments in fields that onCreate and
     * onViewCreated read later.
     */
    private fun init(
        cancellable: Boolean,
        onClickListener: DialogInterface.OnClickListener?,
        enableNegativeButtonClickOnDismiss: Boolean,
        paymentStatus: PaidStatus?,
        plan: Plan?,
        url: String?,
        title: String?,
        skip: (() -> Unit)? = null,
        finalAmount: Double?,
        currency: String?
    ) {
        this.onClickListener = onClickListener
        this.cancellable = cancellable
        this.enableNegativeButtonClickOnDismiss = enableNegativeButtonClickOnDismiss
        this.paymentStatus = paymentStatus
        this.plan = plan
        this.url = url
        this.title = title
        this.skip = skip
        this.finalAmount = finalAmount
        this.currency = currency
    }

    companion object {

        /**
         * Callers must always pass a listener and a status. Cancellable defaults to false here.
         * Because the arguments are kept only in fields, onCreate closes a sheet that the system
         * has recreated.
         */
        fun newInstance(
            cancellable: Boolean = false,
            onClickListener: DialogInterface.OnClickListener,
            enableNegativeButtonClickOnDismiss: Boolean = true,
            paymentStatus: PaidStatus,
            plan: Plan?,
            url: String? = null,
            title: String? = null,
            skip: (() -> Unit)? = null,
            finalAmount: Double?,
            currency: String?
        ) = PaymentStatusBottomSheet().apply {
            init(
                cancellable = cancellable,
                onClickListener = onClickListener,
                enableNegativeButtonClickOnDismiss = enableNegativeButtonClickOnDismiss,
                paymentStatus = paymentStatus,
                plan = plan,
                url = url,
                title = title,
                skip = skip,
                finalAmount = finalAmount,
                currency = currency
            )
        }
    }
}
