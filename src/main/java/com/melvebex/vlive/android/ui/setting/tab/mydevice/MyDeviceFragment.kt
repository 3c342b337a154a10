/*
 * Shows the subscriber's registered devices in a paged list, lets the user enable, disable or
 * delete each one, and opens pairing for a new device. Every user action goes to the presenter,
 * and results come back through updateDeviceList, onDeviceUpdate and onError. devicePosition
 * carries the row index from the toggle callback or the delete sheet to onDeviceUpdate, so a later
 * action overwrites it before an earlier reply arrives. On mobile, the header label and add button
 * are hidden and an action mode bar takes their place; onDestroy ends that bar and restores the
 * activity's action bar. A connectivity observer reloads page 1 when the network returns before
 * any list has arrived.
 */
package com.melvebex.vlive.android.ui.setting.tab.mydevice

import android.app.Dialog
import android.os.Bundle
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.ActionMode
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.api.db.PrefManager
import com.api.model.Success
import com.api.model.subscriber.Device
import com.api.model.subscriber.DeviceList
import com.api.request.StatusCode
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.melvebex.api.ApiError
import com.melvebex.core.extensions.isMobile
import com.melvebex.core.extensions.isNotNull
import com.melvebex.vlive.android.R
import com.melvebex.vlive.android.base.module.VLiveActivity
import com.melvebex.vlive.android.base.module.VLiveFragment
import com.melvebex.vlive.android.databinding.DialogDeleteBinding
import com.melvebex.vlive.android.databinding.DialogLogoutBinding
import com.melvebex.vlive.android.databinding.FragmentMyDeviceBinding
import com.melvebex.vlive.android.ui.load.dismissProgress
import com.melvebex.vlive.android.ui.load.showProgress
import com.melvebex.vlive.android.ui.main.MainActivity
import com.melvebex.vlive.android.ui.setting.adapter.DeviceAdapter
import com.melvebex.vlive.android.ui.setting.adddevice.PairDeviceFragmentMobile
import com.melvebex.vlive.android.ui.setting.tab.mydevice.mvp.MyDeviceContract
import com.melvebex.vlive.android.util.addFragment
import com.melvebex.vlive.android.util.applyBlurDialogBackground
import com.melvebex.vlive.android.util.hide
import com.melvebex.vlive.android.util.show
import com.melvebex.widget.ItemOffsetDecoration
import java.util.Locale
import javax.inject.Inject

class MyDeviceFragment : VLiveFragment<MyDeviceContract.Presenter>(), MyDeviceContract.View {
    lateinit var fragmentMyDeviceBinding: FragmentMyDeviceBinding
    private lateinit var deviceAdapter: DeviceAdapter
    private var dialog: Dialog? = null
    private var actionMode: ActionMode? = null
    /**
     * Becomes true on the first list reply of any page. While it is false, regaining connectivity
     * triggers retry.
     */
    private var isDeviceListLoaded = false
    var category: String? = null
    @Inject
    lateinit var prefManager: PrefManager
    /**
     * Row index of the device last sent to the presenter for a toggle or delete. It is written
     * just before each presenter call so that onDeviceUpdate refreshes the matching row.
     */
    private var devicePosition: Int = 0


    /**
     * Adapter callback for the enable switch. It records the row first so the presenter's reply
     * can refresh that item.
     */
    private val updateDeviceStatus: (Device, Boolean, Int) -> Unit = { device, isEnable, position ->
        devicePosition = position
        presenter().updateDevice(device, isEnable)
    }

    /**
     * A delete request is not sent immediately; the row first goes through the confirmation sheet
     * in showAlertDialog(Device, Int).
     */
    private val deleteDevice: (Device, Int) -> Unit = { device, position ->
        showAlertDialog(device, position)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        fragmentMyDeviceBinding = FragmentMyDeviceBinding.inflate(inflater, container, false)
        return fragmentMyDeviceBinding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Registers this fragment as the presenter's view so that replies reach updateDeviceList,
        // onDeviceUpdate and onError.
        presenter().attach(this)
    }

    private val clickListener: (View) -> Unit = {
        when (it.id) {
            R.id.buttonAddNewDevice -> {
                addFragment(
                    PairDeviceFragmentMobile(),
                    animate = true,
                    addToStack = true
                )
            }
        }
    }

    /**
     * On mobile, this finishes the action mode opened by showActionBar and shows the support
     * action bar again. The cast throws unless the host is MainActivity.
     */
    override fun onDestroy() {
        if (isMobile(context)) {
            if (actionMode != null) {
                actionMode?.finish()
            }
            (activity as MainActivity).supportActionBar?.show()
        }
        super.onDestroy()
    }

