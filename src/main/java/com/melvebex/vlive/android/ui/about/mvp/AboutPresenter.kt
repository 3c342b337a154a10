/*
 * Hands the about screen's text, website, social links and legal URLs from the repository to the
 * view unchanged. Attaching a view also asks that view to init.
 */
package com.melvebex.vlive.android.ui.about.mvp

import com.api.model.config.Social
import com.melvebex.arc.core.mvp.PresenterImpl
import javax.inject.Inject

class AboutPresenter @Inject constructor(private val repository: AboutContract.Repository) :
    PresenterImpl<AboutContract.View>(), AboutContract.Presenter {

    override fun attach(view: AboutContract.View) {
        super.attach(view)
        // This runs only after super.attach; view() is nullable, so init is skipped when no view
        // is available.
        view()?.init()
    }

    override fun getAbout(): String? = repository.getAbout()

    override val website: String?
        get() = repository.website

    override fun getSocialLinks(): Social? = repository.getSocialLinks()

    override fun privacyPolicyUrl(): String = repository.privacyPolicyUrl()

    override fun termsConditionsUrl(): String = repository.termsConditionsUrl()
}
