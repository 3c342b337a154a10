/*
 * Runs the mobile pairing screen: the user picks a device category (TV, STB or console) to have a
 * pairing key generated, or types a six-digit PIN to pair. It serves as the View of
 * AddDeviceContract. onViewCreated attaches it to the presenter, and init, a contract callback,
 * fills texts and wires the views. Taps on the category boxes and buttons go through one shared
 * clickListener to presenter().generatePin, and the Continue button sends the PIN to
 * presenter().verifyPin. Results return through onSuccess, onDevicePinSuccess and onError. The
 * category field is shared state: init and the box taps write it, and the generate and reload taps
 * read it.
 */
package com.melvebex.vlive.android.ui.setting.adddevice

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.ActionMode
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.api.db.PrefManager
import com.api.model.Success
import com.api.model.config.Config
import com.api.model.config.Messages
import com.melvebex.api.ApiError
import com.melvebex.core.extensions.hideKeyboard
import com.melvebex.core.extensions.isMobile
import com.melvebex.core.extensions.isNotNull
import com.melvebex.core.extensions.isTablet
import com.melvebex.core.extensions.toast
import com.melvebex.vlive.android.R
import com.melvebex.vlive.android.base.module.VLiveActivity
import com.melvebex.vlive.android.base.module.VLiveFragment
import com.melvebex.vlive.android.base.widget.SafeClickListener
import com.melvebex.vlive.android.databinding.DialogLogoutBinding
import com.melvebex.vlive.android.databinding.FragmentAddDeviceMobileBinding
import com.melvebex.vlive.android.tracker.AnalyticsProvider
import com.melvebex.vlive.android.ui.load.dismissProgress
import com.melvebex.vlive.android.ui.load.showProgress
import com.melvebex.vlive.android.ui.main.MainActivity
import com.melvebex.vlive.android.ui.setting.adddevice.mvp.AddDeviceContract
import com.melvebex.vlive.android.util.hide
import com.melvebex.vlive.android.util.inVisible
import com.melvebex.vlive.android.util.makeUnderlineSpan
import com.melvebex.vlive.android.util.remove
import com.melvebex.vlive.android.util.show
import javax.inject.Inject

class PairDeviceFragmentMobile : VLiveFragment<AddDeviceContract.Presenter>(), AddDeviceContract.View {

    /**
     * Assigned in onCreateView; every other method reads it, so none may run before that or the
     * lateinit access throws.
     */
    private lateinit var fragmentAddDeviceMobileBinding: FragmentAddDeviceMobileBinding
    var category: String? = null
    private var actionMode: ActionMode? = null

    @Inject
    lateinit var prefManager: PrefManager

    private var messages: Messages? = null
    private var navigateFlag: Boolean? = false

    /**
     * True shows newPairPin and hides oldPairPin, false does the reverse, so after any call
     * exactly one of the two layouts is visible.
     */
    private var togglePairPin: (Boolean) -> Unit = {
        if (it) {
            fragmentAddDeviceMobileBinding.newPairPin.show()
            fragmentAddDeviceMobileBinding.oldPairPin.hide()
        } else {
            fragmentAddDeviceMobileBinding.oldPairPin.show()
            fragmentAddDeviceMobileBinding.newPairPin.hide()
        }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        fragmentAddDeviceMobileBinding = FragmentAddDeviceMobileBinding.inflate(inflater, container, false)
        return fragmentAddDeviceMobileBinding.root
    }

    /**
     * Unchecks all three category boxes so the click handler can then check only the tapped one.
     * For example, with TV checked, tapping STB clears TV, then flips STB from false to true.
     * Tapping an already checked box clears it here and flips it back, so it stays checked.
     */
    private fun toggle() {
        if (fragmentAddDeviceMobileBinding.checkedViewTv.isChecked)
            fragmentAddDeviceMobileBinding.checkedViewTv.isChecked = false
        if (fragmentAddDeviceMobileBinding.checkedViewSBT.isChecked)
            fragmentAddDeviceMobileBinding.checkedViewSBT.isChecked = false
        if (fragmentAddDeviceMobileBinding.checkedViewConsole.isChecked)
            fragmentAddDeviceMobileBinding.checkedViewConsole.isChecked = false
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter().attach(this)

        val config: Config? = prefManager.getAppConfig()
        // Only an explicit true selects the new design. A missing config or flag falls into the
        // else branch, which also hides the toggle text, so the user cannot switch layouts.
        if (config?.featureEnabled?.isPinPairingNewDesign == true) {
            togglePairPin(true)
        } else {
            togglePairPin(false)
            fragmentAddDeviceMobileBinding.textToggleOldNew.visibility = View.GONE
        }
    }

