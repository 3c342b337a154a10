/*
 * Uses @Binds, so Dagger hands out the injected concrete classes under the contract types with no
 * provider bodies. FragmentScope makes each binding a single instance within its fragment
 * component.
 */
package com.melvebex.vlive.android.ui.profile

import com.melvebex.arc.core.inject.scope.FragmentScope
import com.melvebex.vlive.android.ui.profile.chooseprofile.mvp.ChooseProfileContract
import com.melvebex.vlive.android.ui.profile.chooseprofile.mvp.ChooseProfilePresenter
import com.melvebex.vlive.android.ui.profile.chooseprofile.mvp.ChooseProfileRepository
import com.melvebex.vlive.android.ui.profile.login.mvp.LoginDialogContract
import com.melvebex.vlive.android.ui.profile.login.mvp.LoginDialogPresenter
import com.melvebex.vlive.android.ui.profile.login.mvp.LoginDialogRepository
import dagger.Binds
import dagger.Module

/** The presenters and repositories of the profile chooser and the sign-in sheet (see FragmentMvpModule). */
@Module
abstract class ChooseProfileModule {
    /**
     * The chooser's repository and presenter share one fragment scope, so the presenter's injected
     * repository lives as long as the presenter does.
     */
    @Binds
    @FragmentScope
    abstract fun provideChooseProfileRepository(repository: ChooseProfileRepository): ChooseProfileContract.Repository

    @Binds
    @FragmentScope
    abstract fun provideChooseProfilePresenter(presenter: ChooseProfilePresenter): ChooseProfileContract.Presenter
}

@Module
abstract class LoginDialogModule {
    /**
     * The sign-in sheet follows the same pattern: its repository and presenter each exist once per
     * fragment component.
     */
    @Binds
    @FragmentScope
    abstract fun provideLoginRepository(repository: LoginDialogRepository): LoginDialogContract.Repository

    @Binds
    @FragmentScope
    abstract fun provideLoginPresenter(presenter: LoginDialogPresenter): LoginDialogContract.Presenter
}
