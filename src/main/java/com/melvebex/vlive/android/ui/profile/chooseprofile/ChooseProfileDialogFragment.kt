/*
 * Shows the subscriber's profiles in a bottom sheet and lets the user switch profile, open profile
 * management or reset a profile PIN. newInstance packs the list and flags into the fragment
 * arguments and keeps the listener as a field, and init reads them back, falls back to the
 * presenter's own profiles, marks the admin and selected entries and wires the adapter callbacks.
 * A profile choice goes to presenter().updateProfile, and onUpdateProfileSuccess closes the sheet,
 * notifies the listener and may restart the app. Forgot-PIN opens a second sheet that collects an
 * OTP and a new PIN for presenter().changePin. Cancelling the sheet or pressing back while
 * clearData is set makes the presenter delete the subscriber.
 */
package com.melvebex.vlive.android.ui.profile.chooseprofile

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.api.model.Success
import com.api.model.subscriber.Profile
import com.api.model.subscriber.Subscriber
import com.api.profileType
import com.api.db.PrefManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.melvebex.api.ApiError
import com.melvebex.core.extensions.isLegalEmail
import com.melvebex.core.extensions.isNotNull
import com.melvebex.core.extensions.isNull
import com.melvebex.core.extensions.toast
import com.melvebex.vlive.android.R
import com.melvebex.vlive.android.base.adapter.diff.ProfileDiff
import com.melvebex.vlive.android.base.ui.VliveBottomSheetDialog
import com.melvebex.vlive.android.base.widget.DividerItemDecorator
import com.melvebex.vlive.android.databinding.DialogChooseProfileBinding
import com.melvebex.vlive.android.databinding.DialogForgotpinBinding
import com.melvebex.vlive.android.tracker.AnalyticsProvider
import com.melvebex.vlive.android.ui.load.dismissProgress
import com.melvebex.vlive.android.ui.load.showProgress
import com.melvebex.vlive.android.ui.profile.chooseprofile.adapter.ChooseProfileAdapter
import com.melvebex.vlive.android.ui.profile.chooseprofile.mvp.ChooseProfileContract
import com.melvebex.vlive.android.util.LocaleHelper
import com.melvebex.vlive.android.util.applyBlurDialogBackground
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ChooseProfileDialogFragment : VliveBottomSheetDialog<ChooseProfileContract.Presenter>(), ChooseProfileContract.View,
        DialogInterface.OnKeyListener {
    @Inject
    lateinit var prefManager: PrefManager

    /**
     * Taken from the presenter in init, and used again when a profile is tapped, so init must run
     * before any adapter callback.
     */
    private lateinit var subscriber: Subscriber
    /**
     * Either the list passed to newInstance or, when that is null, the presenter's fetched
     * profiles.
     */
    private var profiles: List<Profile>? = null
    /**
     * When true, cancelling the sheet or pressing back deletes the subscriber through the
     * presenter.
     */
    private var clearData = false
    private var restartApp = false
    private var profileListListener: ProfileListListener? = null
    private lateinit var dialogChooseProfileBinding: DialogChooseProfileBinding
    /**
     * Switch dialog handed over by the adapter on a profile tap, kept so onUpdateProfileSuccess
     * can close it.
     */
    private var dialogSwitch: Dialog? = null
    private var lastProfile: String? = null
    private var hasManageProfile = false

    companion object {
        fun newInstance(
                profile: List<Profile>?,
                listListener: ProfileListListener? = null,
                clearData: Boolean = false,
                restartRequired: Boolean = false,
                closeButton: Boolean = false,
                hideaddProfile: Boolean = false
        ): ChooseProfileDialogFragment {
            val chooseProfleDialog = ChooseProfileDialogFragment()
            // A list that is not an ArrayList is stored as null, which makes init fall back to
            // presenter().fetchProfile().
            chooseProfleDialog.arguments = bundleOf(
                    "profile_list" to (profile as? ArrayList<Profile>),
                    "clear_data" to clearData,
                    "restart_app" to restartRequired,
                    "close_btn" to closeButton,
                    "hide_add_profile" to hideaddProfile
            )

            // The listener is a plain field, not an argument, so it lives only as long as this
            // instance.
            if (listListener != null)
                chooseProfleDialog.setOnProfileListener(listListener)

            return chooseProfleDialog
        }

        private const val MASK_CHAR_LENGTH = 3
        @JvmStatic
        fun maskText(value: String): String {
            val output = StringBuilder(value)
            val isEmail = value.isLegalEmail()
            val length = if (isEmail) {
                value.indexOf("@") - MASK_CHAR_LENGTH
            } else {
                value.length - MASK_CHAR_LENGTH
            }
            // Short local parts start masking at index 1 so that at least one character can still
            // be hidden.
            val startIndex = if (!isEmail || length > 3) 3 else 1
            for (charIndex in startIndex until length) {
                output.setCharAt(charIndex, '*')
            }
            return output.toString()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Recreated by the system, the sheet has lost the listener that newInstance gave it, so it
        // closes instead of taking a choice that reaches no one.
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        dialogChooseProfileBinding = DialogChooseProfileBinding.inflate(inflater, container, false)
        return dialogChooseProfileBinding.root
    }

    override fun onResume() {
        super.onResume()
        AnalyticsProvider.getInstance()?.tracker?.trackScreen(this, "ProfileSwitch")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter().attach(this)
    }

    override fun dismissProgress() {
        dismissProgress(loadDialog)
    }

    override fun error(apiError: ApiError) {
        // Nothing is shown when the error carries no reason text. Two codes get their own
        // localized messages, and any other code shows the server's reason.
        if (isNotNull(apiError) && isNotNull(apiError.reason)) {
            when (apiError.code) {
                6217 -> toast(context, R.string.invalid_profile_pin)
                7311 -> toast(context, R.string.invalid_otp_expired)
                else -> toast(context, apiError.reason)
            }
        }
    }

    override fun init() {
        // The presenter must already hold a subscriber, or the !! throws here.
        subscriber = presenter().subscriber!!
        val subscriberId = presenter().subscriberId
        val selectedProfileId = presenter().selectedProfileId
        profiles = arguments?.getParcelableArrayList("profile_list")
        clearData = arguments?.getBoolean("clear_data", false) ?: false
        restartApp = arguments?.getBoolean("restart_app", false) ?: false
        // Without a cancelable dialog, touches outside the sheet don't close it, so the user must
        // pick, close or press back.
        dialog?.setCancelable(false)

        if (arguments?.getBoolean("close_btn", false) == true) {
            dialogChooseProfileBinding.close.visibility = View.VISIBLE
        }

        if (isNull(profiles)) {
            profiles = presenter().fetchProfile()

        }

        // A profile whose id equals the subscriber id is flagged as admin, and the stored selected
        // profile is ticked only for a logged-in subscriber.
        profiles?.forEach {
            if (subscriberId == it?.profileId)
                it.isAdmin = true
            if (selectedProfileId == it?.profileId && subscriber.isLoggedIn)
                it.isSelected = true
        }

        val profileDiff = ProfileDiff()

        val chooseProfileAdapter = ChooseProfileAdapter(
                profileDiff,
                profileType(subscriber.subscriberId, subscriber.profileId, subscriber.kidsMode)!!,
                !(arguments?.getBoolean("close_btn", false) ?: true),
                arguments?.getBoolean("hide_add_profile", false)
        )

        chooseProfileAdapter.setOnContentClickListener(onProfileClickListener)
        chooseProfileAdapter.manageProfileClickListener(manageProfileClickListener)
        chooseProfileAdapter.selectedProfileClickListener(onSelectedProfileClickListener)
        chooseProfileAdapter.forgotPinClickListener(forgotPinClickListener)

        dialogChooseProfileBinding.rcvProfiles.apply {
            addItemDecoration(
                    DividerItemDecorator(
                            ContextCompat.getDrawable(
                                    context,
                                    R.drawable.divider
                            )!!, context
                    )
            )
            adapter = chooseProfileAdapter
        }

        chooseProfileAdapter.submitList(profiles)

        // Closing counts as choosing the first profile, so the list needs at least one entry. It
        // notifies the listener and then cancels, which runs onCancel and its clearData check.
        dialogChooseProfileBinding.close.setOnClickListener {
            onSelectedProfileClickListener.invoke(profiles?.first()!!)
            dialog?.cancel()
        }
    }

    /**
     * Cancel is the path that deletes the subscriber when the sheet was opened with clearData,
     * before the base class handles the cancel.
     */
    override fun onCancel(dialog: DialogInterface) {
        if (clearData) {
            presenter().deleteSubscriber()
        }
        super.onCancel(dialog)
    }

    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        // Reacts only to the first back key-down, not to repeats or key-up. It returns false, so
        // the key still reaches the dialog's default handling.
        if (event != null && event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK && event.repeatCount == 0) {
            when {
                clearData -> {
                    presenter().deleteSubscriber()
                }
                else -> profileListListener?.onProfileSelected()
            }
        }
        return false
    }

    override fun onPinChangeSuccess(success: Success, dialog: Dialog) {
        toast(requireContext(), R.string.pin_change_success)
        dialog.dismiss()
    }

    /**
     * The Success value names where the reset OTP was sent. forgotPinDialog shows it masked.
     */
    override fun onResetPinSuccess(profile: Profile, success: Success) {
        forgotPinDialog(profile, success)
    }

    override fun onUpdateProfileSuccess(subscriber: Subscriber?) {
        if (isNotNull(dialogSwitch)) {
            dialogSwitch?.dismiss()
        }
        // The listener is told before this sheet closes, and the app restart comes last, on the
        // application context.
        profileListListener?.onProfileSelected()
        dialog?.dismiss()
        if (restartApp) {
            LocaleHelper.restartApp(requireActivity().applicationContext)
        }
    }

    override fun showProgress() {
        showProgress(loadDialog)
    }

    /**
     * The tapped profile is ignored: the listener is only told a choice was made, and the sheet
     * closes.
     */
    private val onSelectedProfileClickListener: (Profile) -> Unit = { profile: Profile ->
        profileListListener?.onProfileSelected()
        dialog?.dismiss()
    }

    private var forgotPinClickListener: (Profile) -> Unit = { profile: Profile ->
        viewLifecycleOwner.lifecycleScope.launch {
            presenter().resetPin(profile)
        }
    }

    /**
     * The sheet closes before the listener opens profile management.
     */
    private var manageProfileClickListener: () -> Unit = {
        dialog?.dismiss()
        profileListListener?.onManageProfile()
    }
    /**
     * s goes unchanged to presenter().updateProfile. The switch dialog is kept before the call so
     * the success path can dismiss it, and a null profile makes no call at all.
     */
    private var onProfileClickListener: (Profile?, String?, Dialog?) -> Unit =
        { profile: Profile?, s: String?, switchDialog: Dialog? ->
            dialogSwitch = switchDialog
            hasManageProfile = false
            lastProfile = profileType(subscriber.subscriberId, subscriber.profileId, subscriber.kidsMode)!!
            profile?.let {
                presenter().updateProfile(profile, s)
            }
        }

    override fun bindProfiles(data: List<Profile>?) {
    }

    private fun forgotPinDialog(profile: Profile, success: Success) {
        // A separate sheet from this fragment's own dialog, so both stay open until the PIN change
        // succeeds.
        val adDialog = BottomSheetDialog(requireContext(), R.style.CustomBottomSheetDialogTheme)
        val dialogBinding = DialogForgotpinBinding.inflate(layoutInflater)
        dialogBinding.labelDescription.text =
            getString(R.string.enter_reset_pin_otp, maskText(success.value.orEmpty()))

        // The new-PIN fields are shown only for a profile whose PIN is enabled.
        if (profile.profilePin == "ENABLED") {
            dialogBinding.groupPin.visibility = View.VISIBLE
        }

        dialogBinding.imageButtonClose.setOnClickListener {
            adDialog.dismiss()
        }

        dialogBinding.buttonReset.setOnClickListener {
            val otp = dialogBinding.otpView.text.toString()
            val pin = dialogBinding.otpViewPin.text.toString()

            // The OTP must be exactly 6 characters and the PIN exactly 4. Each check shows its own
            // toast and stops before the presenter is called.
            if (otp.length != 6) {
                toast(context, getString(R.string.error_invalid_otp_length))
                return@setOnClickListener
            }

            if (pin.length != 4) {
                toast(context, getString(R.string.error_invalid_pin_length))
                return@setOnClickListener
            }
            viewLifecycleOwner.lifecycleScope.launch {
                // adDialog is passed through so onPinChangeSuccess can dismiss it after the toast.
                presenter().changePin(otp, pin, adDialog)
            }
        }

        dialogBinding.imageButtonClose.setOnClickListener {
            adDialog.dismiss()
        }

        adDialog.setContentView(dialogBinding.root)

        adDialog.setCancelable(false)
        // Forces the sheet fully open on show, so the OTP and PIN fields are not hidden under a
        // collapsed state.
        adDialog.setOnShowListener {
            val bottomSheet = adDialog.findViewById<View>(R.id.design_bottom_sheet) as? FrameLayout
            bottomSheet?.run {
                BottomSheetBehavior.from(this).state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        adDialog.show()
        CoroutineScope(Dispatchers.IO).launch {
            adDialog.applyBlurDialogBackground(requireActivity())
        }

    }

    /**
     * Returns this so the call can be chained after construction, as newInstance does.
     */
    fun setOnProfileListener(listListener: ProfileListListener): ChooseProfileDialogFragment {
        profileListListener = listListener
        return this
    }

    /**
     * onProfileSelected is called after a successful switch, on the close button, on a tap on the
     * already selected profile and on back without clearData. onManageProfile is called after the
     * sheet is dismissed.
     */
    interface ProfileListListener {
        fun onProfileSelected()
        fun onManageProfile()

    }

}
