/*
 * Loads the app config, then the country, then opens the next screen and closes itself. The
 * presenter's config fetch answers through onSuccess or onError; onSuccess fetches the country and
 * then routes.
 */
package com.melvebex.vlive.android.ui.splash

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.lifecycleScope
import com.api.model.config.Config
import com.melvebex.api.ApiError
import com.melvebex.vlive.android.BaseApp
import com.melvebex.vlive.android.R
import com.melvebex.vlive.android.base.module.VLiveActivity
import com.melvebex.vlive.android.ui.splash.mvp.SplashContract
import com.melvebex.vlive.android.ui.splash.mvp.SplashRepository
import com.melvebex.vlive.android.ui.walk_throgh.WalkThroughActivity
import com.melvebex.vlive.android.util.callLoginActivity
import com.melvebex.vlive.android.util.callMainActivity
import kotlinx.coroutines.launch

/**
 * The launcher: loads the app config, the decking config and the country, then opens the
 * walkthrough on first launch, the login when the config asks for login first, else the main
 * screen.
 */
class SplashActivity : VLiveActivity<SplashContract.Presenter>(), SplashContract.View {

    /**
     * The theme is set before super.onCreate, so the first layout already uses it. Only a stored
     * YES or NO is applied; any other value keeps the default mode.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // The mode that the dark-theme switch stored, if any, is the app's from its start.
        (application as BaseApp).prefManager.get().getTheme()
            .takeIf { it == AppCompatDelegate.MODE_NIGHT_YES || it == AppCompatDelegate.MODE_NIGHT_NO }
            ?.let { AppCompatDelegate.setDefaultNightMode(it) }
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        presenter().attach(this)
    }

    override fun init() {
        showProgress()
        // The fetch runs in lifecycleScope, so it is cancelled if the activity is destroyed.
        lifecycleScope.launch { presenter().fetchAppConfig() }
    }

    override fun showProgress() {
        findViewById<View>(R.id.progressBar)!!.visibility = View.VISIBLE
    }

    override fun dismissProgress() {
        findViewById<View>(R.id.progressBar)!!.visibility = View.GONE
    }

    override fun onSuccess(config: Config) {
        lifecycleScope.launch {
            // Routing waits for this call to return. A failed lookup is ignored, and a missing
            // code is stored as "".
            presenter().fetchCountryInfo({ prefManager.countryCodeWithIP = it.countrycode ?: "" }, { })
            route()
        }
    }

    override fun onError(error: ApiError) {
        // On error the reason is shown and no route is taken.
        findViewById<TextView>(R.id.textMessage)!!.text = error.reason
    }

    /**
     * The walkthrough comes before any login check. Login first applies only when the user is not
     * logged in; every other case opens the main screen.
     */
    private suspend fun route() {
        val presenter = presenter()
        when {
            presenter.isWalkThrough -> {
                // The walkthrough is marked as shown under SplashRepository's key before it
                // starts.
                prefManager.sharedPreferences.edit().putBoolean(SplashRepository.WALK_THROUGH_SHOWN, true).apply()
                startActivity(Intent(this, WalkThroughActivity::class.java).putExtra("language", prefManager.languageCode))
            }
            presenter.isLoginFirst && !presenter.isLoggedIn -> callLoginActivity(this)
            else -> {
                // Profiles are fetched only for a logged-in user, before the main screen opens.
                if (presenter.isLoggedIn) presenter.getProfileList()
                callMainActivity(this)
            }
        }
        // The splash closes on every route, so Back does not return to it.
        finish()
    }
}
