/*
 * Pushes a content list, its tag and a string map to the presenter's view, then dismisses
 * progress.
 */
package com.melvebex.vlive.android.ui.main.details.mvp

import com.api.model.content.Content
import com.api.model.content.Tag
import java.util.HashMap

class ContentListDelivery(private val presenter: DetailsPresenter,
                          private val tag: Tag,
                          private val map: HashMap<String, String>,
                          private val list: List<Content>) {

    fun invokeSuspend() {

                // Unlike the error deliveries, this one updates the list before it dismisses
                // progress, and it skips both when view() returns null.
                presenter?.view()?.let {
                    it.updateContentList(tag, map, list)
                    it.dismissProgress()
                }

    }

}
