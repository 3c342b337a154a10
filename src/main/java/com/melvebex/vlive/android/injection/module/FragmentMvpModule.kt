package com.melvebex.vlive.android.injection.module

import com.melvebex.arc.core.inject.scope.FragmentScope
import com.melvebex.vlive.android.ui.main.home.HomeFragment
import com.melvebex.vlive.android.ui.main.home.HomeModule
import com.melvebex.vlive.android.ui.setting.logout.LogoutDialog
import com.melvebex.vlive.android.ui.setting.logout.LogoutModule
import com.melvebex.vlive.android.ui.payment.dialog.update.UpdateUserInformation
import com.melvebex.vlive.android.ui.payment.dialog.update.UpdateUserModule
import com.melvebex.vlive.android.ui.setting.plan.PlansFragment
import com.melvebex.vlive.android.ui.setting.plan.PlansModule
import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * One injector per fragment or dialog, named as ActivityMvpModule's are.
 */
@Module
abstract class FragmentMvpModule {

    @FragmentScope
    @ContributesAndroidInjector(modules = [HomeModule::class])
    abstract fun mainFragment(): HomeFragment

    @FragmentScope
    @ContributesAndroidInjector(modules = [LogoutModule::class])
    abstract fun logoutFragment(): LogoutDialog

    @FragmentScope
    @ContributesAndroidInjector(modules = [PlansModule::class])
    abstract fun plansFragment(): PlansFragment

    @FragmentScope
    @ContributesAndroidInjector(modules = [UpdateUserModule::class])
    abstract fun updateUserInformation(): UpdateUserInformation
}
