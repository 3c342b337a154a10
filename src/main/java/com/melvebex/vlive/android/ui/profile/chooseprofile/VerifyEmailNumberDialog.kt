/*
 * A bottom sheet that asks the user for a new email address or phone number and passes the entered
 * value back through a callback. newInstance calls init to store the callback, the requested type,
 * the existing values, the country list and the preferences. onViewCreated then sets labels and
 * visibility for the requested type and re-classifies the typed text on every edit as MOBILE,
 * EMAIL or NONE. Verify either shows an error toast or dismisses the sheet and passes the value,
 * prefixed with the chosen dial code unless the text was classified as email.
 */
package com.melvebex.vlive.android.ui.profile.chooseprofile

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import com.api.db.PrefManager
import com.api.model.Country
import com.api.model.LookUpType
import com.api.model.subscriber.Subscriber
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.melvebex.core.extensions.isLegalEmail
import com.melvebex.core.extensions.toast
import com.melvebex.vlive.android.R
import com.melvebex.vlive.android.databinding.DialogVerifyEmailNumberBinding
import com.melvebex.vlive.android.util.applyBlurDialogBackground
import com.melvebex.vlive.android.util.hide
import com.melvebex.vlive.android.util.inVisible
import com.melvebex.vlive.android.util.show
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class VerifyEmailNumberDialog : BottomSheetDialogFragment() {

    /**
     * Receives either the entered value or the text "User Cancelled"; it is set only through init.
     */
    private var otpVerifyListener: ((String) -> Unit)? = null
    /**
     * The type the caller asked for, fixed after init. It chooses the labels, whether the
     * dial-code selector shows, and which error toast appears.
     */
    private var checkLookUpType: LookUpType? = null
    private var email: String? = null
    private var mobile: String? = null
    private lateinit var dialogVerifyEmailNumberBinding: DialogVerifyEmailNumberBinding
    /**
     * The type inferred from the current text by the TextWatcher. It starts as NONE and is read by
     * the Verify check and by getUserData.
     */
    private var lookUpType: LookUpType = LookUpType.NONE
    private val currentCountry = MutableLiveData(Country("", "", "+91"))
    private var subscriber: Subscriber? = null
    private var countryList: List<Country>? = listOf()
    private var prefManager: PrefManager? = null
    /**
     * Only true makes the sheet cancelable and shows Skip; null and false behave the same.
     */
    private var isUserCancelled: Boolean? = null
    private var isFromLogin: Boolean? = null

    /**
     * Replaces every filter on the Editable with a single length cap: 15 characters for digit-only
     * text, 50 otherwise.
     */
    private fun setMaxLength(editable: Editable?, isDigitOnly: Boolean = false) {
        editable?.filters = arrayOf(InputFilter.LengthFilter(if (isDigitOnly) 15 else 50))
    }

    companion object {
        /**
         * The values are written into fields of this exact instance, not into an arguments Bundle,
         * so the caller must show the instance returned here.
         */
        fun newInstance(
            listener: (String) -> Unit,
            lookUpType: LookUpType?,
            email: String?,
            mobile: String?,
            list: List<Country>? = null,
            prefManager: PrefManager,
            subscriber: Subscriber?,
            isUserCancelled: Boolean? = false,
            isFromLogin: Boolean? = false
        ): VerifyEmailNumberDialog {
            val verifyEmailNumberDialog = VerifyEmailNumberDialog()
            verifyEmailNumberDialog.init(
                listener,
                lookUpType,
                email,
                mobile,
                list,
                prefManager,
                subscriber,
                isUserCancelled,
                isFromLogin
            )
            return verifyEmailNumberDialog
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before the dialog is created, which is why it sits in onCreate.
        setStyle(STYLE_NO_TITLE, R.style.CustomBottomSheetDialogTheme)
        // Recreated by the system, the sheet has lost what newInstance gave it (listener, type,
        // lists), so it closes instead of taking input that reaches no one.
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is lateinit, and every listener and getUserData use it, so none of them may
        // run before this assignment.
        dialogVerifyEmailNumberBinding = DialogVerifyEmailNumberBinding.inflate(inflater, container, false)
        return dialogVerifyEmailNumberBinding.root
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        CoroutineScope(Dispatchers.IO).launch {
            // Blur the background of the dialog
            dialog?.apply {
                applyBlurDialogBackground(requireActivity())
            }
        }

        with(dialogVerifyEmailNumberBinding) {
            currentCountry.observe(viewLifecycleOwner) { }
            // For example, with isUserCancelled false, back and outside taps do not close the
            // sheet. If isFromLogin is true, Skip is still shown, but tapping it only calls
            // dialog.show().
            isCancelable = isUserCancelled == true
            tvSkip.visibility = if (isUserCancelled == true) View.VISIBLE else View.GONE

            if (isFromLogin == true) {
                tvSkip.visibility = View.VISIBLE
                imageButtonClose.visibility = View.GONE
            }

            tvSkip.setOnClickListener {
                if (isCancelable) {
                    otpVerifyListener?.invoke("User Cancelled")
                    dialog?.dismiss()
                } else {
                    dialog?.show()
                }
            }

            // Closing here does not call the listener, so the caller gets no result at all.
            imageButtonClose.setOnClickListener {
                dialog?.dismiss()           //when click on close button
            }

            // Only EMAIL selects the email layout; MOBILE, NONE or a null type all take the mobile
            // branch.
            if (checkLookUpType == LookUpType.EMAIL) {              //email lookup
                editTextEmailOrMobile.setHint(getString(R.string.enter_your_email))
                labelDescription.setText(getString(R.string.your_existing_email))

                if (isFromLogin == true) {
                    textTitleLabel.setText(getString(R.string.update_your_email_id))
                } else {
                    textTitleLabel.setText(getString(R.string.change_your_email_id))
                }

                textDropDownChooseCountry.hide()
                // With no existing value, both the "existing" label and the value text are hidden.
                if (email.isNullOrEmpty()) {
                    labelDescription.inVisible()
                    existingEmailMobile.inVisible()
                } else
                    existingEmailMobile.text = email
            } else {                                //mobile number lookup
                textDropDownChooseCountry.show()
                editTextEmailOrMobile.setHint(getString(R.string.enter_your_phone_number))
                labelDescription.setText(getString(R.string.your_existing_phone))

                if (isFromLogin == true) {
                    textTitleLabel.setText(getString(R.string.update_your_number))
                } else {
                    textTitleLabel.setText(getString(R.string.change_your_number))
                }

                if (mobile.isNullOrEmpty()) {
                    labelDescription.inVisible()
                    existingEmailMobile.inVisible()
                } else
                    existingEmailMobile.text = mobile
            }

            buttonVerify.setOnClickListener {
                // Blank input, or in email mode text that is not an email, keeps the sheet open.
                // Any type other than MOBILE shows the email error.
                if (editTextEmailOrMobile.text?.isBlank() == true ||
                    (checkLookUpType == LookUpType.EMAIL && lookUpType != LookUpType.EMAIL)) {
                    if (checkLookUpType == LookUpType.MOBILE)
                        requireActivity().toast(getString(R.string.error_invalid_mobile))
                    else
                        requireActivity().toast(getString(R.string.error_invalid_email))

                    dialog?.show()
                } else {
                    dialog?.dismiss()
                    // getUserData returns null only for empty trimmed text, which the blank check
                    // above already stops, so orEmpty is a fallback.
                    otpVerifyListener?.invoke(getUserData().orEmpty())
                }
            }

            // Preselects the dial code of the country whose code matches the subscriber's country,
            // or, when that is null, the IP-based code from preferences. If nothing matches, the
            // selector keeps the text from its layout.
            viewLifecycleOwner.lifecycleScope.launch {
                countryList?.firstOrNull { it.code == (subscriber?.subscribercountry ?: prefManager?.countryCodeWithIP) }
                    ?.let { textDropDownChooseCountry.text = it.dial_code.trim() }
            }

            // Opens the country picker. The dial code it returns replaces the selector text, which
            // getUserData later prepends. An IllegalStateException while adding the picker is
            // swallowed, so the tap then does nothing.
            textDropDownChooseCountry.setOnClickListener {
                try {
                    CountrySelectionDialog.newInstance({ country ->
                        textDropDownChooseCountry.text = country.dial_code
                    }, countryList, prefManager?.countryCode ?: "")
                        .also {
                            activity?.supportFragmentManager
                                ?.beginTransaction()
                                ?.apply {
                                    add(it, null)
                                    commitAllowingStateLoss()
                                }
                        }
                } catch (e: IllegalStateException) {

                }
            }

            editTextEmailOrMobile.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                // Classifies the text on each edit, for example "98765" gives MOBILE, "abc" gives
                // NONE, and a string accepted by isLegalEmail gives EMAIL. In every branch,
                // dial-code visibility depends only on the requested type, never on the inferred
                // one.
                override fun afterTextChanged(s: Editable?) {
                    lookUpType = if (!s.isNullOrEmpty()) {
                        if (TextUtils.isDigitsOnly(s)) {
                            // A lone "0" typed first is cleared. setText fires this watcher again
                            // with empty text before the outer call finishes.
                            if (editTextEmailOrMobile.text.toString().trim().length == 1 && editTextEmailOrMobile.text.toString().trim() == "0") {
                                editTextEmailOrMobile.setText("")
                            }

                            if (checkLookUpType == LookUpType.MOBILE) {
                                textDropDownChooseCountry.show()
                            } else {
                                textDropDownChooseCountry.hide()
                            }
                            // The cap is set on the Editable being edited, so it limits later
                            // input: 15 characters while the text stays all digits, 50 once it is
                            // not.
                            setMaxLength(s, true)
                            LookUpType.MOBILE
                        } else if (s.toString().isLegalEmail()) {
                            setMaxLength(s)
                            if (checkLookUpType == LookUpType.MOBILE) {
                                textDropDownChooseCountry.show()
                            } else {
                                textDropDownChooseCountry.hide()
                            }
                            LookUpType.EMAIL
                        } else {
                            setMaxLength(s)
                            if (checkLookUpType == LookUpType.MOBILE) {
                                textDropDownChooseCountry.show()
                            } else {
                                textDropDownChooseCountry.hide()
                            }
                            LookUpType.NONE
                        }
                    } else {
                        setMaxLength(s)
                        if (checkLookUpType == LookUpType.MOBILE) {
                            textDropDownChooseCountry.show()
                        } else {
                            textDropDownChooseCountry.hide()
                        }
                        LookUpType.NONE
                    }
                }
            })
        }
    }

    /**
     * Trims the text. EMAIL returns it unchanged, and any other inferred type prepends the trimmed
     * selector text, for example "+91" and "9876543210" give "+919876543210". Empty text gives
     * null.
     */
    private fun getUserData(): String? =
        with(dialogVerifyEmailNumberBinding) {
            val userData = editTextEmailOrMobile.text?.trim().toString()
            if (userData.isNotEmpty()) {
                if (lookUpType == LookUpType.EMAIL)
                    userData
                else {
                    // adding country code at start with user data
                    textDropDownChooseCountry.text?.trim().toString() + userData
                }
            } else {
                null
            }
        }

    /**
     * Copies the factory arguments into fields; it must run before onViewCreated reads them, which
     * newInstance ensures.
     */
    private fun init(
        listener: (String) -> Unit,
        lookUpType: LookUpType?,
        email: String?,
        mobile: String?,
        list: List<Country>?,
        prefManager: PrefManager,
        subscriber: Subscriber?,
        isUserCancelled: Boolean?,
        isFromLogin: Boolean?
    ) {
        otpVerifyListener = listener
        checkLookUpType = lookUpType
        this.email = email
        this.mobile = mobile
        countryList = list
        this.prefManager = prefManager
        this.subscriber = subscriber
        this.isUserCancelled = isUserCancelled
        this.isFromLogin = isFromLogin
    }

}
