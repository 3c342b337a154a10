/*
 * Reports its stored error to the presenter's view tagged API_TRACKS, on whatever thread calls
 * invoke, and does nothing without a view.
 */
package com.melvebex.vlive.android.ui.main.details.list.mvp

import com.melvebex.api.ApiError
import com.melvebex.vlive.android.ui.main.details.mvp.ApiType

class FetchAlbumTracksErrorReport(private val presenter: DetailListPresenter, private val error: ApiError) {
    operator fun invoke() {
        this.presenter.view()?.onError(error, ApiType.API_TRACKS)
    }
}
