/*
 * Reads every about-screen value from the stored app config and preferences on each call, so
 * answers follow whatever PrefManager holds at that moment.
 */
package com.melvebex.vlive.android.ui.about.mvp

import android.content.Context
import com.api.db.PrefManager
import com.api.model.config.Social
import com.melvebex.arc.core.inject.scope.AppContext
import com.melvebex.arc.core.mvp.RepositoryImpl
import javax.inject.Inject

class AboutRepository @Inject constructor(
    @AppContext private val context: Context,
    private val prefManager: PrefManager
) : RepositoryImpl<AboutContract.Presenter>(), AboutContract.Repository {

    override fun cancel() {
    }

    /** The about text in the app language, else the config's default one. */
    override fun getAbout(): String? {
        val about = prefManager.appConfig?.aboutText
        // With languageCode "fr" and a map holding only "default", the "default" text comes back;
        // a missing config gives null.
        return about?.get(prefManager.languageCode) ?: about?.get("default")
    }

    override val website: String?
        get() = prefManager.appConfig?.website

    override fun getSocialLinks(): Social? = prefManager.appConfig?.social

    /**
     * A missing URL becomes an empty string, so callers always get a non-null String.
     */
    override fun privacyPolicyUrl(): String = prefManager.privacyPolicyUrl ?: ""

    override fun termsConditionsUrl(): String = prefManager.termsUrl ?: ""
}