    /**
     * Reads the hint texts from the presenter's messages and starts with TV selected. It registers
     * clickListener on the buttons and boxes, builds the toggle text, and may fire a generate tap
     * on its own.
     */
    override fun init(fetchMenu: Config?) {

        with(fragmentAddDeviceMobileBinding) {
            if (isTablet(context)) buttonClose?.show()
            messages = presenter().getMessages()
            navigateFlag = arguments?.getBoolean("navigate_flag") ?: false
            textLabelInstall.text = messages?.pairPinSupportedDevices
            textLabel.text = messages?.pairPinHint
            // The box is inverted rather than set. From its starting unchecked state this checks
            // it, matching the "TV" category set just below.
            checkedViewTv.isChecked = !checkedViewTv.isChecked
            category = "TV"


            // All of these views share one listener, which dispatches by view id.
            buttonGeneratePairingKey.setOnClickListener(clickListener)
            checkedViewTv.setOnClickListener(clickListener)
            checkedViewSBT.setOnClickListener(clickListener)
            checkedViewConsole.setOnClickListener(clickListener)
            buttonReload.setOnClickListener(clickListener)
            buttonClose?.setOnClickListener(clickListener)

            textSupportedDevice?.let {
                it.text = makeUnderlineSpan(getString(R.string.supported_devices))
            }

            textHelp?.let {
                it.text = makeUnderlineSpan(getString(R.string.help_me_install_vlive_app_on_my_tv, getString(R.string.app_name)))
            }

            // This auto-generates only when the config flag is explicitly false. A missing config
            // or flag leaves the screen waiting for a tap. navigateFlag was given a non-null value
            // in this method.
            if (navigateFlag!!) {
                if (prefManager.getAppConfig()?.featureEnabled?.isPinPairingNewDesign == false) {
                    buttonGeneratePairingKey.performClick()
                }
            }


            // For Arabic a fixed Arabic prefix is used. Other languages look up
            // pinPairingToggleMessage by language code, falling back to an empty prefix. In both
            // cases a bold, coloured "click here" label is appended and the text is parsed as
            // HTML.
            textToggleOldNew.text =
                if (prefManager.getLanguageCode() == "ar") {
                    Html.fromHtml("الرجاء" + " <font color='#8B1836'><b>" + getString(R.string.click_here) + "</b></font> " + getString(R.string.toggle_pin_pairing_text))
                } else {
                    Html.fromHtml(
                            "${prefManager.getAppConfig()?.pinPairingToggleMessage?.get(prefManager.getLanguageCode()) ?: ""}" +
                                    "<font color='#8B1836'><b>" + getString(R.string.click_here) + "</b></font>"
                    )
                }

            fragmentAddDeviceMobileBinding.otpView.setLineColor(Color.parseColor("#70787F"))

            textToggleOldNew.setOnClickListener {
                // Switching from the new layout to the old one also hides this toggle text, so
                // that direction can happen only once. Tapping while the old layout shows brings
                // back the new one.
                if (newPairPin.visibility == View.VISIBLE) {
                    togglePairPin(false)
                    textToggleOldNew.hide()
                } else {
                    togglePairPin(true)
                }
            }

            fragmentAddDeviceMobileBinding.buttonContinue.setOnClickListener {
                // Only a PIN of exactly six characters is sent. The field is then cleared and the
                // keyboard hidden, and any other length only shows a toast.
                if (otpView.text?.length == 6) {
                    otpView.text?.toString()?.let { it1 ->
                        presenter().verifyPin(it1)
                        otpView.text = null
                        hideKeyboard(context, it)
                    }
                } else {
                    toast(context, getString(R.string.please_enter_pin))
                }
            }


            if (isMobile(context)) {
                // On mobile the category argument replaces the "TV" default set above. The
                // performClick calls run through clickListener, which checks the matching box. For
                // example, newInstance("STB") leaves STB checked, category "STB", and a
                // generatePin("STB") request. An unrecognised value checks no box but is still
                // kept as the category.
                category = arguments?.getString("device_category") ?: ""
                when (category) {
                    "TV" -> checkedViewTv?.performClick()
                    "STB" -> checkedViewSBT?.performClick()
                    "CONSOLE" -> checkedViewConsole?.performClick()
                }
                if (category?.isNotEmpty() == true) buttonGeneratePairingKey?.performClick()
            }
        }
    }

