/*
 * Defines the splash screen's view, presenter and repository roles as one contract. The presenter
 * passes fetch calls and the login and walkthrough flags down to the repository. The view gets
 * progress toggles and then either the fetched config or an error.
 */
package com.melvebex.vlive.android.ui.splash.mvp

import com.api.model.CountryInformation
import com.api.model.config.Config
import com.melvebex.api.ApiError
import com.melvebex.arc.core.mvp.BasePresenter
import com.melvebex.arc.core.mvp.BaseRepository
import com.melvebex.arc.core.mvp.BaseView

interface SplashContract {
    interface View : BaseView {
        fun init()
        fun dismissProgress()
        fun showProgress()
        fun onSuccess(config: Config)
        fun onError(error: ApiError)
    }

    interface Presenter : BasePresenter<View> {
        suspend fun fetchAppConfig()
        suspend fun getProfileList()
        val isLoggedIn: Boolean
        val isWalkThrough: Boolean
        val isLoginFirst: Boolean
        val isConfigFetched: Boolean
        /**
         * Unlike fetchAppConfig, this takes the caller's own callbacks, so results go to the
         * caller rather than to the View.
         */
        suspend fun fetchCountryInfo(success: (CountryInformation) -> Unit, error: (ApiError) -> Unit)
    }

    interface Repository : BaseRepository<Presenter> {
        val isLoggedIn: Boolean
        val isWalkThrough: Boolean
        val isLoginFirst: Boolean
        val country: String
        val isConfigFetched: Boolean
        /**
         * Results come back through the success and error callbacks, not a return value.
         */
        suspend fun fetchAppConfig(success: (Config) -> Unit, error: (ApiError) -> Unit)
        suspend fun fetchCountryInfo(success: (CountryInformation) -> Unit, error: (ApiError) -> Unit)
        suspend fun getProfileList()
    }
}
