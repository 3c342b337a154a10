/*
 * Binds the see-all screen's repository and presenter interfaces to their implementations, with
 * one instance of each for each fragment-scoped component.
 */
package com.melvebex.vlive.android.ui.seeall

import com.melvebex.arc.core.inject.scope.FragmentScope
import com.melvebex.vlive.android.ui.seeall.mvp.SeeAllContract
import com.melvebex.vlive.android.ui.seeall.mvp.SeeAllPresenter
import com.melvebex.vlive.android.ui.seeall.mvp.SeeAllRepository
import dagger.Binds
import dagger.Module

@Module
abstract class SeeAllModule {

    @Binds
    @FragmentScope
    abstract fun provideMainRepository(repository: SeeAllRepository): SeeAllContract.Repository

    @Binds
    @FragmentScope
    abstract fun provideMainPresenter(presenter: SeeAllPresenter): SeeAllContract.Presenter
}