    /**
     * The buttons are made invisible rather than removed, so the layout keeps their space while
     * the spinner shows.
     */
    override fun showProgress() {
        with(fragmentAddDeviceMobileBinding) {
            buttonGeneratePairingKey?.inVisible()
            buttonReload?.inVisible()
            progressCircular?.show(true)
        }
    }

    /**
     * Brings back only the generate button; the reload button stays invisible after a load.
     */
    override fun hideProgress() {
        with(fragmentAddDeviceMobileBinding) {
            buttonGeneratePairingKey?.show(true)
            progressCircular?.hide(true)
        }
    }

    override fun onSuccess(success: Success) {
        // Shows the returned success.value in the pairing key field.
        fragmentAddDeviceMobileBinding.editPairingKey.setText(success.value)
    }

    override fun onError(apiError: ApiError) {
        // An error whose reason is null is ignored entirely, even when its code would match a case
        // below.
        if (isNotNull(apiError) && isNotNull(apiError.reason)) {
            // Two codes hand off to the activity's logout paths, one shows a fixed device-limit
            // message, and every other code shows the server's reason in the error dialog.
            when (apiError.code) {
                6071 -> {
                    (activity as VLiveActivity<*>?)?.showAlertDialogForceLogout(getString(R.string.device_removed), requireContext())
                }
                6066 -> (activity as VLiveActivity<*>?)?.forceLogout()
                9902 -> {
                    showAlertDialog(getString(R.string.device_limit_reached))
                }
                else -> {
                    showAlertDialog(apiError.reason ?: "")
                }
            }
        }
    }

    /**
     * Reuses the logout dialog layout as an error dialog. The cancel button is hidden and the
     * logout button is relabelled OK and dismisses. setCancelable(false) means back or an outside
     * tap cannot close it, so OK is the only way out.
     */
    fun showAlertDialog(message: String? = null) {
        try {
            val dialog = Dialog(requireContext(), R.style.AppTheme_DialogTheme)
            val dialogBinding = DialogLogoutBinding.inflate(layoutInflater)
            dialogBinding.labelTitle.text = getString(R.string.error)
            dialogBinding.textInformation.text = message ?: ""
            dialogBinding.buttonCancel.visibility = View.GONE
            dialogBinding.buttonLogout.text = getString(R.string.ok)
            dialogBinding.buttonLogout.setOnClickListener { dialog.dismiss() }
            dialogBinding.buttonCancel.setOnClickListener { dialog.cancel() }
            if (isNotNull(dialog)) {
                dialog.setCancelable(false)
                dialog.setContentView(dialogBinding.root)
                dialog.show()
            }
        } catch (e: Exception) {
        }
    }

    override fun onDevicePinSuccess(success: Success) {
        // Clears the entered PIN and its focus before the success dialog opens over the screen.
        fragmentAddDeviceMobileBinding.otpView.text = null
        fragmentAddDeviceMobileBinding.otpView.clearFocus()
        showSuccessDialog()
    }

    private fun showSuccessDialog() {
        val dialog = Dialog(requireContext(), R.style.CustomBottomSheetDialogTheme)
        val contentView = View.inflate(requireContext(), R.layout.dialog_success, null)

        // The !! requires dialog_success to contain both buttonOk and imageClose; either missing
        // id throws here. Both close the dialog the same way.
        contentView.findViewById<AppCompatButton>(R.id.buttonOk)!!.setOnClickListener {
            dialog.dismiss()
        }

        contentView.findViewById<AppCompatImageView>(R.id.imageClose)!!.setOnClickListener {
            dialog.dismiss()
        }

        if (isNotNull(dialog)) {
            dialog.setContentView(contentView)
            dialog.show()
        }

    }

