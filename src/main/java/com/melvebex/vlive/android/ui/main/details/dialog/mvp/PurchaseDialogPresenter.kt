/*
 * Presenter of the purchase dialog. Attaching the view immediately calls its init.
 * getContentDetails shows progress, runs the repository call in a main-dispatcher coroutine and,
 * on either callback, dismisses progress before passing on the content or the error. Every view
 * call goes through view()?, so after detach the callbacks reach nothing; detach also cancels the
 * repository.
 */
package com.melvebex.vlive.android.ui.main.details.dialog.mvp

import com.melvebex.arc.core.mvp.PresenterImpl
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PurchaseDialogPresenter @Inject constructor(private val repository: PurchaseDialogContract.Repository) :
    PresenterImpl<PurchaseDialogContract.View>(), PurchaseDialogContract.Presenter {

    override fun attach(view: PurchaseDialogContract.View) {
        super.attach(view)
        view()?.init()
    }

    override fun getContentDetails(contentId: String) {
        view()?.showProgress()
        CoroutineScope(Dispatchers.Main).launch {
            repository.getContentDetails(contentId, success = {
                view()?.dismissProgress()
                view()?.onContentDetailsReceive(it)
            }, error = {
                view()?.dismissProgress()
                view()?.onError(it)
            })
        }
    }

    override fun detach() {
        super.detach()
        repository.cancel()
    }
}
