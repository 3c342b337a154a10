/*
 * Reads the language list and the current language from PrefManager and writes the chosen language
 * back.
 */
package com.melvebex.vlive.android.ui.setting.language.mvp

import com.api.db.PrefManager
import com.api.model.language.LanguageData
import com.melvebex.arc.core.mvp.RepositoryImpl
import java.util.Locale
import javax.inject.Inject

class LanguageRepository @Inject constructor(private val prefManager: PrefManager) :
    RepositoryImpl<LanguageContract.Presenter>(), LanguageContract.Repository {

    override fun getLanguages(): List<LanguageData.Lang> = prefManager.languageList

    override fun getAppLanguage(): String = prefManager.getAppLanguage()

    /** Stored lower case under APP_LANGUAGE, as the language list's default is. */
    override fun updateAppLanguage(language: String) {
        // Locale.ROOT makes lowering the same whatever the device locale, so 'FR' becomes 'fr' on
        // every device.
        prefManager.appLanguage = language.lowercase(Locale.ROOT)
    }

    override fun cancel() {
    }
}
