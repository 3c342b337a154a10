/*
 * Dagger bindings that give the home screen HomeRepository as its repository and HomePresenter as
 * its presenter, each scoped to the fragment.
 */
package com.melvebex.vlive.android.ui.main.home

import com.melvebex.arc.core.inject.scope.FragmentScope
import com.melvebex.vlive.android.ui.main.home.mvp.HomeContract
import com.melvebex.vlive.android.ui.main.home.mvp.HomePresenter
import com.melvebex.vlive.android.ui.main.home.mvp.HomeRepository
import dagger.Binds
import dagger.Module

@Module
abstract class HomeModule {

    @Binds
    @FragmentScope
    abstract fun provideHomeRepository(repository: HomeRepository): HomeContract.Repository

    @Binds
    @FragmentScope
    abstract fun provideHomePresenter(presenter: HomePresenter): HomeContract.Presenter
}
