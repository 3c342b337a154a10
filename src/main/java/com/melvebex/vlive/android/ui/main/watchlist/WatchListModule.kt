/*
 * Dagger bindings for the watch-list contract. The Repository and Presenter types resolve to
 * WatchListRepository and WatchListPresenter, with one instance of each per fragment scope.
 */
package com.melvebex.vlive.android.ui.main.watchlist

import com.melvebex.arc.core.inject.scope.FragmentScope
import com.melvebex.vlive.android.ui.main.watchlist.mvp.WatchListContract
import com.melvebex.vlive.android.ui.main.watchlist.mvp.WatchListPresenter
import com.melvebex.vlive.android.ui.main.watchlist.mvp.WatchListRepository
import dagger.Binds
import dagger.Module

@Module
abstract class WatchListModule {

    @Binds
    @FragmentScope
    abstract fun provideWatchListRepository(repository: WatchListRepository): WatchListContract.Repository

    @Binds
    @FragmentScope
    abstract fun provideWatchListPresenter(presenter: WatchListPresenter): WatchListContract.Presenter
}
