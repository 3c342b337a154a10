/*
 * Binds the about screen's repository and presenter interfaces to their concrete classes.
 * @FragmentScope matches aboutFragment's subcomponent, so each is created once per injected
 * AboutFragment.
 */
package com.melvebex.vlive.android.ui.about

import com.melvebex.arc.core.inject.scope.FragmentScope
import com.melvebex.vlive.android.ui.about.mvp.AboutContract
import com.melvebex.vlive.android.ui.about.mvp.AboutPresenter
import com.melvebex.vlive.android.ui.about.mvp.AboutRepository
import dagger.Binds
import dagger.Module

@Module
abstract class AboutModule {

    @Binds
    @FragmentScope
    abstract fun provideAboutRepository(repository: AboutRepository): AboutContract.Repository

    @Binds
    @FragmentScope
    abstract fun provideAboutPresenter(presenter: AboutPresenter): AboutContract.Presenter
}
