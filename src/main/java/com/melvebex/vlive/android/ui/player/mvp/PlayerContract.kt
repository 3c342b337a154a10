package com.melvebex.vlive.android.ui.player.mvp

import com.api.model.Success
import com.melvebex.api.ApiError
import com.melvebex.arc.core.mvp.BasePresenter
import com.melvebex.arc.core.mvp.BaseRepository
import com.melvebex.arc.core.mvp.BaseView

/**
 * Contract of the player screen: the stream of the playing content is registered for this device
 * while it plays (concurrent-stream limit) and released when it stops.
 */
interface PlayerContract {

    interface View : BaseView {
        fun init()
        fun onError(apiError: ApiError)
    }

    interface Presenter : BasePresenter<View> {
        suspend fun startStream(contentId: String)
        suspend fun stopStream(contentId: String)
        fun getDrmLicenseUrl(): String
    }

    interface Repository : BaseRepository<Presenter> {
        /** True when the config limits concurrent streams and a user is logged in. */
        fun isStreamTracked(): Boolean
        suspend fun setSubscriberStream(contentId: String, success: (Success) -> Unit, error: (ApiError) -> Unit)
        suspend fun unsetSubscriberStream(contentId: String, success: (Success) -> Unit, error: (ApiError) -> Unit)
        fun getDrmLicenseUrl(): String
    }
}
