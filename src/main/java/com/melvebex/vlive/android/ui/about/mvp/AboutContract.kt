/*
 * Declares the about screen's MVP contract. Presenter and Repository expose the same five members,
 * so the presenter can pass each straight through, and View needs only init().
 */
package com.melvebex.vlive.android.ui.about.mvp

import com.api.model.config.Social
import com.melvebex.arc.core.mvp.BasePresenter
import com.melvebex.arc.core.mvp.BaseRepository
import com.melvebex.arc.core.mvp.BaseView

/**
 * Contract of the about screen: the provider's texts and links from the app config.
 */
interface AboutContract {

    interface View : BaseView {
        fun init()
    }

    interface Presenter : BasePresenter<View> {
        fun getAbout(): String?
        val website: String?
        fun getSocialLinks(): Social?
        fun privacyPolicyUrl(): String
        fun termsConditionsUrl(): String
    }

    interface Repository : BaseRepository<Presenter> {
        fun getAbout(): String?
        val website: String?
        fun getSocialLinks(): Social?
        fun privacyPolicyUrl(): String
        fun termsConditionsUrl(): String
    }
}
