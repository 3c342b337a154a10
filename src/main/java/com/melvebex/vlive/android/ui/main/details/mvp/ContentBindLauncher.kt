package com.melvebex.vlive.android.ui.main.details.mvp

import com.api.model.content.Content
import com.melvebex.vlive.android.base.viewmodel.AccountAction
import com.melvebex.vlive.android.ui.main.details.model.ListInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ContentBindLauncher(private val presenter: DetailsPresenter,
                          private val content: Content,
                          private val related: ListInfo,
                          private val action: AccountAction) {
                              
    /**
     * Content, the related list and action are fixed at construction; each call binds them with
     * the given more-like-this ListInfo on the main thread.
     */
    operator fun invoke(it: ListInfo) {
        CoroutineScope(Dispatchers.Main).launch {
            ContentBindDelivery(presenter, content, action, related, it).invokeSuspend()
        }
    }
}
