/*
 * Loads one content's details for the purchase dialog through the content API handler, with no
 * extra parameters and the language code stored in preferences. The success and error callbacks
 * are passed straight through, and cancel has no work of its own to stop.
 */
package com.melvebex.vlive.android.ui.main.details.dialog.mvp

import com.api.db.PrefManager
import com.api.model.content.Content
import com.api.request.handler.ContentApiHandler
import com.melvebex.api.ApiError
import com.melvebex.arc.core.mvp.RepositoryImpl
import javax.inject.Inject

class PurchaseDialogRepository @Inject constructor(
    private val contentApiHandler: ContentApiHandler,
    private val prefManager: PrefManager
) : RepositoryImpl<PurchaseDialogContract.Presenter>(), PurchaseDialogContract.Repository {

    override suspend fun getContentDetails(contentId: String, success: (Content) -> Unit, error: (ApiError) -> Unit) {
        contentApiHandler.getContentDetails(contentId, emptyMap(), success, error, prefManager.languageCode)
    }

    override fun cancel() {}
}
