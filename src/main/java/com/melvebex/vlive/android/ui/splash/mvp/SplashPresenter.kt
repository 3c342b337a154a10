/*
 * Connects the splash view to its repository. Attaching calls the view's init, and fetchAppConfig
 * hands the repository's results to the view on the main dispatcher. The flag properties and the
 * other fetches pass straight through, and detach cancels the repository before the base detach.
 */
package com.melvebex.vlive.android.ui.splash.mvp

import com.api.model.CountryInformation
import com.melvebex.api.ApiError
import com.melvebex.arc.core.mvp.PresenterImpl
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SplashPresenter @Inject constructor(private val repository: SplashContract.Repository)
    : PresenterImpl<SplashContract.View>(), SplashContract.Presenter {

    override fun attach(view: SplashContract.View) {
        super.attach(view)
        view()?.init()
    }

    override suspend fun fetchAppConfig() {
        repository.fetchAppConfig(success = {config ->
            CoroutineScope(Dispatchers.Main).launch {
                view()?.run {
                    dismissProgress()
                    onSuccess(config)
                }
            }
        }, error = {e ->
            CoroutineScope(Dispatchers.Main).launch {
                view()?.run {
                    dismissProgress()
                    onError(e)
                }
            }
        })
    }

    override val isLoggedIn: Boolean
        get() = repository.isLoggedIn

    override suspend fun getProfileList() {
        repository.getProfileList()
    }

    override val isLoginFirst: Boolean
        get() = repository.isLoginFirst

    override val isWalkThrough: Boolean
        get() = repository.isWalkThrough

    override val isConfigFetched: Boolean
        get() = repository.isConfigFetched

    override suspend fun fetchCountryInfo(success: (CountryInformation) -> Unit,
                                                  error: (ApiError) -> Unit) {
        // The callbacks pass through unchanged with no switch to Main, so callers must handle
        // threading themselves.
        repository.fetchCountryInfo(success, error)
    }

    override fun detach() {
        repository.cancel()
        super.detach()
    }
}
