/*
 * Passes each watch-list request on: live data and removals go to the realtime store contract, the
 * login state comes from the local database, and filling in records goes to the content API
 * handler.
 */
package com.melvebex.vlive.android.ui.main.watchlist.mvp

import com.api.db.AppDatabase
import com.api.firebase.FireLiveData
import com.api.model.FireContent
import com.api.request.handler.ContentApiHandler
import com.melvebex.arc.core.mvp.RepositoryImpl
import com.melvebex.vlive.android.firebase.FirebaseContract
import javax.inject.Inject

class WatchListRepository @Inject constructor(
    private val contentApiHandler: ContentApiHandler,
    private val firebaseContract: FirebaseContract,
    private val appDatabase: AppDatabase
) : RepositoryImpl<WatchListContract.Presenter>(), WatchListContract.Repository {

    override fun cancel() {
    }

    override fun getFireLiveData(): FireLiveData = firebaseContract.getFireLiveData()

    override fun isLogin(): Boolean = appDatabase.isLoggedIn()

    override suspend fun fireList(list: List<FireContent>, success: (List<FireContent>) -> Unit) {
        // The handler's callback goes straight to the caller, so the thread it runs on is the
        // handler's.
        contentApiHandler.getContentFireList(list, success)
    }

    override fun remove(list: List<FireContent>) {
        firebaseContract.removeFromWatchList(list)
    }

    override fun removeAll() {
        firebaseContract.removeAllFromWatchList()
    }
}
