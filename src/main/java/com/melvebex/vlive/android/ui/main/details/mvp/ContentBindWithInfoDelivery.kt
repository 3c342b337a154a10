package com.melvebex.vlive.android.ui.main.details.mvp

import com.api.model.content.Content
import com.melvebex.vlive.android.base.viewmodel.AccountAction
import com.melvebex.vlive.android.ui.main.details.model.ListInfo

class ContentBindWithInfoDelivery(private val presenter: DetailsPresenter,
                                  private val content: Content?,
                                  private val listInfo: ListInfo,
                                  private val action: AccountAction) {
    fun invokeSuspend() {
        // Content may be null here; listInfo (the related list) fills the second argument, with no
        // more-like-this list. Related progress hides after binding.
        presenter?.view()?.let {
            it.bindContent(content, listInfo, action)
            it.hideRelatedApiProgress()
        }
    }
}
