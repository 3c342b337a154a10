/*
 * Shows the app settings screen (download quality, app language, Wi-Fi switch, dark theme switch)
 * and sends each change to the presenter. The binding is inflated in onCreateView, and the
 * presenter is attached in onActivityCreated. Attaching calls back into init, which fills the
 * views, wires the listeners and reports one analytics event. Quality and language are edited in
 * separate dialogs, so the fragment learns of new values through a SharedPreferences listener that
 * is registered only between onResume and onPause. The two labels are then refreshed from that
 * listener.
 */
package com.melvebex.vlive.android.ui.setting.tab.appsettings

import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDelegate
import com.api.db.PrefManager
import com.melvebex.vlive.android.base.module.VLiveFragment
import com.melvebex.vlive.android.databinding.FragmentAppSettingBinding
import com.melvebex.vlive.android.tracker.AnalyticsProvider
import com.melvebex.vlive.android.ui.main.MainActivity
import com.melvebex.vlive.android.ui.setting.language.LanguageDialog
import com.melvebex.vlive.android.ui.setting.quality.QualityDialog
import com.melvebex.vlive.android.ui.setting.tab.appsettings.mvp.AppSettingContract
import com.melvebex.vlive.android.util.applyThemeWithDelay
import java.util.Locale
import javax.inject.Inject

/**
 * Implements the preference listener so the quality and language labels follow values that the
 * dialogs write while this screen is visible.
 */
class AppSettingFragment : VLiveFragment<AppSettingContract.Presenter>(), AppSettingContract.View,
    SharedPreferences.OnSharedPreferenceChangeListener {


    /**
     * Used here only to register and remove the preference listener; every setting value is read
     * and written through the presenter.
     */
    @Inject
    lateinit var prefManager: PrefManager

    /**
     * Assigns the lateinit binding, which init and onSharedPreferenceChanged depend on; touching
     * it before this runs throws UninitializedPropertyAccessException.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        fragmentAppSettingBinding = FragmentAppSettingBinding.inflate(inflater, container, false)
        return fragmentAppSettingBinding.root
    }

    lateinit var fragmentAppSettingBinding: FragmentAppSettingBinding

    /**
     * Attaching makes the presenter call init synchronously, so this must run after onCreateView
     * has set the binding.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        presenter().attach(this)
    }

    override fun init() {
        fragmentAppSettingBinding.apply {
            // The presenter returns a string resource id, which getString resolves before it is
            // upper-cased; a language code such as "en" shows as "EN" on the next line.
            textDownloadQuality.text = getString(presenter().getDownLoadQuality()).toUpperCase(Locale.getDefault()).capitalize()
            textSelectedLanguage.text = presenter().getAppLanguage().toUpperCase(Locale.getDefault()).capitalize()
            // The checked state is set before the listener is attached, so the initial value is
            // not written back to the repository.
            switchWifi.isChecked = presenter().getWifiStatus()
            switchWifi.setOnCheckedChangeListener { _, isChecked ->
                presenter().updateWifiStatus(isChecked)
            }
            // Both dialogs are non-cancelable and hosted by childFragmentManager. Their choices do
            // not come back here directly; they reach the labels through
            // onSharedPreferenceChanged.
            imageButtonDownload.setOnClickListener {
                val qualityDialog = QualityDialog().apply { isCancelable = false }
                qualityDialog.show(childFragmentManager, "Quality")
            }
            imageButtonLanguage.setOnClickListener {
                val languageDialog = LanguageDialog().apply { isCancelable = false }
                languageDialog.show(childFragmentManager, "Language")
            }
            // As with the Wi-Fi switch, the state is set before the listener exists, so filling
            // the view does not store or apply a theme.
            switchTheme.isChecked = presenter().currentTheme() == AppCompatDelegate.MODE_NIGHT_YES
            switchTheme.setOnCheckedChangeListener { _, isChecked ->
                (context as MainActivity).intent.putExtra("from", "setting")
                // This switch stores only the two values MODE_NIGHT_YES and MODE_NIGHT_NO.
                presenter().updateCurrentTheme(if (isChecked) AppCompatDelegate.MODE_NIGHT_YES else AppCompatDelegate.MODE_NIGHT_NO)
                activity?.also {
                    applyThemeWithDelay(it, isChecked)
                }
            }

            // Report Tracker Event
            AnalyticsProvider.getInstance()?.tracker?.appSettingsEvent(
                wifiSetting = presenter().getWifiStatus(),
                themeSetting = if (presenter().currentTheme() == AppCompatDelegate.MODE_NIGHT_YES) "DARK" else "LIGHT",
                languageSetting = presenter().getAppLanguage().toUpperCase(Locale.getDefault()).capitalize(),
                qualitySetting = getString(presenter().getDownLoadQuality()).toUpperCase(Locale.getDefault()).capitalize()
            )
        }
    }

    /**
     * Registration is paired with removal in onPause, so the listener is active only while the
     * fragment is resumed.
     */
    override fun onResume() {
        super.onResume()
        prefManager.getSharedPreferences().registerOnSharedPreferenceChangeListener(this)

    }

    override fun onPause() {
        super.onPause()
        prefManager.getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this)
    }

    /**
     * Keys are matched exactly, so any other key, including null, leaves both labels unchanged.
     */
    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        if (key == "DOWNLOAD_VIDEO_QUALITY1")
            fragmentAppSettingBinding.textDownloadQuality.text = getString(presenter().getDownLoadQuality()).toUpperCase(Locale.getDefault()).capitalize()
        if (key == "APP_LANGUAGE")
            fragmentAppSettingBinding.textSelectedLanguage.text = presenter().getAppLanguage().toUpperCase(Locale.getDefault()).capitalize()
    }

}
