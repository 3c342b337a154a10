/*
 * Binds the splash screen's presenter and repository to their contract types, one instance of each
 * per activity scope.
 */
package com.melvebex.vlive.android.ui.splash

import com.melvebex.arc.core.inject.scope.ActivityScope
import com.melvebex.vlive.android.ui.splash.mvp.SplashContract
import com.melvebex.vlive.android.ui.splash.mvp.SplashPresenter
import com.melvebex.vlive.android.ui.splash.mvp.SplashRepository
import dagger.Binds
import dagger.Module

@Module
abstract class SplashModule {

    /**
     * Any request for SplashContract.Repository receives the injected SplashRepository.
     */
    @Binds
    @ActivityScope
    abstract fun provideSplashRepository(repository: SplashRepository): SplashContract.Repository

    @Binds
    @ActivityScope
    abstract fun provideSplashPresenter(presenter: SplashPresenter): SplashContract.Presenter
}
