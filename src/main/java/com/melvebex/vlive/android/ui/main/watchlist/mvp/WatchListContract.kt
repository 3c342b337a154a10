package com.melvebex.vlive.android.ui.main.watchlist.mvp

import com.api.firebase.FireLiveData
import com.api.model.FireContent
import com.melvebex.api.ApiError
import com.melvebex.arc.core.mvp.BasePresenter
import com.melvebex.arc.core.mvp.BaseRepository
import com.melvebex.arc.core.mvp.BaseView

/**
 * Contract of the watch list screen: the profile's realtime records, completed from the content
 * API, and removing items from the list.
 */
interface WatchListContract {

    interface View : BaseView {
        fun init()
        fun bindWatchList(liveData: FireLiveData)
        fun showProgress()
        fun hideProgress()
        fun onError(apiError: ApiError)
        fun bindFireData(list: List<FireContent>)
    }

    interface Presenter : BasePresenter<View> {
        fun getFireLiveData(): FireLiveData
        fun isLogin(): Boolean
        suspend fun fireList(list: List<FireContent>)
        fun remove(list: List<FireContent>)
        fun removeAll()
    }

    interface Repository : BaseRepository<Presenter> {
        fun getFireLiveData(): FireLiveData
        fun isLogin(): Boolean
        /**
         * Fills each record's poster and title from the content API; success always runs.
         */
        suspend fun fireList(list: List<FireContent>, success: (List<FireContent>) -> Unit)
        fun remove(list: List<FireContent>)
        fun removeAll()
    }
}
