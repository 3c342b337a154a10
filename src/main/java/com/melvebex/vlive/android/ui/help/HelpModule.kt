/*
 * Dagger module for the help screen that binds HelpRepository and HelpPresenter to their contract
 * interfaces. Both are FragmentScope, so each fragment component holds a single instance of each.
 */
package com.melvebex.vlive.android.ui.help

import com.melvebex.arc.core.inject.scope.FragmentScope
import com.melvebex.vlive.android.ui.help.mvp.HelpContract
import com.melvebex.vlive.android.ui.help.mvp.HelpPresenter
import com.melvebex.vlive.android.ui.help.mvp.HelpRepository
import dagger.Binds
import dagger.Module

@Module
abstract class HelpModule {

    @Binds
    @FragmentScope
    abstract fun provideHelpRepository(repository: HelpRepository): HelpContract.Repository

    @Binds
    @FragmentScope
    abstract fun provideHelpPresenter(presenter: HelpPresenter): HelpContract.Presenter
}
