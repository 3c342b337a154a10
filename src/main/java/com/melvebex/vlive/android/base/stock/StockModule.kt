/*
 * Dagger bindings for the stock activity: its contract's repository and presenter resolve to
 * StockRepository and StockPresenter, one instance of each per activity scope.
 */
package com.melvebex.vlive.android.base.stock

import com.melvebex.arc.core.inject.scope.ActivityScope
import com.melvebex.vlive.android.base.stock.mpv.StockContract
import com.melvebex.vlive.android.base.stock.mpv.StockPresenter
import com.melvebex.vlive.android.base.stock.mpv.StockRepository
import dagger.Binds
import dagger.Module

@Module
abstract class StockModule {

    /**
     * Binds needs an injectable constructor on the bound implementation.
     */
    @Binds
    @ActivityScope
    abstract fun providePlayerRepository(repository: StockRepository): StockContract.Repository

    @Binds
    @ActivityScope
    abstract fun providePlayerPresenter(presenter: StockPresenter): StockContract.Presenter
}
