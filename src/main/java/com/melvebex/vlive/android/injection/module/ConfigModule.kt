package com.melvebex.vlive.android.injection.module

import com.melvebex.arc.core.inject.scope.BaseURL
import com.melvebex.vlive.android.BuildConfig
import dagger.Module
import dagger.Provides
import java.net.URI

/**
 * The system property that points the app at another backend: its root URL, e.g. the stub
 * server's "http://127.0.0.1:8080/". It moves the base URL and the config URLs there.
 */
const val SERVER_PROPERTY = "vlive.server"

/**
 * url with its host replaced by the backend that [SERVER_PROPERTY] names (the path is kept), or
 * url itself when the property is not set.
 */
fun serverUrl(url: String): String =
    System.getProperty(SERVER_PROPERTY)?.let { it.trimEnd('/') + URI(url).path } ?: url

@Module
class ConfigModule {

    @Provides
    @BaseURL
    fun providesBaseUrl(): String = serverUrl(BuildConfig.BASE_URL)
}
