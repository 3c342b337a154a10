/*
 * Forwards each language call to the repository unchanged. Its only work of its own is telling the
 * view to init as soon as it is attached, so languages are read only after attach.
 */
package com.melvebex.vlive.android.ui.setting.language.mvp

import com.api.model.language.LanguageData
import com.melvebex.arc.core.mvp.PresenterImpl
import javax.inject.Inject

class LanguagePresenter @Inject constructor(private val repository: LanguageContract.Repository) :
    PresenterImpl<LanguageContract.View>(), LanguageContract.Presenter {

    override fun attach(view: LanguageContract.View) {
        super.attach(view)
        view()?.init()
    }

    override fun getLanguages(): List<LanguageData.Lang> = repository.getLanguages()

    override fun getAppLanguage(): String = repository.getAppLanguage()

    override fun updateAppLanguage(language: String) = repository.updateAppLanguage(language)

    override fun detach() {
        super.detach()
        repository.cancel()
    }
}
