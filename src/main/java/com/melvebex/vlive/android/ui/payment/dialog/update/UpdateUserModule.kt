/*
 * Dagger module for the contact update sheet. It binds UpdateUserRepository and
 * UpdateUserPresenter to their UpdateContract interfaces, each kept as one instance per fragment
 * scope.
 */
package com.melvebex.vlive.android.ui.payment.dialog.update

import com.melvebex.arc.core.inject.scope.FragmentScope
import com.melvebex.vlive.android.ui.payment.dialog.update.mvp.UpdateContract
import com.melvebex.vlive.android.ui.payment.dialog.update.mvp.UpdateUserPresenter
import com.melvebex.vlive.android.ui.payment.dialog.update.mvp.UpdateUserRepository
import dagger.Binds
import dagger.Module

@Module
abstract class UpdateUserModule {

    @Binds
    @FragmentScope
    abstract fun provideRepository(repository: UpdateUserRepository): UpdateContract.Repository

    @Binds
    @FragmentScope
    abstract fun providePresenter(presenter: UpdateUserPresenter): UpdateContract.Presenter
}
