package com.melvebex.vlive.android.ui.main.details.mvp

import com.api.model.content.Content
import com.melvebex.vlive.android.base.viewmodel.AccountAction
import com.melvebex.vlive.android.ui.main.details.model.ListInfo

class ContentBindDelivery(private val presenter: DetailsPresenter,
                          private val content: Content,
                          private val action: AccountAction,
                          private val related: ListInfo,
                          private val info: ListInfo) {
    fun invokeSuspend() {
        presenter?.view()?.let {
            // The related list goes second and the more-like-this info as relatedListInfo; related
            // progress hides only after binding.
            it.bindContent(content, related, action, relatedListInfo = info)
            it.hideRelatedApiProgress()
        }
    }
}
