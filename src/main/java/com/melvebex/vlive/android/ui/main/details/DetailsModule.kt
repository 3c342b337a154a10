/*
 * Dagger bindings for the details screen. DetailsRepository and DetailsPresenter are bound to
 * their contract interfaces, both under FragmentScope, so one fragment component reuses a single
 * instance of each.
 */
package com.melvebex.vlive.android.ui.main.details

import com.melvebex.arc.core.inject.scope.FragmentScope
import com.melvebex.vlive.android.ui.main.details.mvp.DetailsContract
import com.melvebex.vlive.android.ui.main.details.mvp.DetailsPresenter
import com.melvebex.vlive.android.ui.main.details.mvp.DetailsRepository
import dagger.Binds
import dagger.Module

@Module
abstract class DetailsModule {

    @Binds
    @FragmentScope
    abstract fun provideRegisterRepository(repository: DetailsRepository): DetailsContract.Repository

    @Binds
    @FragmentScope
    abstract fun provideRegisterPresenter(presenter: DetailsPresenter): DetailsContract.Presenter
}
