/*
 * Decides how the details screen handles a loaded Content and starts its follow-up loads. It runs
 * as a one-argument callback. A KID profile viewing content whose defaultgenre is not KIDS only
 * gets handleKidProfile on Main. Every other case calls handleNonKidProfile on Main, then requests
 * related items on IO. When related succeeds, more-like-this is requested, and its handlers
 * receive the related list.
 */
package com.melvebex.vlive.android.ui.main.details.mvp

import com.api.model.content.Content
import com.melvebex.vlive.android.base.viewmodel.AccountAction
import com.melvebex.vlive.android.ui.main.details.model.ListInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * profileType, presenter and action are fixed when the handler is built, and are passed to every
 * repository call and view bind below.
 */
internal class ContentDetailsHandler(
    private val profileType: String,
    private val presenter: DetailsPresenter,
    private val action: AccountAction
) : kotlin.jvm.functions.Function1<Content, Unit> {
    override fun invoke(it: Content) {
        // Only the pairing of profile KID with genre other than KIDS skips loading; KID with KIDS
        // content follows the same path as any other profile.
        if (profileType == "KID") {
            if (it.defaultgenre != "KIDS") {
                // Each launch makes a new scope with its own job, so these coroutines are not
                // cancelled together and are not tied to the screen's lifetime.
                CoroutineScope(Dispatchers.Main).launch {
                    presenter.handleKidProfile()
                }
            } else {
                CoroutineScope(Dispatchers.Main).launch {
                    presenter.handleNonKidProfile()
                }

                // This IO coroutine is independent of the Main one above, so the profile handling
                // and the start of the related request have no fixed order.
                CoroutineScope(Dispatchers.IO).launch {
                    presenter.repository.loadRelated(
                        it.objectid, "1",
                        { item: ListInfo ->
                            CoroutineScope(Dispatchers.IO).launch {
                                // More-like-this is requested only after related succeeds. Both
                                // its handlers get the related ListInfo that was already loaded.
                                presenter.repository.loadMoreLikeThis(
                                    "MORELIKETHIS",
                                    it.objectid,
                                    "1",
                                    presenter.onMoreLikeThisLoaded(it, item, action),
                                    { _ ->
                                        CoroutineScope(Dispatchers.Main).launch {
                                            // The error handler runs on Main with the same
                                            // content, related list and action that the success
                                            // handler receives.
                                            presenter.handleMoreLikeThisError(
                                                it, item,action
                                            )
                                        }
                                    },
                                    profileType
                                )
                            }

                        },
                        { _ ->
                            CoroutineScope(Dispatchers.Main).launch {
                                // When related fails, more-like-this is never requested, but the
                                // content is still bound and the related progress hidden; if
                                // view() is null, nothing happens.
                                presenter.view()?.apply {
                                    bindContent(it,action = action)
                                    hideRelatedApiProgress()
                                }
                            }
                        }, profileType)
                }
            }
        } else {
            // Non-KID profiles skip the genre check and run the same related and more-like-this
            // chain as the KIDS-genre branch.
            CoroutineScope(Dispatchers.Main).launch {
                presenter.handleNonKidProfile()
            }
            CoroutineScope(Dispatchers.IO).launch {
                presenter.repository.loadRelated(
                    it.objectid, "1",
                    { li: ListInfo ->
                        CoroutineScope(Dispatchers.IO).launch {
                            // onMoreLikeThisLoaded is evaluated before the request is made,
                            // building its success handler from the content, the loaded list and
                            // the action.
                            presenter.repository.loadMoreLikeThis(
                                "MORELIKETHIS",
                                it.objectid,
                                "1",
                                presenter.onMoreLikeThisLoaded(it, li, action),
                                { _ ->
                                    CoroutineScope(Dispatchers.Main).launch {
                                        presenter.handleMoreLikeThisError(
                                            it, li, action
                                        )
                                    }
                                },
                                profileType
                            )
                        }
                    },
                    { _ ->
                        CoroutineScope(Dispatchers.Main).launch {
                            presenter.view()?.apply {
                                bindContent(it,action = action)
                                hideRelatedApiProgress()
                            }
                        }
                    }, profileType
                )
            }
        }
    }
}
