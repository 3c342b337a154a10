package com.melvebex.vlive.android.ui.setting.language.mvp

import com.api.model.language.LanguageData
import com.melvebex.arc.core.mvp.BasePresenter
import com.melvebex.arc.core.mvp.BaseRepository
import com.melvebex.arc.core.mvp.BaseView

/**
 * Contract of the app-language sheet: the platform languages and the chosen one.
 */
interface LanguageContract {

    interface View : BaseView {
        /**
         * Called by the presenter on attach; the view builds its list at that point.
         */
        fun init()
    }

    interface Presenter : BasePresenter<View> {
        fun getLanguages(): List<LanguageData.Lang>
        /**
         * The current app language code, which the dialog compares ignoring case.
         */
        fun getAppLanguage(): String
        fun updateAppLanguage(language: String)
    }

    /**
     * The same three operations as the presenter, which forwards each one to it unchanged.
     */
    interface Repository : BaseRepository<Presenter> {
        fun getLanguages(): List<LanguageData.Lang>
        fun getAppLanguage(): String
        fun updateAppLanguage(language: String)
    }
}