    override fun showNewProgress() {
        // Both progress calls pass loadDialog to the shared showProgress and dismissProgress
        // helpers, separate from the inline spinner used by showProgress above.
        showProgress(loadDialog)
    }

    override fun hideNewProgress() {
        dismissProgress(loadDialog)
    }


    /**
     * Displays an action mode whose title comes from the "PAIRDEVICE" menu entry.
     */
    private fun showActionBar() {
        (activity as? MainActivity)?.let {
            it.startSupportActionMode(object : ActionMode.Callback {
                override fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean {
                    mode?.customView = View.inflate(context, R.layout.layout_action_bar, null)
                    // The title is taken from the config menu entry with id "PAIRDEVICE". It tries
                    // the current language code, then the "default" key, then the bundled
                    // generate_pin string.
                    val menuItem = prefManager.getAppConfig()?.menu?.firstOrNull { item -> item.id == "PAIRDEVICE" }
                    val labels = menuItem?.title
                    mode?.customView?.findViewById<AppCompatTextView>(R.id.textTitle)?.text = (labels?.get(prefManager.getLanguageCode()) ?: labels?.get("default") ?: getString(R.string.generate_pin))
                    this@PairDeviceFragmentMobile.actionMode = mode
                    return true
                }

                override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean {
                    return false
                }

                // Ending the action mode also sends a back press to the activity, so closing the
                // bar leaves this screen; actionMode is cleared afterwards.
                override fun onDestroyActionMode(mode: ActionMode?) {
                    mode?.finish()
                    activity?.onBackPressed()
                    actionMode = null
                }

                override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean {
                    return true
                }
            })
        }
    }

    /**
     * Category boxes set category to "TV", "STB" or "CONSOLE", and this is the value generate and
     * reload send. Generate also logs an analytics event first, while reload does not. With a null
     * category both show the device_type toast instead of calling the presenter.
     */
    private val clickListener = SafeClickListener {
        when (it?.id) {
            R.id.checkedViewTv -> {
                toggle()
                fragmentAddDeviceMobileBinding.checkedViewTv.isChecked = !fragmentAddDeviceMobileBinding.checkedViewTv.isChecked
                this.category = "TV"
            }
            R.id.checkedViewSBT -> {
                toggle()
                fragmentAddDeviceMobileBinding.checkedViewSBT.isChecked = !fragmentAddDeviceMobileBinding.checkedViewSBT.isChecked
                this.category = "STB"
            }
            R.id.checkedViewConsole -> {
                toggle()
                fragmentAddDeviceMobileBinding.checkedViewConsole.isChecked = !fragmentAddDeviceMobileBinding.checkedViewConsole.isChecked
                this.category = "CONSOLE"
            }
            R.id.buttonGeneratePairingKey -> {
                category?.let {
                    AnalyticsProvider.getInstance()?.tracker?.enableDeviceEvent(
                            deviceid = null, enable = null, status = "generatepin", deviceType = category, deviceOS = "ANDROID")
                    presenter().generatePin(it)
                }
                        ?: toast(context, getString(R.string.device_type))
            }
            R.id.buttonReload -> category?.let { presenter().generatePin(it) }
                    ?: toast(context, getString(R.string.device_type))
            // The close button, which init shows only on tablets, removes this fragment.
            R.id.button_close -> remove(this)
        }
    }

    override fun onDestroy() {
        // Finishes any action mode still open so it does not outlive the fragment.
        actionMode?.finish()
        super.onDestroy()
    }

    companion object {
        /**
         * Stores the category and flag under the keys that init reads back from arguments.
         * navigateFlag must not be null, since the !! below throws on null.
         */
        fun newInstance(deviceCategory: String, navigateFlag: Boolean? = false): PairDeviceFragmentMobile {
            return PairDeviceFragmentMobile().apply {
                arguments = Bundle().also {
                    it.putString("device_category", deviceCategory)
                    it.putBoolean("navigate_flag", navigateFlag!!)
                }
            }
        }
    }

}
