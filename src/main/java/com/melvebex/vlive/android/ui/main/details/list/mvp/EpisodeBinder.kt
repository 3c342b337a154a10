/*
 * Hands a fetched episode list to the presenter's view when invoked, doing nothing if no view is
 * attached.
 */
package com.melvebex.vlive.android.ui.main.details.list.mvp

import com.api.model.content.Content

internal class EpisodeBinder(
    private val presenter: DetailListPresenter,
    private val episodes: List<Content>
) {

    operator fun invoke() {
        presenter.view()?.bindEpisode(episodes)
    }
}
