/*
 * Dagger modules for the login flow. Each binds one screen's repository and presenter
 * implementation to its contract interface. LoginLookUpModule, LoginModule, OtpModule,
 * CountrySelectionModule and ForgotModule scope their bindings to FragmentScope. VerifyOtpModule
 * uses ActivityScope, so it must sit in an activity-scoped component. Putting it in a fragment
 * component would fail at Dagger's compile step.
 */
package com.melvebex.vlive.android.ui.login

import com.melvebex.arc.core.inject.scope.ActivityScope
import com.melvebex.arc.core.inject.scope.FragmentScope
import com.melvebex.vlive.android.ui.login.country_code_selection.mvp.CountrySelectionContract
import com.melvebex.vlive.android.ui.login.country_code_selection.mvp.CountrySelectionPresenter
import com.melvebex.vlive.android.ui.login.country_code_selection.mvp.CountrySelectionRepository
import com.melvebex.vlive.android.ui.login.lookup.mvp.LoginLookUpContract
import com.melvebex.vlive.android.ui.login.lookup.mvp.LoginLookUpPresenter
import com.melvebex.vlive.android.ui.login.lookup.mvp.LoginLookUpRepository
import com.melvebex.vlive.android.ui.login.main.mvp.LoginContract
import com.melvebex.vlive.android.ui.login.main.mvp.LoginPresenter
import com.melvebex.vlive.android.ui.login.main.mvp.LoginRepository
import com.melvebex.vlive.android.ui.login.otp.mvp.OtpContract
import com.melvebex.vlive.android.ui.login.otp.mvp.OtpPresenter
import com.melvebex.vlive.android.ui.login.otp.mvp.OtpRepository
import com.melvebex.vlive.android.ui.login.otp.mvp.VerifyOtpContract
import com.melvebex.vlive.android.ui.login.otp.mvp.VerifyOtpPresenter
import com.melvebex.vlive.android.ui.login.otp.mvp.VerifyOtpRepository
import com.melvebex.vlive.android.ui.login.reset.mvp.ForgotContract
import com.melvebex.vlive.android.ui.login.reset.mvp.ForgotPresenter
import com.melvebex.vlive.android.ui.login.reset.mvp.ForgotRepository
import dagger.Binds
import dagger.Module

/** The presenters and repositories of the login screens, one module a screen (see ActivityMvpModule, FragmentMvpModule). */
@Module
abstract class LoginLookUpModule {
    @Binds
    @FragmentScope
    abstract fun provideLookUpRepository(repository: LoginLookUpRepository): LoginLookUpContract.Repository

    /**
     * Scoped, so within one fragment component every request for this presenter gets the same
     * instance.
     */
    @Binds
    @FragmentScope
    abstract fun provideLookUpPresenter(presenter: LoginLookUpPresenter): LoginLookUpContract.Presenter
}

@Module
abstract class LoginModule {
    @Binds
    @FragmentScope
    abstract fun provideLoginRepository(repository: LoginRepository): LoginContract.Repository

    @Binds
    @FragmentScope
    abstract fun provideLoginPresenter(presenter: LoginPresenter): LoginContract.Presenter
}

@Module
abstract class OtpModule {
    @Binds
    @FragmentScope
    abstract fun providesOtpRepository(repository: OtpRepository): OtpContract.Repository

    @Binds
    @FragmentScope
    abstract fun providesOtpPresenter(presenter: OtpPresenter): OtpContract.Presenter
}

@Module
abstract class CountrySelectionModule {
    @Binds
    @FragmentScope
    abstract fun provideCountrySelectionRepository(repository: CountrySelectionRepository): CountrySelectionContract.Repository

    @Binds
    @FragmentScope
    abstract fun provideCountrySelectionPresenter(presenter: CountrySelectionPresenter): CountrySelectionContract.Presenter
}

@Module
abstract class ForgotModule {
    @Binds
    @FragmentScope
    abstract fun provideHomeRepository(repository: ForgotRepository): ForgotContract.Repository

    @Binds
    @FragmentScope
    abstract fun provideHomePresenter(presenter: ForgotPresenter): ForgotContract.Presenter
}

@Module
abstract class VerifyOtpModule {
    /**
     * ActivityScope keeps these instances for the life of the activity component, across any
     * fragments inside it.
     */
    @Binds
    @ActivityScope
    abstract fun providesVerifyOtpRepository(repository: VerifyOtpRepository): VerifyOtpContract.Repository

    @Binds
    @ActivityScope
    abstract fun providesVerifyOtpPresenter(presenter: VerifyOtpPresenter): VerifyOtpContract.Presenter
}
