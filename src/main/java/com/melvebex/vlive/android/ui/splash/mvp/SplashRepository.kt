package com.melvebex.vlive.android.ui.splash.mvp

import android.content.Context
import com.api.db.AppDatabase
import com.api.db.PrefManager
import com.api.model.CountryInformation
import com.api.model.config.Config
import com.api.request.handler.AvailabilityApiHandler
import com.api.request.handler.ConfigApiHandler
import com.api.request.handler.ContentApiHandler
import com.api.request.handler.ProfileApiHandler
import com.api.request.handler.SubscriberApiHandler
import com.api.request.handler.SubscriptionApiHandler
import com.melvebex.api.ApiError
import com.melvebex.arc.core.inject.scope.AppContext
import com.melvebex.arc.core.mvp.RepositoryImpl
import com.melvebex.vlive.android.BuildConfig
import com.melvebex.vlive.android.firebase.FirebaseContract
import com.melvebex.vlive.android.injection.module.serverUrl
import javax.inject.Inject
import retrofit2.Call

class SplashRepository @Inject constructor(
    @AppContext context: Context,
    private val configApiHandler: ConfigApiHandler,
    private val prefManager: PrefManager,
    private val appDatabase: AppDatabase,
    availabilityApiHandler: AvailabilityApiHandler,
    private val subscriberApiHandler: SubscriberApiHandler,
    private val contentApiHandler: ContentApiHandler,
    subscriptionApiHandler: SubscriptionApiHandler,
    firebaseContract: FirebaseContract,
    private val profileApiHandler: ProfileApiHandler
) : RepositoryImpl<SplashContract.Presenter>(), SplashContract.Repository {

    private var profileCall: Call<*>? = null

    override fun cancel() {
        profileCall?.cancel()
    }

    override val isLoggedIn: Boolean
        get() = appDatabase.isLoggedIn()

    /**
     * True until the walkthrough has been shown once.
     */
    override val isWalkThrough: Boolean
        get() = !prefManager.sharedPreferences.getBoolean(WALK_THROUGH_SHOWN, false)

    override val isLoginFirst: Boolean
        get() = prefManager.appConfig?.featureEnabled?.isLoginFist == true

    override val country: String
        get() = prefManager.countryCode

    override val isConfigFetched: Boolean
        get() = prefManager.appConfig != null

    /**
     * The app config (the alternate URL when the primary fails, then the stored copy), the platform
     * languages, and then,
     * when the config enables it, the decking config from the URL the backend gives. Both are
     * stored before success runs.
     */
    override suspend fun fetchAppConfig(success: (Config) -> Unit, error: (ApiError) -> Unit) {
        var result: Config? = null
        var failure: ApiError? = null
        configApiHandler.getAppConfig(false, serverUrl(BuildConfig.APP_CONFIG),
            serverUrl(BuildConfig.APP_ALTERNATE_CONFIG), { result = it }, { failure = it })
        // The callbacks only record the outcome: getAppConfig retries on any exception they throw.
        val config = result ?: return error(failure ?: ApiError.error())
        prefManager.appConfig = config
        // The platform languages (and the default one, while none is chosen) are stored for the settings.
        subscriberApiHandler.getPlatformLanguages({ }, { })
        if (config.featureEnabled?.isDeckingConfigEnabled != true) return success(config)
        var deckingUrl: String? = null
        contentApiHandler.getDeckingUrl({ deckingUrl = it.value ?: serverUrl(BuildConfig.APP_DECKING_CONFIG) },
            { failure = it })
        val url = deckingUrl ?: return error(failure ?: ApiError.error())
        configApiHandler.fetchDeckingConfig(url, {
            prefManager.deckingAppConfig = it
            success(config)
        }, { error(it) })
    }

    override suspend fun fetchCountryInfo(success: (CountryInformation) -> Unit, error: (ApiError) -> Unit) {
        subscriberApiHandler.fetchCountryInfo(success, error)
    }

    /**
     * Stores the logged-in subscriber's profiles.
     */
    override suspend fun getProfileList() {
        profileCall = profileApiHandler.getProfileList({ appDatabase.saveProfiles(it) }, { })
    }

    companion object {
        const val WALK_THROUGH_SHOWN = "walk_through_shown"
    }
}
