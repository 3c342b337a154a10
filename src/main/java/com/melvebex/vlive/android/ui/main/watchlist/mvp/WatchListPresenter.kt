/*
 * Connects the watch-list view to its repository. attach asks the view to init once it is
 * attached, and detach cancels the repository's work before the view is released. The enriched
 * list comes back through a callback that is moved onto the main thread. There the progress is
 * hidden and the records are bound, if a view is still attached at that time.
 */
package com.melvebex.vlive.android.ui.main.watchlist.mvp

import com.api.firebase.FireLiveData
import com.api.model.FireContent
import com.melvebex.arc.core.mvp.PresenterImpl
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class WatchListPresenter @Inject constructor(private val repository: WatchListContract.Repository) :
    PresenterImpl<WatchListContract.View>(), WatchListContract.Presenter {

    override fun attach(view: WatchListContract.View) {
        super.attach(view)
        view()?.init()
    }

    override fun detach() {
        repository.cancel()
        super.detach()
    }

    override fun getFireLiveData(): FireLiveData = repository.getFireLiveData()

    override fun isLogin(): Boolean = repository.isLogin()

    override suspend fun fireList(list: List<FireContent>) {
        view()?.showProgress()
        repository.fireList(list) {
            // The repository's callback may arrive off the main thread, and view() is read again
            // there, so a view detached meanwhile receives nothing.
            CoroutineScope(Dispatchers.Main).launch {
                view()?.run {
                    hideProgress()
                    bindFireData(it)
                }
            }
        }
    }

    override fun remove(list: List<FireContent>) {
        // A copy, since the caller clears its selection list when the action mode ends.
        repository.remove(list.toList())
    }

    override fun removeAll() {
        repository.removeAll()
    }
}
