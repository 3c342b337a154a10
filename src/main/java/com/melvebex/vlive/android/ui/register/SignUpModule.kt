/*
 * Binds the sign-up repository and presenter implementations to their contract interfaces for
 * Dagger, one instance each per activity scope, so the presenter injected into SignUpPresenter's
 * users is backed by SignUpRepository.
 */
package com.melvebex.vlive.android.ui.register

import com.melvebex.arc.core.inject.scope.ActivityScope
import com.melvebex.vlive.android.ui.register.mvp.SignUpContract
import com.melvebex.vlive.android.ui.register.mvp.SignUpPresenter
import com.melvebex.vlive.android.ui.register.mvp.SignUpRepository
import dagger.Binds
import dagger.Module

@Module
abstract class SignUpModule {
    @Binds
    @ActivityScope
    abstract fun provideRegisterRepository(repository: SignUpRepository): SignUpContract.Repository

    @Binds
    @ActivityScope
    abstract fun provideRegisterPresenter(presenter: SignUpPresenter): SignUpContract.Presenter
}
