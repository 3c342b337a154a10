/*
 * Pushes its stored Content list to the view on the calling thread, or does nothing without a
 * view.
 */
package com.melvebex.vlive.android.ui.main.details.list.mvp

import com.api.model.content.Content

class FetchAlbumTracksUpdate(private val presenter: DetailListPresenter, private val list: List<Content>) {
    operator fun invoke() {
        this.presenter.view()?.updateContentList(list)
    }
}
