/*
 * Runs a caller-supplied suspend action with the loaded Content on the main thread, after hiding
 * the presenter's progress indicator.
 */
package com.melvebex.vlive.android.ui.main.details.list.mvp

import com.api.model.content.Content

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ContentDetailsSuccessHandler(private val presenter: DetailListPresenter, private val success: suspend (content: Content) -> Unit): (Content) -> Unit {
    override fun invoke(content: Content) {
        CoroutineScope(Dispatchers.Main).launch {
            presenter.view()?.let {
                it.dismissProgress()
                // It may suspend because it runs inside the launched coroutine, and it is skipped
                // when view() returns null.
                success(content)
            }
        }
    }
}
