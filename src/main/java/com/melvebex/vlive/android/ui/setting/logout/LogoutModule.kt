/*
 * Dagger bindings that let the logout dialog's fragment scope inject the contract interfaces, with
 * one repository and one presenter instance per fragment scope.
 */
package com.melvebex.vlive.android.ui.setting.logout

import com.melvebex.arc.core.inject.scope.FragmentScope
import com.melvebex.vlive.android.ui.setting.logout.mvp.LogoutContract
import com.melvebex.vlive.android.ui.setting.logout.mvp.LogoutPresenter
import com.melvebex.vlive.android.ui.setting.logout.mvp.LogoutRepository
import dagger.Binds
import dagger.Module

@Module
abstract class LogoutModule {

    @Binds
    @FragmentScope
    abstract fun provideLogoutRepository(repository: LogoutRepository): LogoutContract.Repository

    @Binds
    @FragmentScope
    abstract fun provideLogoutPresenter(presenter: LogoutPresenter): LogoutContract.Presenter
}