    override fun init() {
        val mLayoutManager =
            LinearLayoutManager(fragmentMyDeviceBinding.recyclerViewDevice.context)
        fragmentMyDeviceBinding.recyclerViewDevice.layoutManager = mLayoutManager
        fragmentMyDeviceBinding.recyclerViewDevice.addItemDecoration(
            ItemOffsetDecoration(
                10
            )
        )
        // Pages are numbered from 1, and a page-1 reply replaces the adapter's contents rather
        // than appending to them.
        presenter().getDeviceList(1)
        val content =
            SpannableString(getString(R.string.supported_devices))
        // The underline spans the whole string, from index 0 to its length.
        content.setSpan(UnderlineSpan(), 0, content.length, 0)
        val content2 = SpannableString(
            getString(
                R.string.help_me_install_vlive_app_on_my_tv,
                getString(R.string.app_name)
            )
        )
        content2.setSpan(UnderlineSpan(), 0, content.length, 0)

        fragmentMyDeviceBinding.buttonAddNewDevice.setOnClickListener(clickListener)

        deviceAdapter = DeviceAdapter(false)
        deviceAdapter.updateDeviceStatus(updateDeviceStatus)
        deviceAdapter.deleteDevice(deleteDevice)
        // When the adapter's load-more logic asks for nextPage, that page is requested here. Its
        // reply takes the append branch of updateDeviceList.
        deviceAdapter.setOnLoadNextPageListener { recyclerView, nextPage ->
            presenter().getDeviceList(nextPage)
        }
        fragmentMyDeviceBinding.recyclerViewDevice.adapter = deviceAdapter
        deviceAdapter.setUpLoadMore(fragmentMyDeviceBinding.recyclerViewDevice)

        if (isMobile(context)) {
            showActionBar()
            fragmentMyDeviceBinding.textDeviceLabel.hide()
            fragmentMyDeviceBinding.buttonAddNewDevice.hide()
        }

        // Only a reconnect (true) that happens before any list has loaded reloads page 1. Later
        // reconnects keep the pages already shown.
        registerConnectionObserver { isConnectOrDisconnect ->
            if (isConnectOrDisconnect && !isDeviceListLoaded) {
                retry()
            }
        }
    }

    override fun showProgress() {
        showProgress(loadDialog)
    }

    override fun hideProgress() {
        dismissProgress(loadDialog)
    }

    override fun updateDeviceList(deviceList: DeviceList, pageNo: Int) {
        isDeviceListLoaded = true
        // Page 1 sets the device cap and replaces all rows. For a later page, a short page marks
        // the end. For example, if defaultPageSize is 10, a reply of 7 devices is appended and
        // then setLastPage stops further loads. When defaultPageSize is null it counts as 0, so
        // any page size reaches the first branch and never marks the last page.
        if (pageNo == 1) {
            deviceList.maxdevicelimit?.let { deviceAdapter.updateMaxDeviceSize(it) }
            deviceList.devicelist?.let { deviceAdapter.setItems(it) }
        } else {
            if ((deviceList.devicelist?.size ?: 0) >= (presenter().defaultPageSize ?: 0)) {
                deviceList.devicelist?.let { deviceAdapter.addItems(it) }
            } else {
                deviceList.devicelist?.let { deviceAdapter.addItems(it) }
                deviceAdapter.setLastPage()
            }
        }

        try {
            // The limit text appears only when both counts are present. The template comes from
            // the app config's messages and is formatted with remainingLimit. For example, a
            // template holding one %d with remainingLimit 3 shows 3 in its place.
            if (deviceList.noOfDeviceUsed != null && deviceList.remainingLimit != null) {
                // Falls back to the "default" messages when the current language has none
                val messages = prefManager.appConfig?.messagesList?.get(prefManager.languageCode)
                    ?: prefManager.appConfig?.messagesList?.get("default")

                val deviceLimitCount = messages?.deviceLimitCount
                if (deviceLimitCount != null) {
                    fragmentMyDeviceBinding.txtDeviceLimitCount.text = String.format(
                        Locale.getDefault(),
                        deviceLimitCount,
                        deviceList.remainingLimit
                    )
                }
            }
        } catch (e: Exception) {
            // String.format throws on a template that does not fit its argument, and the label is
            // then hidden instead.
            fragmentMyDeviceBinding.txtDeviceLimitCount.visibility = View.GONE
        }
    }

    override fun retry() {
        super.retry()
        // Retry always restarts at page 1, so the adapter is rebuilt rather than appended to.
        presenter().getDeviceList(pageNo = 1)
    }

    override fun updatePin(success: Success) {
    }

    override fun onError(apiError: ApiError) {
        // Content-not-found on an empty adapter means there are no devices, so the no-data view is
        // shown. On a non-empty adapter, paging has run past the end and is stopped. Codes 6071,
        // 6122, 6066 and 7304 each take their own path: a force-logout alert, a limit dialog, a
        // plain forceLogout, and forceLogout(true). Any other error with a reason shows that
        // reason.
        if (StatusCode.isContentNotFound(apiError.code)) {
            if (deviceAdapter.immutableList()?.isEmpty() == true) {
                fragmentMyDeviceBinding.noDataView.textNoDataTitle.text =
                    getString(R.string.no_devices)
                fragmentMyDeviceBinding.noDataView.textNoDataDescription.hide()
                fragmentMyDeviceBinding.noDataView.root.show()
            } else {
                deviceAdapter.setLastPage()
            }
        } else if (apiError.code == 6071) {
            (activity as VLiveActivity<*>?)?.showAlertDialogForceLogout(
                getString(R.string.device_removed),
                requireContext()
            )
        } else if (apiError.code == 6122) {
            showAlertDialog(getString(R.string.monthly_action_limit))
        } else if (apiError.code == 6066) {
            (activity as VLiveActivity<*>?)?.forceLogout()
        } else if (apiError.code == 7304) {
            (activity as VLiveActivity<*>?)?.forceLogout(true)
        } else if (apiError.isNotNull() && apiError.reason.isNotNull()) {
            showAlertDialog(apiError.reason)
        }
    }

