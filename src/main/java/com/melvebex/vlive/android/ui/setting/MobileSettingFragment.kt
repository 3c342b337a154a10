/*
 * Runs the mobile settings screen: it shows the signed-in profile, the app preferences, the plans
 * and the account actions, and it starts the dialogs and screens behind them. onCreateView
 * inflates the root binding, and onViewCreated attaches the presenter. init binds the section
 * containers and observes the subscriber LiveData, whose emissions start the profile, quality,
 * language and plan loads. The presenter's answers arrive through the SettingContract.View
 * overrides, which fill the views and set the shared profile, subscriber and dialog fields that
 * the click handlers read. Deleting an account goes from the confirm sheet to subscriptionData,
 * then deleteAccount, an OTP dialog, and finally a forced logout.
 */
package com.melvebex.vlive.android.ui.setting

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope
import com.api.db.PrefManager
import com.api.model.Choice
import com.api.model.LoginType
import com.api.model.LookUpType
import com.api.model.Success
import com.api.model.config.FeatureEnabled
import com.api.model.payment.Subscription
import com.api.model.payment.TransactionPurpose
import com.api.model.plan.Plan
import com.api.model.plan.PlanStatus
import com.api.model.plan.createListSubscriptionParams
import com.api.model.subscriber.DeviceType
import com.api.model.subscriber.Profile
import com.api.model.subscriber.Subscriber
import com.api.profileType
import com.api.request.StatusCode
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.melvebex.api.ApiError
import com.melvebex.core.extensions.format
import com.melvebex.core.extensions.isNotNull
import com.melvebex.core.extensions.isNull
import com.melvebex.core.extensions.toast
import com.melvebex.vlive.android.R
import com.melvebex.vlive.android.base.module.VLiveActivity
import com.melvebex.vlive.android.base.module.VLiveFragment
import com.melvebex.vlive.android.base.widget.SafeClickListener
import com.melvebex.vlive.android.databinding.DialogLogoutBinding
import com.melvebex.vlive.android.databinding.FragmentSettingBinding
import com.melvebex.vlive.android.databinding.ItemAppSettingsContainerBinding
import com.melvebex.vlive.android.databinding.ItemSettingsMyDevicesBinding
import com.melvebex.vlive.android.databinding.ItemSettingsMyPlansContainerBinding
import com.melvebex.vlive.android.databinding.ItemSettingsMyPurchasesContainerBinding
import com.melvebex.vlive.android.databinding.ItemSettingsPairDeviceContainerBinding
import com.melvebex.vlive.android.databinding.ItemSettingsProfileContainerBinding
import com.melvebex.vlive.android.databinding.ItemsSettingsMyBillContainerBinding
import com.melvebex.vlive.android.tracker.AnalyticsProvider
import com.melvebex.vlive.android.ui.load.dismissProgress
import com.melvebex.vlive.android.ui.load.showProgress
import com.melvebex.vlive.android.ui.main.MainActivity
import com.melvebex.vlive.android.ui.payment.dialog.VerifyOtpDialog
import com.melvebex.vlive.android.ui.profile.chooseprofile.ChooseProfileDialogFragment
import com.melvebex.vlive.android.ui.setting.adapter.ProfileAdapter
import com.melvebex.vlive.android.ui.setting.adddevice.PairDeviceFragmentMobile
import com.melvebex.vlive.android.ui.setting.changepassword.ChangePasswordDialog
import com.melvebex.vlive.android.ui.setting.language.LanguageDialog
import com.melvebex.vlive.android.ui.setting.mvp.SettingContract
import com.melvebex.vlive.android.ui.setting.plan.PlansFragment
import com.melvebex.vlive.android.ui.setting.plan.adapter.PlanSettingsAdapter
import com.melvebex.vlive.android.ui.setting.profile.ManageProfileDialog
import com.melvebex.vlive.android.ui.setting.purchase.PurchaseOrBillFragment
import com.melvebex.vlive.android.ui.setting.quality.QualityDialog
import com.melvebex.vlive.android.ui.setting.tab.mydevice.MyDeviceFragment
import com.melvebex.vlive.android.ui.setting.updatecarddetails.UpdateCardDataFragment
import com.melvebex.vlive.android.util.LocaleHelper
import com.melvebex.vlive.android.util.addFragment
import com.melvebex.vlive.android.util.applyThemeWithDelay
import com.melvebex.vlive.android.util.getAgeRangeValue
import com.melvebex.vlive.android.util.getAvailableInternalMemoryInByte
import com.melvebex.vlive.android.util.handleHeaderVisibility
import com.melvebex.vlive.android.util.hide
import com.melvebex.vlive.android.util.readableFileSize
import com.melvebex.vlive.android.util.replaceFragment
import com.melvebex.vlive.android.util.show
import com.melvebex.widget.ItemOffsetDecoration
import com.mukesh.OtpView
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Acts as the presenter's view, listens to preference changes while resumed, and receives
 * ManageProfileDialog outcomes; all its state lives in the fields below and is filled by callbacks
 * rather than at construction.
 */
