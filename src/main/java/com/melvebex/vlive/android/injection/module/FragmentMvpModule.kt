package com.melvebex.vlive.android.injection.module

import com.melvebex.arc.core.inject.scope.FragmentScope
import com.melvebex.vlive.android.ui.login.CountrySelectionModule
import com.melvebex.vlive.android.ui.login.ForgotModule
import com.melvebex.vlive.android.ui.login.LoginLookUpModule
import com.melvebex.vlive.android.ui.login.LoginModule
import com.melvebex.vlive.android.ui.login.OtpModule
import com.melvebex.vlive.android.ui.login.country_code_selection.CountrySelectionFragment
import com.melvebex.vlive.android.ui.login.lookup.LoginLookUpFragment
import com.melvebex.vlive.android.ui.login.main.LoginFragment
import com.melvebex.vlive.android.ui.login.otp.OtpFragment
import com.melvebex.vlive.android.ui.login.reset.ForgotDialog
import com.melvebex.vlive.android.ui.profile.ChooseProfileModule
import com.melvebex.vlive.android.ui.profile.LoginDialogModule
import com.melvebex.vlive.android.ui.profile.chooseprofile.ChooseProfileDialogFragment
import com.melvebex.vlive.android.ui.profile.login.LoginDialogBottomSheet
import com.melvebex.vlive.android.ui.main.home.HomeFragment
import com.melvebex.vlive.android.ui.main.home.HomeModule
import com.melvebex.vlive.android.ui.setting.logout.LogoutDialog
import com.melvebex.vlive.android.ui.setting.logout.LogoutModule
import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * One injector per fragment or dialog, named as ActivityMvpModule's are.
 */
@Module
abstract class FragmentMvpModule {

    @FragmentScope
    @ContributesAndroidInjector(modules = [LoginLookUpModule::class])
    abstract fun loginLookUpFragment(): LoginLookUpFragment

    @FragmentScope
    @ContributesAndroidInjector(modules = [LoginModule::class])
    abstract fun loginFragment(): LoginFragment

    @FragmentScope
    @ContributesAndroidInjector(modules = [OtpModule::class])
    abstract fun otpFragment(): OtpFragment

    @FragmentScope
    @ContributesAndroidInjector(modules = [CountrySelectionModule::class])
    abstract fun countrySelectionFragment(): CountrySelectionFragment

    @FragmentScope
    @ContributesAndroidInjector(modules = [ForgotModule::class])
    abstract fun forgotPassword(): ForgotDialog

    @FragmentScope
    @ContributesAndroidInjector(modules = [ChooseProfileModule::class])
    abstract fun chooseProfileDialog(): ChooseProfileDialogFragment

    @FragmentScope
    @ContributesAndroidInjector(modules = [LoginDialogModule::class])
    abstract fun loginDialogFragment(): LoginDialogBottomSheet

    @FragmentScope
    @ContributesAndroidInjector(modules = [HomeModule::class])
    abstract fun mainFragment(): HomeFragment

    @FragmentScope
    @ContributesAndroidInjector(modules = [LogoutModule::class])
    abstract fun logoutFragment(): LogoutDialog
}