    /**
     * Builds a one-button error dialog from the logout layout. The cancel button is hidden, and
     * the confirm button is relabelled OK and only dismisses. The dialog is not cancelable, so OK
     * is the only way out. Any exception, such as requireContext failing while the fragment is
     * detached, is swallowed and no dialog appears.
     */
    fun showAlertDialog(message: String? = null) {
        try {
            val dialog = Dialog(requireContext(), R.style.AppTheme_DialogTheme)
            val binding = DialogLogoutBinding.inflate(layoutInflater)
            binding.labelTitle.text = getString(R.string.error)
            binding.textInformation.text = message ?: ""
            binding.buttonCancel.visibility = View.GONE
            binding.buttonLogout.text = getString(R.string.ok)
            binding.buttonLogout.setOnClickListener {
                dialog.dismiss()
            }
            binding.buttonCancel.setOnClickListener {
                dialog.cancel()
            }
            if (dialog.isNotNull()) {
                dialog.setCancelable(false)
                dialog.setContentView(binding.root)
                dialog.show()
            }
        } catch (_: Exception) {
        }
    }

    /**
     * A delete shifts list positions, so the whole list is reloaded from page 1. A toggle
     * refreshes only the stored row.
     */
    override fun onDeviceUpdate(isEnable: Boolean?, isDelete: Boolean?) {
        if (isDelete == true) {
            presenter().getDeviceList(pageNo = 1)
        } else {
            deviceAdapter.updateDevice(devicePosition)
        }
    }

    /**
     * Opens an action mode whose custom view shows the screen title. The add icon is wired only
     * when the presenter allows adding devices.
     */
    private fun showActionBar() {
        (activity as? MainActivity)?.startSupportActionMode(object : ActionMode.Callback {
            override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean {
                return true
            }

            override fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean {
                mode?.customView = View.inflate(context, R.layout.layout_action_bar, null)
                val textTitle: AppCompatTextView? = mode?.customView?.findViewById(R.id.textTitle)

                textTitle?.text = getString(R.string.my_device)

                if (presenter().isAddDeviceEnable() && mode != null) {
                    val imageView = mode.customView?.findViewById<AppCompatImageButton>(R.id.imageView)
                    if (imageView != null) {
                        imageView.setImageDrawable(
                            ContextCompat.getDrawable(
                                requireContext(),
                                R.drawable.ic_add
                            )
                        )
                        imageView.setOnClickListener {
                            // This opens pairing in the explicit container mainContainer, while
                            // the non-mobile button uses addFragment's default container.
                            this@MyDeviceFragment.addFragment(
                                PairDeviceFragmentMobile(),
                                R.id.mainContainer,
                                animate = true,
                                addToStack = true
                            )
                        }
                    }
                }

                // The mode is kept so that onDestroy can finish it.
                actionMode = mode
                return true
            }

            // Closing the action mode also triggers the activity's back navigation, so leaving the
            // bar leaves this screen. actionMode is cleared so onDestroy does not finish it again.
            override fun onDestroyActionMode(mode: ActionMode?) {
                mode?.finish()
                activity?.onBackPressed()
                actionMode = null
            }

            override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean {
                // Returning false tells the mode that nothing changed, so no menu refresh is
                // needed.
                return false
            }
        })
    }

    /**
     * Confirmation sheet for one device. Only Yes records the position and asks the presenter to
     * delete, passing null for enable and true for delete. No and the close icon just dismiss. The
     * sheet is not cancelable, and the blur is applied after show.
     */
    private fun showAlertDialog(device: Device, position: Int) {
        dialog = BottomSheetDialog(requireContext(), R.style.AppTheme_DialogTheme)
        val binding = DialogDeleteBinding.inflate(layoutInflater)
        val message = getString(R.string.device_delete, device.devicename)
        binding.labelProfileDeleteLabel.text = message
        binding.buttonConfirmDelete.text = getString(R.string.yes)
        binding.buttonDeleteCancel.text = getString(R.string.no)
        binding.buttonDeleteCancel.setSupportAllCaps(true)
        binding.buttonConfirmDelete.setOnClickListener { _ ->
            dialog?.dismiss()
            devicePosition = position
            presenter().updateDevice(device, null, true)
        }
        binding.buttonDeleteCancel.setOnClickListener {
            dialog?.dismiss()
        }
        binding.imageButtonClose.setOnClickListener {
            dialog?.dismiss()
        }

        dialog?.setContentView(binding.root)
        dialog?.setCancelable(false)
        dialog?.show()
        dialog?.applyBlurDialogBackground(requireActivity())
    }
}
