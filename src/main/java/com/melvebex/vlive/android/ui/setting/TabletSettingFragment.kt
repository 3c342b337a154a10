/*
 * Builds a tablet settings screen where a side navigation menu swaps child fragments into
 * mainContainer. newInstance stores login and setting flags in the arguments. init reads those
 * flags to pick the first page and the checked menu item, and guests get a separate menu. The
 * presenter decides whether the devices and plans entries stay visible. The selection listener
 * keeps exactly one item checked and navigates to the matching fragment.
 */
package com.melvebex.vlive.android.ui.setting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import com.melvebex.vlive.android.R
import com.melvebex.vlive.android.base.module.VLiveFragment
import com.melvebex.vlive.android.databinding.FragmentTabletSettingBinding
import com.melvebex.vlive.android.ui.setting.mvp.TabSettingContract
import com.melvebex.vlive.android.ui.setting.plan.PlansFragment
import com.melvebex.vlive.android.ui.setting.profile.ProfileFragment
import com.melvebex.vlive.android.ui.setting.tab.appsettings.AppSettingFragment
import com.melvebex.vlive.android.ui.setting.tab.mydevice.MyDeviceFragment
import com.melvebex.vlive.android.util.navigate

class TabletSettingFragment : VLiveFragment<TabSettingContract.Presenter>(),
    TabSettingContract.View {

    companion object {
        /**
         * Bundle keys that newInstance writes and init reads back.
         */
        private const val isLogin = "isLogin"
        private const val launchSetting = "setting"


        /**
         * settingFlag only has an effect when login is true; guests always open on app settings.
         */
        fun newInstance(login: Boolean, settingFlag: Boolean = false): TabletSettingFragment {
            return TabletSettingFragment().apply {
                arguments = Bundle().also {
                    it.putBoolean(isLogin, login)
                    it.putBoolean(launchSetting, settingFlag)
                }
            }
        }
    }

    private lateinit var fragmentTabletSettingBinding: FragmentTabletSettingBinding

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // Without this call, onCreateOptionsMenu is not invoked for this fragment.
        setHasOptionsMenu(true)
        fragmentTabletSettingBinding = FragmentTabletSettingBinding.inflate(inflater, container, false)

        return fragmentTabletSettingBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The presenter is attached only once the view exists, because it calls back into this
        // view.
        presenter().attach(this)

    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // findItem returns null when the menu has no search item, so the resulting
        // NullPointerException is caught and ignored.
        try {
            menu.findItem(R.id.search).isVisible = false
        } catch (e: Exception) {

        }
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onResume() {
        super.onResume()
        // This checks the first menu item on resume only when no item is checked yet.
        val sideMenu = fragmentTabletSettingBinding.navSideMenu.menu
        if ((0 until sideMenu.size()).none { sideMenu.getItem(it).isChecked }) {
            sideMenu.getItem(0).isChecked = true
        }
    }

    override fun init() {

        fragmentTabletSettingBinding.apply {
            // These entries are only hidden, not removed, so later index-based getItem calls still
            // count them.
            if (!presenter().hasMyDevicesEnable()) {
                navSideMenu.menu.findItem(R.id.devices).isVisible = false
            }
            if (!presenter().hasMyPlansEnable()) {
                navSideMenu.menu.findItem(R.id.plans).isVisible = false
            }
        }

        // With no arguments, no child fragment is shown here, and onResume falls back to checking
        // item 0.
        if (arguments != null) {
            if (arguments?.getBoolean(isLogin) == true) {
                if (arguments?.getBoolean(launchSetting) == true) {
                    navigate(childFragmentManager, R.id.mainContainer, AppSettingFragment())
                    // For example, newInstance(true, true) opens AppSettingFragment and checks the
                    // second item of the logged-in menu.
                    fragmentTabletSettingBinding.navSideMenu.menu.getItem(1).isChecked = true
                } else {
                    navigate(childFragmentManager, R.id.mainContainer, ProfileFragment())
                    fragmentTabletSettingBinding.navSideMenu.menu.getItem(0).isChecked = true
                }
            } else {
                // Clearing discards the logged-in menu, including the devices and plans visibility
                // just set, and replaces it with the guest menu.
                fragmentTabletSettingBinding.navSideMenu.menu.clear()
                fragmentTabletSettingBinding.navSideMenu.inflateMenu(R.menu.setting_guest_tab_menu)
                navigate(childFragmentManager, R.id.mainContainer, AppSettingFragment())
                fragmentTabletSettingBinding.navSideMenu.menu.getItem(0).isChecked = true
            }
        }
        fragmentTabletSettingBinding.navSideMenu.setNavigationItemSelectedListener { item ->
            for (i in 0 until fragmentTabletSettingBinding.navSideMenu.menu.size()) {
                fragmentTabletSettingBinding.navSideMenu.menu.getItem(i).isChecked = false
            }
            // The loop has just cleared this item, so toggling it always leaves it checked.
            item.isChecked = !item.isChecked
            when (item.itemId) {
                R.id.devices -> {
                    navigate(childFragmentManager, R.id.mainContainer, MyDeviceFragment())
                }

                R.id.profile -> {
                    navigate(childFragmentManager, R.id.mainContainer, ProfileFragment())
                }
                R.id.setting -> {
                    navigate(childFragmentManager, R.id.mainContainer, AppSettingFragment())
                }
                R.id.plans -> {
                    navigate(childFragmentManager, R.id.mainContainer, PlansFragment.newInstance(true))
                }
            }
            // Returning true reports the selection as handled, so the tapped item is displayed as
            // selected.
            true

        }
    }


}