class MobileSettingFragment : VLiveFragment<SettingContract.Presenter>(),
    SettingContract.View,
    SharedPreferences.OnSharedPreferenceChangeListener, ManageProfileDialog.ManageProfileListener {
    /**
     * Injected store used for the language list, the app config (profile limit, delete-account
     * flag), the language codes and the SharedPreferences this fragment listens to.
     */
    @Inject
    lateinit var prefManager: PrefManager
    /**
     * Set only when the LiveData emits a non-null subscriber; the click handlers and updateProfile
     * read its ids, login type, email, mobile and password, so they need at least one such
     * emission first.
     */
    private lateinit var subscriber: Subscriber
    /**
     * Current profile, taken as the first entry of the list given to updateProfile; the
     * add-profile rules and bindDobGender depend on it.
     */
    lateinit var profile: Profile
    /**
     * Root binding inflated in onCreateView; every section binding in init is bound to its root.
     */
    private lateinit var fragmentSettingBinding: FragmentSettingBinding
    /**
     * Each container binding is bound in init to the same root view, so each one resolves its
     * views by id inside the single inflated layout.
     */
    private lateinit var appSettingsContainer: ItemAppSettingsContainerBinding
    private lateinit var settingsProfileContainer: ItemSettingsProfileContainerBinding
    private lateinit var settingsMyPlansContainer: ItemSettingsMyPlansContainerBinding
    private lateinit var itemSettingsMyPurchasesContainerBinding: ItemSettingsMyPurchasesContainerBinding
    private lateinit var itemSettingsPairDeviceContainerBinding: ItemSettingsPairDeviceContainerBinding
    private lateinit var itemSettingsMyDevicesBinding: ItemSettingsMyDevicesBinding
    private lateinit var itemsSettingsMyBillContainerBinding: ItemsSettingsMyBillContainerBinding
    private var toolbar: Toolbar? = null
    /**
     * Number of profiles from the last updateProfile; compared with the configured profile limit,
     * which falls back to 4 when the config or its value is null.
     */
    private var profileCount = 0
    /**
     * Dialog handed over by the switch-profile or forgot-PIN callbacks; reloadProfile dismisses it
     * once the switch has been done.
     */
    private var dialog: Dialog? = null
    private var passwordDialog: Dialog? = null
    /**
     * Filled by VerifyOtpDialog's dialogListener so that onVerifyOtpSuccess can dismiss the OTP
     * dialog.
     */
    private var otpDialog: Dialog? = null
    /**
     * Built on first use and kept, so bindPlans attaches one instance on page 1 and hands later
     * pages to that same instance.
     */
    private val mPlansSettingsAdapter: PlanSettingsAdapter by lazy {
        PlanSettingsAdapter().apply {
            setOnPlanClickListener { _, _ ->
            }
            setOnLoadNextPageListener { _, _ ->
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Without this, onCreateOptionsMenu below would not be called for this fragment.
        setHasOptionsMenu(true)
        fragmentSettingBinding = FragmentSettingBinding.inflate(inflater, container, false)
        return fragmentSettingBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Attaching happens only after the view exists, because the view callbacks use
        // fragmentSettingBinding and viewLifecycleOwner.
        presenter().attach(this)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Clears any items already in the menu so that only this screen's menu appears, and none
        // at all when the user is not signed in.
        menu.clear()
        // The "isLogin" flag comes from newInstance; with no arguments or false, no menu is
        // inflated.
        arguments?.getBoolean("isLogin", false)?.let {
            if (it) inflater.inflate(R.menu.setting_menu, menu)
        }
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the activity-log item is handled, with a toast; the result still comes from super,
        // so the selection is not marked as consumed here.
        if (item.itemId == R.id.activity_log) {
            activity.toast("Click on activity Log")
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Called with the subscriber LiveData. It starts observing it, binds every section container
     * to the root, and sets the initial switch states and click targets before any user input can
     * reach them.
     */
    override fun init(subscriber: LiveData<Subscriber>) {
        observerSubscriberLiveData(subscriber)
        appSettingsContainer = ItemAppSettingsContainerBinding.bind(fragmentSettingBinding.root)
        settingsProfileContainer = ItemSettingsProfileContainerBinding.bind(fragmentSettingBinding.root)
        settingsMyPlansContainer = ItemSettingsMyPlansContainerBinding.bind(fragmentSettingBinding.root)
        itemSettingsMyPurchasesContainerBinding =
            ItemSettingsMyPurchasesContainerBinding.bind(fragmentSettingBinding.root)
        itemSettingsMyDevicesBinding = ItemSettingsMyDevicesBinding.bind(fragmentSettingBinding.root)
        itemsSettingsMyBillContainerBinding =
            ItemsSettingsMyBillContainerBinding.bind(fragmentSettingBinding.root)

        if (!prefManager.languageList.isNullOrEmpty())
            appSettingsContainer.groupLanguage.show()

        // Passes the profile list's container and the add button to the shared header-visibility
        // helper, with an item offset of 10.
        settingsProfileContainer.recyclerViewProfile?.handleHeaderVisibility(
            settingsProfileContainer.recyclerViewContainer,
            settingsProfileContainer.imageAddProfile,
            singleSpaceOffsetItemDecoration = ItemOffsetDecoration(10)
        )

        // The saved Wi-Fi state is applied before the listener is attached, so setting it here
        // does not call updateWifiStatus.
        appSettingsContainer.switchWifi.isChecked = presenter().getWifiStatus()
        appSettingsContainer.switchWifi.setOnCheckedChangeListener { _, isChecked ->
            presenter().updateWifiStatus(isChecked)
        }
        // All these views share clickListener, which picks the action by view id.
        settingsProfileContainer.imageAddProfile.setOnClickListener(clickListener)
        settingsProfileContainer.textUserName.setOnClickListener(clickListener)

        appSettingsContainer.imageButtonDownload.setOnClickListener(clickListener)
        appSettingsContainer.imageEditCardDetails.setOnClickListener(clickListener)
        appSettingsContainer.textDownloadQuality.setOnClickListener(clickListener)
        appSettingsContainer.imageButtonLanguage.setOnClickListener(clickListener)
        settingsProfileContainer.buttonChangePassword.setOnClickListener(clickListener)
        settingsProfileContainer.buttonSetPassword.setOnClickListener(clickListener)
        settingsMyPlansContainer.imageAddPlans.setOnClickListener(clickListener)
        itemSettingsMyDevicesBinding.showDeviceList.setOnClickListener(clickListener)
        itemsSettingsMyBillContainerBinding.showBillList.setOnClickListener(clickListener)
        itemSettingsMyPurchasesContainerBinding.showPurchaseList.setOnClickListener(clickListener)
        settingsProfileContainer.textDeleteAccount.setOnClickListener(clickListener)
        // The switch is checked only for MODE_NIGHT_YES; any other stored mode, including
        // follow-system, shows it unchecked.
        appSettingsContainer.switchTheme.isChecked = (if (presenter().currentTheme() ==
            AppCompatDelegate.MODE_NIGHT_YES
        ) {
            true
        } else false)
        appSettingsContainer.switchTheme.setOnCheckedChangeListener { _, isChecked ->
            (context as MainActivity).intent.putExtra("from", "setting")
            presenter().updateCurrentTheme(if (isChecked) AppCompatDelegate.MODE_NIGHT_YES else AppCompatDelegate.MODE_NIGHT_NO)

            activity?.applyThemeWithDelay(isChecked)
        }

        // The card-details row stays visible only when the first subscribed plan's gateway is
        // "CHECKOUT"; a null or empty plan list hides it.
        if (userAvailability.subscribedPlan?.firstOrNull()?.gwprovider != "CHECKOUT") {
            hideUpdateCardDetails()
        }

        // The language row stays only when there are languages to choose from.
        if (prefManager.languageList.isNullOrEmpty()) hideLanguage()
    }

    /**
     * Hides the language row as a unit: its guideline, both titles, the selected value and the
     * button.
     */
    private fun hideLanguage() {
        appSettingsContainer.guideline4.hide()
        appSettingsContainer.textTitleLanguage.hide()
        appSettingsContainer.textTitleLanguageDes.hide()
        appSettingsContainer.textSelectedLanguage.hide()
        appSettingsContainer.imageButtonLanguage.hide()
    }

    /**
     * Hides or shows the four views of the card-details row together, so the row never appears
     * half-visible.
     */
    private fun hideUpdateCardDetails() {
        appSettingsContainer.guideline5.hide()
        appSettingsContainer.textUpdateCard.hide()
        appSettingsContainer.textTitleCardDetails.hide()
        appSettingsContainer.imageEditCardDetails.hide()
    }

    private fun showUpdateCardDetails() {
        appSettingsContainer.guideline5.show()
        appSettingsContainer.textUpdateCard.show()
        appSettingsContainer.textTitleCardDetails.show()
        appSettingsContainer.imageEditCardDetails.show()
    }

    /**
     * Each non-null subscriber triggers reloads of profile, download quality and language, then
     * sets the visibility of each section from kids mode, profile type and feature flags. A null
     * emission loads only quality and language.
     */
    private fun observerSubscriberLiveData(subscriber: LiveData<Subscriber>) {
        val binding = fragmentSettingBinding
        subscriber.observe(viewLifecycleOwner) {
            if (it != null) {
                this.subscriber = it
                presenter().getProfile()
                presenter().getDownLoadQuality()
                presenter().getAppLanguage()
                appSettingsContainer
                    .textTitleDownloadQualityDes
                    ?.apply {
                        // Shows the free internal storage as a readable size inside the free-space
                        // string.
                        text = String.format(
                            Locale.ENGLISH,
                            getString(
                                R.string.free_space_in_gb,
                                readableFileSize(getAvailableInternalMemoryInByte()).toString()
                            )
                        )
                    }

                // Kids profiles lose the plans, devices, bills, purchases and card-details
                // sections outright.
                if (it.kidsMode == "YES") {
                    binding.myPlansGroup?.hide()
                    binding.groupMyDevice.hide()
                    binding.groupMyBill.hide()
                    binding.groupPurchase.hide()
                    hideUpdateCardDetails()
                } else {
                    if (presenter().hasMyPlansEnable()) {
                        // Plans are refreshed on the IO dispatcher only when the my-plans feature
                        // is on.
                        CoroutineScope(Dispatchers.IO).launch {
                            refreshSubscribedPlans()
                        }
                    }
                    // "MASTER" gates the card-details row, the devices section and the
                    // delete-account link below.
                    val subType = profileType(it.subscriberId, it.profileId, it.kidsMode)
                    if (subType == "MASTER") {
                        val subscription = userAvailability.subscribedPlan
                        if (subscription?.firstOrNull()?.gwprovider == "CHECKOUT") showUpdateCardDetails() else hideUpdateCardDetails()
                    } else hideUpdateCardDetails()
                    // Devices need both the feature flag and a master profile, while bills and
                    // purchases need only their flags. These groups are only shown here, never
                    // hidden in this branch.
                    if (presenter().hasMyDevicesEnable() && subType == "MASTER") {
                        binding.groupMyDevice.show()
                    }
                    if (presenter().hasMyBillsEnable()) {
                        binding.groupMyBill.show()
                    }

                    if (presenter().hasMyPurchasesEnable()) {
                        binding.groupPurchase.show()
                    }

                    val featureEnabled: FeatureEnabled? = prefManager.getAppConfig()?.featureEnabled
                    // The link appears only when the config's delete-account flag is true and the
                    // profile type is MASTER; otherwise it is hidden.
                    if (featureEnabled?.isDeleteAccountEnabled == true &&
                        profileType(it.subscriberId, it.profileId, it.kidsMode) == "MASTER"
                    ) {
                        settingsProfileContainer.textDeleteAccount.show()
                        val content = SpannableString(getString(R.string.delete_account))
                        // Underlines the whole label by spanning from index 0 to its full length.
                        content.setSpan(UnderlineSpan(), 0, content.length, 0)
                        settingsProfileContainer.textDeleteAccount.setText(content)
                    } else {
                        settingsProfileContainer.textDeleteAccount.hide()
                    }
                }
            } else {
                // No subscriber yet: only the toolbar is captured and the two preference values
                // are loaded; the profile is not requested.
                toolbar = activity?.findViewById<Toolbar>(R.id.toolbar)
                presenter().getDownLoadQuality()
                presenter().getAppLanguage()
            }
        }
    }

    /**
     * Error dialog that reuses the logout layout. The cancel button is hidden and the main button
     * becomes "set password", which dismisses the dialog and runs setPasswordFunctionality with
     * the same arguments. ManageProfileDialog receives this as a function reference. Any
     * exception, such as a detached fragment in requireContext, is swallowed.
     */
    fun showSetPasswordWarning(setpassword: Boolean?, email: String?, number: String?) {
        try {
            passwordDialog = Dialog(requireContext(), R.style.AppTheme_DialogTheme)
            val view = View.inflate(requireContext(), R.layout.dialog_logout, null)

            val tvTitle = view.findViewById<AppCompatTextView>(R.id.labelTitle)!!
            tvTitle.text = getString(R.string.error)

            val tvInformation = view.findViewById<AppCompatTextView>(R.id.textInformation)!!
            tvInformation.text = getString(R.string.set_password_error)

            val btnCancel = view.findViewById<AppCompatButton>(R.id.buttonCancel)!!
            btnCancel.setVisibility(View.GONE)
            btnCancel.setOnClickListener {
                passwordDialog!!.dismiss()
            }

            val btnLogout = view.findViewById<AppCompatButton>(R.id.buttonLogout)!!
            btnLogout.setText(getString(R.string.set_password))
            btnLogout.setPadding(10, 0, 10, 0)
            btnLogout.setOnClickListener {
                passwordDialog!!.dismiss()
                setPasswordFunctionality(setpassword, email, number)
            }

            if (passwordDialog.isNotNull()) {
                passwordDialog!!.setContentView(view)
                passwordDialog!!.setCancelable(false)
                passwordDialog!!.show()

            }
        } catch (e: Exception) {
        }
    }

    private fun setPasswordFunctionality(setpassword: Boolean?, email: String?, number: String?) {
        // Only an explicit true opens the dialog; false or null does nothing.
        if (setpassword == true) {
            // Opens the change-password dialog in set-password mode with the subscriber's login
            // type, and it cannot be dismissed by tapping outside.
            val dialogFragment = ChangePasswordDialog.newInstance(Choice.YES,
                subscriber.loginType, success = QualityDialogCallback(email, this, number))
            dialogFragment.isCancelable = false
            dialogFragment.show(
                childFragmentManager,
                getString(R.string.password)
            )
        }
    }

    /**
     * One guarded listener for every settings control; an id that matches no branch, or a null
     * view, does nothing.
     */
    private val clickListener = SafeClickListener {
        when (it?.id) {
            R.id.imageAddProfile -> {
                // Adding needs a profile with a birth date, PIN "ENABLED", kids mode "NO" and the
                // master profile id. For example, with no config and 4 profiles, the count check 4
                // < 4 fails and the limit toast is shown.
                if (!profile.dob.isNull() && profile.profilePin == "ENABLED" && profile.kidsMode == "NO" && profile.profileId == presenter().isMasterProfile()) {
                    if (profileCount < prefManager.getAppConfig()?.defaultProfileCount ?: 4) {
                        ManageProfileDialog.newInstance(
                            profile = null,
                            manageProfileListener = this@MobileSettingFragment,
                            profileType = profileType(
                                subscriber.subscriberId,
                                subscriber.profileId,
                                subscriber.kidsMode
                            )
                        ).show(childFragmentManager, getString(R.string.profile))
                    } else {
                        context.toast(R.string.profile_limit_reached)
                    }
                } else if (!profile.dob.isNull() && (profile.profilePin != "DISABLED" || profile.kidsMode != "NO" || profile.profileId != presenter().isMasterProfile())) {
                    context.toast(getString(R.string.access_denied))
                } else {
                    ManageProfileDialog.newInstance(
                        manageProfileListener = this@MobileSettingFragment,
                        profile = profile,
                        profileType = profileType(
                            subscriber.subscriberId,
                            subscriber.profileId,
                            subscriber.kidsMode
                        )
                    ).show(childFragmentManager, getString(R.string.profile))
                    context.toast(getString(R.string.update_profile))

                }

            }
            // Each pairing id opens the pairing screen for the matching DeviceType.
            R.id.pairDeviceSTB -> {
                addDevice(DeviceType.STB)
            }
            R.id.pairDeviceConsole -> {
                addDevice(DeviceType.CONSOLE)
            }
            R.id.pairDeviceTv -> {
                addDevice(DeviceType.TV)
            }

            // Opens the current profile for editing. It passes a callback that builds a
            // QualityDialogCallback and invokes it with true, plus showSetPasswordWarning for the
            // set-password prompt.
            R.id.textUserName -> {
                ManageProfileDialog.newInstance(
                    profile,
                    this@MobileSettingFragment,
                    { email, number -> QualityDialogCallback(email, this@MobileSettingFragment, number)(true) },
                    profileType(
                        subscriber.subscriberId,
                        subscriber.profileId,
                        subscriber.kidsMode
                    ),
                    ::showSetPasswordWarning
                ).show(childFragmentManager, getString(R.string.profile))

            }
            // A new quality choice is shown when its preference key changes while the screen is
            // resumed, through onSharedPreferenceChanged.
            R.id.imageButtonDownload, R.id.textDownloadQuality -> {
                QualityDialog().apply {
                    isCancelable = false
                }.show(childFragmentManager, getString(R.string.quality))

            }
            R.id.imageButtonLanguage -> {
                LanguageDialog().show(childFragmentManager, getString(R.string.language))
            }
            R.id.buttonChangePassword -> {
                ChangePasswordDialog.newInstance(
                    oldPasswordCheck = subscriber.password.isNullOrEmpty()
                ).apply {
                    isCancelable = false
                }.show(childFragmentManager, getString(R.string.password))
            }
            R.id.buttonSetPassword -> {
                ChangePasswordDialog.newInstance(
                    setPassword = Choice.YES,
                    loginType = subscriber.loginType
                ).apply {
                    isCancelable = false
                }.show(childFragmentManager, getString(R.string.password))
            }
            R.id.imageAddPlans -> {
                // The result listener is registered before navigating, so a result that
                // PlansFragment posts under the plan request key reaches this fragment.
                setResultListener()
                requireActivity().replaceFragment(
                    PlansFragment.newInstance(true, startFrom = "DetailActivity"),
                    R.id.mainContainer, true, true
                )
            }
            // The list screens are added over this one in mainContainer; plans and card details
            // use replaceFragment instead.
            R.id.showDeviceList -> {
                requireActivity().addFragment(MyDeviceFragment(), R.id.mainContainer, true, true)
            }
            // The same purchase screen serves bills when its argument is true and purchases when
            // it has no argument.
            R.id.showBillList -> {
                requireActivity().addFragment(
                    PurchaseOrBillFragment.newInstance(true),
                    R.id.mainContainer,
                    true,
                    true
                )
            }
            R.id.showPurchaseList -> {
                requireActivity().addFragment(
                    PurchaseOrBillFragment.newInstance(),
                    R.id.mainContainer,
                    true,
                    true
                )
            }
            R.id.imageEditCardDetails -> {
                requireActivity().replaceFragment(
                    UpdateCardDataFragment.newInstance(false),
                    R.id.mainContainer, true, true
                )
            }
            R.id.textDeleteAccount -> {
                showBottomSheetDeleteDialog()
            }
        }
    }

    /**
     * Registers on the parent fragment manager under one key, so calling it again replaces the
     * earlier listener. A status of -1 (the value of Activity.RESULT_OK) triggers a plan refresh;
     * any other status is ignored.
     */
    private fun setResultListener() {
        setFragmentResultListener("plan_result_listener_request_key") { requestKey, bundle ->
            if ("plan_result_listener_request_key" == requestKey) {
                val resultStatus = bundle.getInt("result_status")
                if (resultStatus == -1) {
                    CoroutineScope(Dispatchers.IO).launch {
                        refreshSubscribedPlans()
                    }
                }
            }
        }
    }

    /**
     * Stores the PIN dialog so that reloadProfile can dismiss it after the presenter switches
     * profiles.
     */
    private val switchProfile: (Profile, String, Dialog?) -> Unit = { profile, pin, dialog ->
        this@MobileSettingFragment.dialog = dialog
        presenter().switchProfile(profile, pin)
    }
    /**
     * Stores the dialog and starts the PIN reset in the view's lifecycle scope, so the call is
     * cancelled if the view is destroyed.
     */
    private val forgotPin: (Profile, Dialog) -> Unit = { profile, dialog ->
        this@MobileSettingFragment.dialog = dialog
        viewLifecycleOwner.lifecycleScope.launch {
            presenter().resetPin(profile)
        }
    }
    private val deleteProfile: (String) -> Unit = { profileId ->
        presenter().deleteProfile(profileId)
    }

    /**
     * isDeviceApi is ignored; both calls use the base class's shared loadDialog.
     */
    override fun showProgress(isDeviceApi: Boolean) {
        showProgress(loadDialog)
    }

    override fun hideProgress(isDeviceApi: Boolean) {
        dismissProgress(loadDialog)
    }

    /**
     * The dialog passed here is the one given to changePin in forgotPinDialog.
     */
    override fun onPinChangeSuccess(success: Success, dialog: Dialog) {
        requireContext().toast(R.string.pin_change_success)
        dialog.dismiss()
    }

    override fun onError(
        apiError: ApiError,
        emailMobile: String?,
        lookUpType: LookUpType?,
        resend: Boolean?,
    ) {
        // Errors missing a reason or a code are ignored. Each listed code maps to one fixed
        // action, and any other code shows its reason unless StatusCode marks it as
        // content-not-found.
        if (apiError.isNotNull() && apiError.reason.isNotNull() && apiError.code.isNotNull()) {
            if (apiError.code == 6071) {
                (activity as VLiveActivity<*>?)?.showAlertDialogForceLogout(
                    getString(R.string.device_removed),
                    requireContext()
                )
            } else if (apiError.code == 7304) {
                (activity as VLiveActivity<*>?)?.forceLogout(true)
            } else if (apiError.code == 6220) {
                // 6220 opens a six-digit OTP dialog, but only when resend is false; showOtpDialog
                // ignores null or true.
                showOtpDialog(lookUpType, emailMobile, resend, otpCount = 6)
            } else if (apiError.code == 6066) {
                (activity as VLiveActivity<*>?)?.forceLogout()
            } else if (apiError.code == 6214) {
                showAlertDialog(getString(R.string.invalid_otp_expired))
            } else if (apiError.code == 6217) {
                showAlertDialog(getString(R.string.invalid_profile_pin))
            } else {
                val isContentNotFound = StatusCode.isContentNotFound(apiError.code)
                if (!isContentNotFound)
                    showAlertDialog(apiError.reason)
            }
        }
    }

    /**
     * Generic error popup with a single OK button; a null message shows empty text. The private
     * overload that takes a LookUpType shows a success sheet instead.
     */
    fun showAlertDialog(message: String? = null) {
        try {
            val dialog = Dialog(requireContext(), R.style.AppTheme_DialogTheme)
            val view = DialogLogoutBinding.inflate(layoutInflater)

            view.labelTitle.text = getString(R.string.error)
            view.textInformation.text = message ?: ""
            view.buttonCancel.visibility = View.GONE
            view.buttonLogout.text = getString(R.string.ok)
            view.buttonLogout.setOnClickListener {
                dialog.dismiss()
            }
            view.buttonCancel.setOnClickListener {
                dialog.cancel()
            }
            if (dialog.isNotNull()) {
                dialog.setCancelable(false)
                dialog.setContentView(view.root)
                dialog.show()
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Does nothing unless resend is exactly false. Otherwise it builds a masked title and adds a
     * VerifyOtpDialog whose verify and resend actions run in the view's lifecycle scope.
     */
    private fun showOtpDialog(
        lookUpType: LookUpType?,
        emailMobile: String?,
        resend: Boolean?,
        deleteAccount: Boolean? = false,
        otpCount: Int = 4,
    ) {
        if (resend == false) {
            val text =
                if (lookUpType == LookUpType.EMAIL) {
                    getString(
                        R.string.verify_otp_message,
                        emailMobile?.replace("(?<=.{3}).(?=.*@)".toRegex(), "*")
                    )
                } else if (prefManager.languageCode == "ar") {
                    // For Arabic, the masked number is wrapped in Unicode LEFT-TO-RIGHT EMBEDDING
                    // and POP DIRECTIONAL FORMATTING marks, so its digits keep their order inside
                    // right-to-left text.
                    getString(R.string.verify_otp_message, "") + "\u202A" + emailMobile?.replace(
                        "(?<=.{3}).(?=.{3})".toRegex(),
                        "*"
                    ) + "\u202C"
                } else {
                    // Keeps the first three and last three characters, e.g. "0123456789" becomes
                    // "012****789".
                    getString(
                        R.string.verify_otp_message,
                        emailMobile?.replace("(?<=.{3}).(?=.{3})".toRegex(), "*")
                    )
                }
            // Verification and resend both carry the deleteAccount flag, so the same dialog serves
            // the account-update and the account-deletion flows.
            val dialog = VerifyOtpDialog.newInstance(listener = { otp ->
                viewLifecycleOwner.lifecycleScope.launch {
                    OtpDialogVerify(deleteAccount, presenter(), otp, lookUpType, emailMobile).execute()
                }
            }, otpCount = otpCount, title = text, dialogListener = {
                this.otpDialog = it
            }, resendOtp = { isResend ->
                viewLifecycleOwner.lifecycleScope.launch {
                    OtpDialogResend(isResend, deleteAccount, presenter(), lookUpType, emailMobile).execute()
                }
            }, enableResend = true)
            try {
                // Added through the activity's fragment manager with commitAllowingStateLoss, so
                // it can still be committed after state is saved; an IllegalStateException is
                // swallowed.
                activity?.supportFragmentManager?.beginTransaction()?.run {
                    add(dialog, null)
                    commitAllowingStateLoss()
                }
            } catch (e: IllegalStateException) {
            }
        }
    }

    /**
     * Needs a non-empty list and a non-null restartApp. It rebuilds the profile adapter each time,
     * fills the name, email and mobile, sets which password button shows, and places the add
     * button with its list padding.
     */
    override fun updateProfile(list: List<Profile>, restartApp: Boolean?) {
        profile = list[0]
        profileCount = list.size
        settingsProfileContainer.recyclerViewProfile.adapter =
            ProfileAdapter(
                requireActivity(),
                list,
                isMasterProfile = presenter().isMasterProfile(),
                isKidsProfile = (profile.kidsMode == "YES")
            ).apply {
                switchProfileListener(switchProfile)
                deleteProfileListener(deleteProfile)
                forgotPinListener(forgotPin)
            }

        settingsProfileContainer.textUserName.text = profile.profileName
        if (!subscriber.email.isNullOrEmpty()) {
            settingsProfileContainer.textUserEmail.show()
            // Email and mobile are forced left-to-right so they read correctly in right-to-left
            // locales.
            settingsProfileContainer.textUserEmail.textDirection = View.TEXT_DIRECTION_LTR
            settingsProfileContainer.textUserEmail.text = subscriber.email
        } else {
            settingsProfileContainer.textUserEmail.hide()
        }

        if (!subscriber.mobileNo.isNullOrEmpty()) {
            settingsProfileContainer.textUserMobile.show()
            settingsProfileContainer.textUserMobile.textDirection = View.TEXT_DIRECTION_LTR
            settingsProfileContainer.textUserMobile.text = subscriber.mobileNo
        } else {
            settingsProfileContainer.textUserMobile.hide()
        }

        // Because && binds tighter than ||, a null setPassword shows "change" for any profile, and
        // "YES" shows it only for the master. A non-master with "YES" or "NO" leaves both buttons
        // as they were.
        if (profile.profileId == presenter().isMasterProfile() && presenter()
                .setPassword() == "YES" || presenter().setPassword().isNull()
        ) {
            settingsProfileContainer.buttonChangePassword.show()
            settingsProfileContainer.buttonSetPassword?.hide()
        }
        if (profile.profileId == presenter().isMasterProfile() && presenter()
                .setPassword() == "NO"
        ) {
            settingsProfileContainer.buttonSetPassword.show()
            settingsProfileContainer.buttonChangePassword.hide()
        }

        bindDobGender()
        if (presenter().hasMultiProfilesEnable()) {
            fragmentSettingBinding.groupProfileList.show()
        }
        fragmentSettingBinding.groupEditProfile.show()
        // The add button needs a MASTER type and a count under the limit (default 4); for example,
        // 3 profiles with no config qualifies. Multi-profile and a non-kids profile then show it
        // with 100-pixel side padding.
        if (profileType(
                subscriber.subscriberId,
                subscriber.profileId,
                subscriber.kidsMode
            ) == "MASTER" && profileCount < (prefManager.getAppConfig()?.defaultProfileCount
                ?: 4)
        ) {
            if (presenter().hasMultiProfilesEnable() && profile.kidsMode == "NO") {
                settingsProfileContainer.imageAddProfile.show()

                (settingsProfileContainer.recyclerViewProfile)?.setPadding(100, 0, 100, 0)
            }

        } else {
            settingsProfileContainer.imageAddProfile.hide()
            // Without the add button, the list is shifted by -100 on its start side for "eng" or
            // its end side for "ara"; other language codes keep their padding.
            if (prefManager.getAppLanguage().lowercase() == "eng")
                (settingsProfileContainer.recyclerViewProfile)?.setPadding(-100, 0, 0, 0)
            else if (prefManager.getAppLanguage().lowercase() == "ara")
                (settingsProfileContainer.recyclerViewProfile)?.setPadding(0, 0, -100, 0)
        }
        if (restartApp!!) LocaleHelper.restartApp(requireActivity().applicationContext)
    }

    /**
     * A successful add or edit reloads the profile list, which rebuilds the adapter in
     * updateProfile.
     */
    override fun onManageProfileSuccess() {
        presenter().getProfile()
    }

    override fun onManageProfileFailed() {

    }

    /**
     * Runs after a profile switch: it closes the stored PIN dialog, tracks the switch, refreshes
     * the activity's availability, and reloads profiles, passing restartApp on.
     */
    override fun reloadProfile(restartApp: Boolean?) {
        if (dialog.isNotNull())
            dialog?.dismiss()

        AnalyticsProvider.getInstance()?.tracker?.switchProfile()

        (requireActivity() as? MainActivity)?.updateAvailability()
        presenter().getProfile(restartApp)
    }

    /**
     * A non-null gender is always shown, as empty text when it is not MALE, FEMALE or OTHER. The
     * birth date is shown as an age range when the presenter asks for one, or as day, full month
     * name and year otherwise.
     */
    private fun bindDobGender() {
        if (profile.gender != null) {
            settingsProfileContainer.textUserGender.text = when {
                profile.gender == "MALE" -> getString(R.string.male)
                profile.gender == "FEMALE" -> getString(R.string.female)
                profile.gender == "OTHER" -> getString(R.string.other)
                else -> ""
            }
            settingsProfileContainer.textUserGender.visibility = View.VISIBLE
        }
        val dob = profile.dob
        if (dob != null) {
            settingsProfileContainer.textUserDod.text = if (presenter().fetchAgeRange()) {
                val calender: Calendar = Calendar.getInstance()
                calender.time = dob
                calender.getAgeRangeValue(requireContext())
            } else {
                profile.dob?.format("dd MMMM yyyy")
            }
            settingsProfileContainer.textUserDod.visibility = View.VISIBLE
        }
    }

    private fun addDevice(deviceType: DeviceType) {
        // Does nothing when detached; the enum name, such as "TV", is passed as the device
        // category.
        activity?.let {
            it.addFragment(
                PairDeviceFragmentMobile.newInstance(deviceCategory = deviceType.name),
                R.id.mainContainer,
                true,
                true
            )
        }
    }

    /**
     * The reset response holds the destination the OTP was sent to, which the sheet masks.
     */
    override fun onResetPinSuccess(profile: Profile, success: Success) {
        forgotPinDialog(profile, success)
    }

    override fun updateDownloadQuality(downloadQuality: Int) {
        // Zero or negative values are skipped; an id that does not resolve throws inside the try
        // and is swallowed.
        if (downloadQuality > 0) {
            try {
                // downloadQuality is a string resource id
                appSettingsContainer.textDownloadQuality.setText(downloadQuality)
            } catch (e: Exception) {

            }
        }
    }

    override fun updateAppLanguage(language: String) {
        // Shows the language named in itself, e.g. "en" gives "English"; an empty tag leaves the
        // label unchanged.
        if (language.length > 0) {
            appSettingsContainer.textSelectedLanguage.text =
                Locale.forLanguageTag(language).getDisplayName(Locale(language))
        }
    }

    /**
     * Sets the MainActivity title and tracks the screen. The preference listener is registered
     * here and removed in onPause, so changes are handled only while resumed.
     */
    override fun onResume() {
        super.onResume()
        (context as MainActivity).setTitle(getString(R.string.app_settings))
        AnalyticsProvider.getInstance()?.tracker?.trackScreen(
            this,
            "Settings"
        )
        prefManager.sharedPreferences.registerOnSharedPreferenceChangeListener(this)
    }

    override fun onPause() {
        super.onPause()
        prefManager.sharedPreferences.unregisterOnSharedPreferenceChangeListener(this)
    }

    /**
     * Only the download-quality and app-language keys trigger a reload; any other key is ignored.
     */
    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        if (key == "DOWNLOAD_VIDEO_QUALITY1") {
            presenter().getDownLoadQuality()
        }
        if (key == "APP_LANGUAGE") {
            presenter().getAppLanguage()
        }
    }

    /**
     * The condition reduces to logged in with a non-empty list. On page 1 the shared adapter is
     * attached and its load-more set up; later pages hand their items to the same adapter.
     * Otherwise the section is hidden.
     */
    override fun bindPlans(subscribedPlan: List<Plan>, page: Int) {
        settingsMyPlansContainer.apply {
            if (presenter().isLoggedIn() && (!presenter().isLoggedIn() || !subscribedPlan.isNullOrEmpty())) {
                fragmentSettingBinding.myPlansGroup?.show()

                subscribedPlan?.let {

                    if (page == 1) {

                        recyclerViePlans?.adapter = mPlansSettingsAdapter
                        mPlansSettingsAdapter.setUpLoadMore(recyclerViePlans)

                        mPlansSettingsAdapter.setItems(subscribedPlan)

                    } else
                        mPlansSettingsAdapter.setItems(subscribedPlan)
                }

            } else {
                fragmentSettingBinding.myPlansGroup?.hide()
            }
        }

    }

    /**
     * Only RENEW acts, and only when the subscription has a plan id; every other purpose is
     * ignored.
     */
    override suspend fun onPrecheckSuccess(
        subscription: Subscription,
        transactionPurpose: TransactionPurpose,
    ) {
        when (transactionPurpose) {
            TransactionPurpose.RENEW -> {
                subscription?.let { subscription ->
                    subscription.planid?.let { planId ->
                        presenter().renewSubscription(
                            transactionPurpose, planId, subscription.couponid, subscription.billId
                        )
                    }
                }
            }
            else -> {

            }
        }
    }

    override fun onCancelSubscriptionSuccess(success: Success) {
        // Cancelling or reactivating changes the subscription, so the plan list is fetched again
        // on the IO dispatcher.
        CoroutineScope(Dispatchers.IO).launch {
            refreshSubscribedPlans()
        }
    }

    override fun onReActivateSuccess() {
        CoroutineScope(Dispatchers.IO).launch {
            refreshSubscribedPlans()
        }
    }

    /**
     * The deletion OTP goes to email for email-password logins and to mobile otherwise, with six
     * digits and deleteAccount set; a true resend shows nothing.
     */
    override fun onDeleteAccountSuccess(emailMobile: String, resend: Boolean) {
        showOtpDialog(
            if (presenter().getSubscriber()?.loginType == LoginType.EMAIL_PASSWORD) LookUpType.EMAIL else LookUpType.MOBILE,
            emailMobile, resend, true, 6
        )

    }

    override fun onDeleteAccountOtpSuccess(subscriberId: String) {
        (activity as VLiveActivity<*>?)?.forceLogout(true, true)
    }

    /**
     * Closes the OTP dialog stored by dialogListener, then shows the success sheet worded for
     * email or mobile.
     */
    override fun onVerifyOtpSuccess(success: Success, lookUpType: LookUpType) {
        if (otpDialog.isNotNull()) {
            otpDialog?.dismiss()
        }
        showAlertDialog(lookUpType)
    }

    override fun onResendOtpSuccess(otp: String) {

    }

    override fun onUpdateEmailMobileSuccess() {
        presenter().getProfile()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // && binds tighter than ||, so code 1006 goes home whatever the result, while 1008 needs
        // RESULT_OK.
        if (requestCode == 1006 || requestCode == 1008 && resultCode == Activity.RESULT_OK) {
            replaceWithHome()
        }
    }

    /**
     * Navigates home through MainActivity's menu callback; nothing happens if the host is not
     * MainActivity or the callback is null.
     */
    private fun replaceWithHome() {
        (activity as? MainActivity)?.menuClickListener
            ?.invoke(com.api.model.config.Menu(type = "HOME"))
    }

    /**
     * Success sheet built from the delete layout with its cancel and close buttons hidden, so OK
     * is the only way out; the blur is applied after show.
     */
    private fun showAlertDialog(lookUpType: LookUpType) {
        val dialog = BottomSheetDialog(
            requireContext(),
            R.style.AppTheme_DialogTheme
        )
        val view = View.inflate(requireContext(), R.layout.dialog_delete, null)

        val labelProfileDeleteLabel =
            view.findViewById<AppCompatTextView>(R.id.labelProfileDeleteLabel)!!
        labelProfileDeleteLabel.text = getString(R.string.successful)

        val labelDescription = view.findViewById<AppCompatTextView>(R.id.labelDescription)!!
        labelDescription.visibility = View.VISIBLE
        if (lookUpType == LookUpType.EMAIL)
            labelDescription.text = getString(R.string.account_update_success_email)
        else
            labelDescription.text = getString(R.string.account_update_success_mobile)

        val btnProfileDelete = view.findViewById<AppCompatButton>(R.id.buttonConfirmDelete)!!
        btnProfileDelete.text = getString(R.string.ok)
        btnProfileDelete.setOnClickListener {
            dialog.dismiss()
        }

        view.findViewById<AppCompatImageView>(R.id.successImage)!!.visibility = View.VISIBLE

        val btnCancel = view.findViewById<AppCompatButton>(R.id.buttonDeleteCancel)!!
        btnCancel.visibility = View.GONE

        view.findViewById<AppCompatImageButton>(R.id.imageButtonClose)!!.visibility = View.GONE

        dialog.setContentView(view)
        dialog.setCancelable(false)
        dialog.show()

        applyBlurBackground(dialog)
    }

    /**
     * The PIN-reset sheet opens fully expanded. Reset requires a 6-character OTP and a 4-character
     * PIN before calling changePin, which receives this dialog so onPinChangeSuccess can close it.
     */
    private fun forgotPinDialog(profile: Profile, success: Success) {
        val dialog = BottomSheetDialog(
            requireContext(),
            R.style.CustomBottomSheetDialogTheme
        )
        val view = View.inflate(requireContext(), R.layout.dialog_forgotpin, null)

        val textDescription = view.findViewById<TextView>(R.id.labelDescription)!!
        // A null value becomes an empty string before it is masked.
        textDescription.text =
            getString(R.string.enter_reset_pin_otp, ChooseProfileDialogFragment.maskText(success.value.orEmpty()))

        // The PIN fields are revealed only for profiles whose PIN is "ENABLED".
        if (profile.profilePin == "ENABLED") {
            val groupPin = view.findViewById<Group>(R.id.groupPin)!!
            groupPin.visibility = View.VISIBLE
        }

        view.findViewById<AppCompatImageButton>(R.id.imageButtonClose)!!.setOnClickListener {
            dialog.dismiss()
        }

        view.findViewById<AppCompatButton>(R.id.buttonReset)!!.setOnClickListener {
            val mOtp = view.findViewById<OtpView>(R.id.otpView)!!.text.toString()
            val userPin = view.findViewById<OtpView>(R.id.otpViewPin)!!.text.toString()

            if (mOtp.length != 6) {
                view.context.toast(getString(R.string.error_invalid_otp_length))
                return@setOnClickListener
            }

            if (userPin.length != 4) {
                view.context.toast(getString(R.string.error_invalid_pin_length))
                return@setOnClickListener
            }

            viewLifecycleOwner.lifecycleScope.launch {
                presenter().changePin(mOtp, userPin, dialog)
            }
        }
        dialog.setContentView(view)
        dialog.setCancelable(false)
        // Expanding on show keeps the whole form visible instead of the collapsed peek height.
        dialog.setOnShowListener {
            val parentLayout =
                dialog.findViewById<View>(R.id.design_bottom_sheet) as? FrameLayout
            parentLayout?.let { bottomSheet ->
                val behaviour = BottomSheetBehavior.from(bottomSheet)
                behaviour.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        dialog.show()

        applyBlurBackground(dialog)
    }

    /**
     * Confirms account deletion, or with planCancelError true explains that a plan must be
     * cancelled first. In the error case OK opens the plans screen; otherwise it loads plans to
     * decide on deletion.
     */
    private fun showBottomSheetDeleteDialog(planCancelError: Boolean? = false) {
        val dialog = BottomSheetDialog(
            requireContext(),
            R.style.AppTheme_DialogTheme
        )
        val view = View.inflate(requireContext(), R.layout.dialog_free_up_space, null)

        val title = view.findViewById<AppCompatTextView>(R.id.labelTitle)!!
        title.text = getString(if (planCancelError == true) R.string.error else R.string.delete_account)

        val description = view.findViewById<AppCompatTextView>(R.id.textDialogDescription)!!
        description.text = getString(if (planCancelError == true) R.string.plan_cancel_description else R.string.account_delete_description)

        val btnYes = view.findViewById<AppCompatButton>(R.id.btnFreeUpSpace)!!
        btnYes.setSupportAllCaps(true)
        btnYes.text = getString(if (planCancelError == true) R.string.ok else R.string.delete_forever)

        btnYes.setOnClickListener {
            dialog.dismiss()
            if (planCancelError == true) {
                requireActivity().replaceFragment(
                    PlansFragment.newInstance(true, startFrom = "DetailActivity"),
                    R.id.mainContainer, true, true
                )
            } else {
                // A live plan has to be cancelled first: subscriptionData decides.
                viewLifecycleOwner.lifecycleScope.launch {
                    loadPlansForDeleteDialog()
                }
            }
        }

        val btnCancelLogout = view.findViewById<AppCompatButton>(R.id.btnCancel)!!
        btnCancelLogout.show()
        btnCancelLogout.setOnClickListener {
            dialog.dismiss()
        }
        view.findViewById<AppCompatImageView>(R.id.imageButtonClose)!!.setOnClickListener {
            dialog.dismiss()
        }

        dialog.setContentView(view)
        dialog.setCancelable(false)
        dialog.show()
        BottomSheetDeleteDialogBlur(dialog, this).apply()
    }

    /**
     * A null list deletes at once, and so does an empty one, since firstOrNull gives null and the
     * default is true. Only the first plan is checked: an active "CHECKOUT" plan shows the
     * cancel-first sheet instead.
     */
    override fun subscriptionData(plans: List<Plan>?) {
        if (plans.isNotNull()) {
            val showAlert = plans?.firstOrNull()?.let { plan -> showBottomSheet(plan) } ?: true
            if (!showAlert) {
                showBottomSheetDeleteDialog(true)
            } else {
                viewLifecycleOwner.lifecycleScope.launch {
                    presenter().deleteAccount()
                }
            }
        } else {
            viewLifecycleOwner.lifecycleScope.launch {
                presenter().deleteAccount()
            }
        }
    }

    /**
     * True means deletion may proceed: no gateway, a "WALLET" gateway, or a cancelled status.
     */
    private fun showBottomSheet(plan: Plan?) =
        plan?.gwprovider == null || plan?.gwprovider == "WALLET" || plan?.subscriptionstatus == PlanStatus.CANCELLED

    companion object {
        /**
         * The isLogin flag stored here is what onCreateOptionsMenu reads to decide whether to show
         * the menu.
         */
        fun newInstance(isLogin: Boolean): MobileSettingFragment {
            val bundle = Bundle()
            bundle.putBoolean("isLogin", isLogin)
            val fragment = MobileSettingFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

}
