/*
 * A bottom-sheet dialog that either sets a first password or changes the existing one, depending
 * on the Choice given to newInstance. newInstance stores the mode, login type, old-password flag
 * and callback in fields before the dialog is shown. onViewCreated attaches the presenter, which
 * drives the UI through the contract methods init, showProgress, dismissProgress, onSuccess and
 * onError. A button click passes both fields' text to the presenter, and any ValidationException
 * it throws right away becomes an inline error on one of the fields.
 */
package com.melvebex.vlive.android.ui.setting.changepassword

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.api.model.Choice
import com.api.model.LoginType
import com.melvebex.api.ApiError
import com.melvebex.core.extensions.hideKeyboard
import com.melvebex.core.extensions.isNotNull
import com.melvebex.vlive.android.R
import com.melvebex.vlive.android.base.exception.ConfirmPasswordException
import com.melvebex.vlive.android.base.exception.PasswordException
import com.melvebex.vlive.android.base.exception.ValidationException
import com.melvebex.vlive.android.base.ui.VliveBottomSheetDialog
import com.melvebex.vlive.android.databinding.DialogChangePasswordBinding
import com.melvebex.vlive.android.tracker.AnalyticsProvider
import com.melvebex.vlive.android.ui.setting.changepassword.mvp.ChangePasswordContract
import com.melvebex.vlive.android.util.hide
import com.melvebex.vlive.android.util.inVisible
import com.melvebex.vlive.android.util.restrictEmptySpace
import com.melvebex.vlive.android.util.show
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ChangePasswordDialog : VliveBottomSheetDialog<ChangePasswordContract.Presenter>(),
    ChangePasswordContract.View {

    /**
     * Assigned in onCreateView, so any method reading it before the view exists throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var dialogChangePasswordBinding: DialogChangePasswordBinding

    /**
     * Choice.YES selects set-password mode, where the first field holds the new password and the
     * second its confirmation; any other value, null included, selects change mode.
     */
    private var setPassword: Choice? = null
    /**
     * Invoked only from onSuccess, only in set-password mode, and always with true.
     */
    private var success: ((Boolean) -> Unit)? = null
    private var loginType: LoginType? = null
    /**
     * Passed unchanged to presenter().changePassword and never used in set-password mode.
     */
    private var oldPasswordCheck: Boolean? = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the dialog framework adds the returned root view itself.
        dialogChangePasswordBinding = DialogChangePasswordBinding.inflate(inflater, container, false)
        return dialogChangePasswordBinding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Recreated by the system, the dialog has lost the mode, login type, flag and callback
        // that newInstance gave it, so it closes instead of running in the wrong mode.
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // No init call is made here; init is an override of the contract and runs only when the
        // presenter calls it.
        presenter().attach(this)
    }

    override fun onResume() {
        super.onResume()
        // The safe calls mean nothing is tracked when the provider instance or its tracker is
        // null; it runs on every resume, not once.
        AnalyticsProvider.getInstance()?.tracker?.trackScreen(this, "Change Password")
    }

    /**
     * When showBackground is false, only the shared message text is shown and the field keeps its
     * current background.
     */
    private fun showValidationError(editText: AppCompatEditText, errorMessage: String, showBackground : Boolean) {
        if(showBackground) editText.background = ContextCompat.getDrawable(requireContext(),
            R.drawable.bg_error_edittext)
        dialogChangePasswordBinding.textMessage.apply {
            text = errorMessage
            show()
        }
    }

    /**
     * Acts only while the message is visible, so ordinary typing does not reset the background on
     * every keystroke.
     */
    private fun hideValidationError(editText: AppCompatEditText) {
        if (dialogChangePasswordBinding.textMessage.isVisible) {
            dialogChangePasswordBinding.textMessage.hide()
            editText.background = ContextCompat.getDrawable(
                requireContext(), R.drawable.bg_edittext
            )
        }
    }

    override fun init() {
        dialogChangePasswordBinding.apply {
            // Only set-password mode relabels the heading and hints; change mode keeps the
            // layout's own texts.
            if (setPassword == Choice.YES) {
                txtHead.text = getString(R.string.set_password)
                EditTextCurrentPassword.hint = getString(R.string.info_enter_new_password)
                EditTextNewPassword.hint = getString(R.string.info_confirm_password)
            }
            // Assigning filters replaces any InputFilters the layout already set on these fields.
            EditTextCurrentPassword.filters = restrictEmptySpace()
            EditTextNewPassword.filters = restrictEmptySpace()

            if (isNotNull(EditTextCurrentPassword)) {
                EditTextCurrentPassword.addTextChangedListener(object : TextWatcher {
                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {
                        // Runs on every text change, so the first edit after an error clears it.
                        hideValidationError(EditTextCurrentPassword)
                    }

                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int,
                    ) {
                    }

                    override fun afterTextChanged(s: Editable?) {}
                })

                EditTextNewPassword.addTextChangedListener(object : TextWatcher {
                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {
                        hideValidationError(EditTextNewPassword)
                    }

                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                    }

                    override fun afterTextChanged(s: Editable?) {}
                })

                buttonChangePassword.setOnClickListener {
                    // The keyboard is hidden before validation so that an inline error or the
                    // progress indicator is not covered.
                    hideKeyboard(context, it)
                    // The presenter is expected to throw ValidationException synchronously for bad
                    // input, while the outcome of the request arrives later through onSuccess or
                    // onError.
                    try {
                        if (setPassword == Choice.YES) {
                            presenter().setPassword(
                                EditTextCurrentPassword.text.toString(),
                                EditTextNewPassword.text.toString(),
                                loginType
                            )
                        } else {
                            presenter().changePassword(
                                EditTextCurrentPassword.text.toString(),
                                EditTextNewPassword.text.toString(),
                                oldPasswordCheck = oldPasswordCheck
                            )
                        }
                    } catch (e: ValidationException) {
                        // Restores the spinner and the button in case the presenter switched to
                        // progress before throwing.
                        dismissProgress()
                        buttonChangePassword.show(true)
                        // PasswordException marks the first field and ConfirmPasswordException the
                        // second; any other ValidationException subclass is caught with no message
                        // shown.
                        if (e is PasswordException) {
                            showValidationError(
                                EditTextCurrentPassword,
                                getString(e.getMessageResId()),
                                if(setPassword == Choice.YES) false else true
                            )
                        } else if (e is ConfirmPasswordException) {
                            showValidationError(
                                EditTextNewPassword,
                                getString(e.getMessageResId()),
                                if(setPassword == Choice.YES) false else true
                            )
                        }
                    }
                }
                imageButtonClose.setOnClickListener {
                    dismiss()
                }
            }
        }
    }

    override fun showProgress() {
        dialogChangePasswordBinding
            .run {
                // The button is hidden while the request runs so it cannot be pressed again.
                buttonChangePassword.inVisible()
                progressCircular.show(true)
            }
    }

    override fun dismissProgress() {
        dialogChangePasswordBinding
            .run {
                // The button is not brought back here; onError or the catch block restores it.
                progressCircular.hide(true)
            }
    }

    override fun onSuccess() {
        // Both input layouts and the button are hidden, leaving the shared message view to show
        // the success text.
        dialogChangePasswordBinding.run {
            buttonChangePassword.inVisible()
            InputLayoutNewPassword.inVisible()
            InputLayoutCurrentPassword.inVisible()
            textMessage.apply {
                show(true)
                text = context.resources.getString(R.string.success_password_reset_message)
            }
        }

        // Close the dialog shortly after the success message is shown
        CoroutineScope(Dispatchers.Main).launch {
            delay(2000)
            // The isShowing check skips dismiss when the user has already closed the dialog during
            // the 2000 ms wait.
            dialog?.let {
                if (it.isShowing)
                    dismiss()
            }
        }

        // In change mode success closes the dialog without invoking the callback.
        if (setPassword == Choice.YES) success?.invoke(true)
    }

    override fun onError(apiError: ApiError) {
        // If the reason is null the message keeps its previous text, but the delayed block below
        // still runs.
        if (isNotNull(apiError) &&  isNotNull(apiError.reason)) {
            dialogChangePasswordBinding.apply {
                textMessage.apply {
                    show(true)
                    text = apiError.reason
                }
            }
        }

        // After 1500 ms the error text is hidden and the button returns, so the user can retry
        // with the same input.
        CoroutineScope(Dispatchers.Main).launch {
            delay(1500)
            dialogChangePasswordBinding.textMessage.hide()
            dialogChangePasswordBinding.buttonChangePassword.show(true)
        }
    }

    companion object {

        /**
         * With all defaults the dialog opens in change mode with no callback and oldPasswordCheck
         * false.
         */
        fun newInstance(
            setPassword: Choice? = null, loginType: LoginType? = null,
            oldPasswordCheck: Boolean? = false, success: ((Boolean) -> Unit)? = null
        ): ChangePasswordDialog {
            return ChangePasswordDialog().apply {
                initDialog(setPassword, success, loginType, oldPasswordCheck)
            }
        }
    }

    /**
     * The values live only in fields, not in the fragment arguments, so they are kept only for
     * this instance.
     */
    private fun initDialog(
        setPassword: Choice? = null,
        success: ((Boolean) -> Unit)? = null,
        loginType: LoginType? = null,
        oldPasswordCheck: Boolean? = false
    ) {
        this.setPassword = setPassword
        this.success = success
        this.loginType = loginType
        this.oldPasswordCheck = oldPasswordCheck
    }
}
