/*
 * Loads the FAQ through the repository and drives the help view: progress first, then either the
 * list or the error. detach asks the repository to cancel before the base presenter lets the view
 * go.
 */
package com.melvebex.vlive.android.ui.help.mvp

import com.melvebex.arc.core.mvp.PresenterImpl
import javax.inject.Inject

class HelpPresenter @Inject constructor(private val repository: HelpContract.Repository) :
    PresenterImpl<HelpContract.View>(), HelpContract.Presenter {

    override fun attach(view: HelpContract.View) {
        super.attach(view)
        view()?.init()
    }

    override fun detach() {
        // The repository is told to cancel first, before super.detach drops the view.
        repository.cancel()
        super.detach()
    }

    override fun getFaq() {
        view()?.showProgress()
        // Both callbacks go through view()?, so a result arriving after detach reaches no view.
        repository.getFaq({
            view()?.run {
                dismissProgress()
                // Null data binds an empty list, not nothing.
                bindFaq(it.data.orEmpty())
            }
        }, {
            view()?.run {
                dismissProgress()
                onError(it)
            }
        })
    }
}
