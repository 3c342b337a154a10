/*
 * Shows a bottom sheet that asks the user for an email address or mobile number and hands the
 * accepted value to an UpdateListener. The factory stores the lookup type, the listener and a
 * Razorpay flag in fields before the sheet is shown. The init step sets up the title, the input
 * limits and the buttons from those fields. On proceed, the Razorpay path checks the input locally
 * and returns it at once. The other path sends the number to the presenter, which answers through
 * updatedMobileNo or onError.
 */
package com.melvebex.vlive.android.ui.payment.dialog.update

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import com.api.model.LookUpType
import com.melvebex.api.ApiError
import com.melvebex.core.extensions.isLegalEmail
import com.melvebex.vlive.android.R
import com.melvebex.vlive.android.base.ui.VliveBottomSheetDialog
import com.melvebex.vlive.android.databinding.DialogUpdateInformationBinding
import com.melvebex.vlive.android.ui.load.dismissProgress
import com.melvebex.vlive.android.ui.load.showProgress
import com.melvebex.vlive.android.ui.payment.dialog.update.mvp.UpdateContract
import com.melvebex.vlive.android.util.show
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class UpdateUserInformation : VliveBottomSheetDialog<UpdateContract.Presenter>(), UpdateContract.View {
    private lateinit var binding: DialogUpdateInformationBinding

    private lateinit var lookUpType: LookUpType

    /**
     * Set only by initialization; while it is null, a valid submit just closes the sheet without
     * reporting anything.
     */
    private var onClickListener: UpdateListener? = null

    /**
     * Chooses between local validation and the presenter lookup on proceed, and sets the mobile
     * length limit (10 digits versus 15).
     */
    private var isFromRazorPay: Boolean = true

    private val clickListener: (View) -> Unit = {
        if (isFromRazorPay) isValidInformation()
        else updateMobileNumber()
    }

    /**
     * Checks only that the field is not empty, with no format or length check. The presenter call
     * runs on the IO dispatcher, and its result comes back through updatedMobileNo or onError.
     */
    private fun updateMobileNumber() {
        if (!TextUtils.isEmpty(binding.editInput.text)) {
            lifecycleScope.launch(Dispatchers.IO) {
                presenter().getMobileNoWithCountryCode(binding.editInput.text.toString())
            }
        } else bindErrorMessage()
    }

    /**
     * For a mobile number, "98765" (5 characters) shows the error and "9876543210" (10 characters)
     * passes. An email must pass isLegalEmail. The text is passed on as typed, untrimmed.
     */
    private fun isValidInformation() {
        if (!TextUtils.isEmpty(binding.editInput.text)) {
            if (lookUpType == LookUpType.EMAIL) {
                if (!binding.editInput.text.toString().isLegalEmail()) {
                    bindErrorMessage()
                    return
                }
            } else {
                // A null text also fails here, because null != 10 is true.
                if (binding.editInput.text?.length != 10) {
                    bindErrorMessage()
                    return
                }
            }
            onClickListener?.onUpdate(binding.editInput.text.toString(), lookUpType)
            dialog?.dismiss()
        } else bindErrorMessage()
    }

    private fun bindErrorMessage() {
        // EMAIL gets the email message; every other lookup type gets the mobile message.
        binding.textErrorMessage.text = if (lookUpType == LookUpType.EMAIL) getString(R.string.error_invalid_email)
        else getString(R.string.error_invalid_mobile)
        binding.textErrorMessage.show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.CustomBottomSheetDialogTheme)
        // Recreated by the system, the sheet has lost the lookup type and listener that newInstance
        // gave it, so it closes instead of failing on the lookup type it no longer has.
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DialogUpdateInformationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter().attach(this)
    }

    override fun init() {
        // Skips all setup when lookUpType was never assigned, so an instance not built through
        // newInstance gets no listeners.
        if (::lookUpType.isInitialized) lookUpType.let {
            // Tapping outside the sheet cannot close it; only the close button or a successful
            // submit dismisses it.
            isCancelable = false
            binding.imageButtonClose.setOnClickListener {
                dismiss()
            }
            if (it == LookUpType.EMAIL) binding.textTitle.text = getString(R.string.enter_your_email)
            else {
                binding.textTitle.text = getString(R.string.enter_your_phone_number)
                binding.editInput.apply {
                    // The 10-digit cap on the Razorpay path matches the exact-length check in
                    // isValidInformation.
                    filters = arrayOf(
                        if (isFromRazorPay) InputFilter.LengthFilter(10)
                        else InputFilter.LengthFilter(15)
                    )
                    inputType = InputType.TYPE_CLASS_NUMBER
                }
            }
            binding.editInput.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    // A mobile number may not start with a leading zero
                    if (lookUpType == LookUpType.MOBILE) {
                        // Acts only on a one-character value: a first typed "0" is cleared, while
                        // "10" or a zero after other digits is kept.
                        if (binding.editInput.text.toString().trim().length == 1) {
                            if (binding.editInput.text.toString().trim() == "0") binding.editInput.setText("")
                        }
                    }
                    // Any edit hides the error shown by the last failed submit.
                    if (binding.textErrorMessage.isVisible) binding.textErrorMessage.visibility = View.GONE
                }
            })
            binding.buttonProceed.setOnClickListener(clickListener)
            binding.editInput.requestFocus()
        }
    }

    override fun showProgress() {
        // lifecycleScope runs on the main dispatcher, so the loader dialog is touched on the UI
        // thread even when the presenter calls this from IO.
        lifecycleScope.launch { showProgress(getLoadDialog()) }
    }

    override fun dismissProgress() {
        lifecycleScope.launch { dismissProgress(getLoadDialog()) }
    }

    override fun onError(apiError: ApiError) {
        binding.textErrorMessage.text = apiError.reason
        binding.textErrorMessage.show()
    }

    /**
     * Moves to the main-thread lifecycle scope before calling the listener and dismissing, since
     * the request was started on the IO dispatcher.
     */
    override fun updatedMobileNo(mobileNo: String) {
        lifecycleScope.launch {
            onClickListener?.onUpdate(mobileNo, lookUpType)
            dialog?.dismiss()
        }
    }

    interface UpdateListener {
        fun onUpdate(data: String, lookUpType: LookUpType)
    }

    companion object {
        /**
         * The only way the fields are set. They live in plain fields, not arguments, which is why
         * onCreate closes a recreated sheet.
         */
        fun newInstance(
            lookUpType: LookUpType,
            onClickListener: UpdateListener,
            isFromRazorPay: Boolean,
        ): UpdateUserInformation {
            return UpdateUserInformation().apply {
                initialization(lookUpType, onClickListener, isFromRazorPay)
            }
        }
    }

    private fun initialization(
        lookUpType: LookUpType,
        onClickListener: UpdateListener,
        isFromRazorPay: Boolean,
    ) {
        this.lookUpType = lookUpType
        this.onClickListener = onClickListener
        this.isFromRazorPay = isFromRazorPay
    }
}
