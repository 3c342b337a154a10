/*
 * Binds MainPresenter as MainContract.Presenter with activity scope, so each activity component
 * shares one instance.
 */
package com.melvebex.vlive.android.ui.main

import com.melvebex.arc.core.inject.scope.ActivityScope
import com.melvebex.vlive.android.ui.main.mvp.MainContract
import com.melvebex.vlive.android.ui.main.mvp.MainPresenter
import dagger.Binds
import dagger.Module

@Module
abstract class MainModule {

    @Binds
    @ActivityScope
    abstract fun provideMainPresenter(presenter: MainPresenter): MainContract.Presenter
}
