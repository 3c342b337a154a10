/*
 * Dagger bindings for a details list tab. DetailListRepository and DetailListPresenter are bound
 * to their contract interfaces under FragmentScope, so each fragment component holds one of each
 * and reuses it for every injection.
 */
package com.melvebex.vlive.android.ui.main.details.list

import com.melvebex.arc.core.inject.scope.FragmentScope
import com.melvebex.vlive.android.ui.main.details.list.mvp.DetailListContract
import com.melvebex.vlive.android.ui.main.details.list.mvp.DetailListPresenter
import com.melvebex.vlive.android.ui.main.details.list.mvp.DetailListRepository
import dagger.Binds
import dagger.Module

@Module
abstract class DetailListModule {

    @Binds
    @FragmentScope
    abstract fun provideRegisterRepository(repository: DetailListRepository): DetailListContract.Repository

    @Binds
    @FragmentScope
    abstract fun provideRegisterPresenter(presenter: DetailListPresenter): DetailListContract.Presenter
}
