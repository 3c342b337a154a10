/*
 * Sends its stored Content list to the view's updateContentList on the calling thread, and skips
 * this when no view exists.
 */
package com.melvebex.vlive.android.ui.main.details.list.mvp

import com.api.model.content.Content

class FetchBundleContentUpdate(private val presenter: DetailListPresenter, private val list: List<Content>) {
    operator fun invoke() {
        this.presenter.view()?.updateContentList(list)
    }
}
