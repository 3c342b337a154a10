package com.melvebex.vlive.android.injection.module

import com.melvebex.arc.core.inject.scope.ActivityScope
import com.melvebex.vlive.android.ui.main.MainActivity
import com.melvebex.vlive.android.ui.main.MainModule
import com.melvebex.vlive.android.ui.payment.PaymentActivity
import com.melvebex.vlive.android.ui.payment.PaymentModule
import com.melvebex.vlive.android.ui.splash.SplashActivity
import com.melvebex.vlive.android.ui.splash.SplashModule
import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * One injector per activity; the method name gives the generated type's name
 * (splashActivity() gives ActivityMvpModule_SplashActivity).
 */
@Module
abstract class ActivityMvpModule {

    @ActivityScope
    @ContributesAndroidInjector(modules = [SplashModule::class])
    abstract fun splashActivity(): SplashActivity

    @ActivityScope
    @ContributesAndroidInjector(modules = [MainModule::class])
    abstract fun mainActivity(): MainActivity

    @ActivityScope
    @ContributesAndroidInjector(modules = [PaymentModule::class])
    abstract fun paymentActivity(): PaymentActivity
}
