/*
 * Gives each listed activity its own dagger.android subcomponent. When an activity is injected,
 * the dispatching injector finds a factory by the activity's exact runtime class, builds a fresh
 * subcomponent for that one instance and fills its @Inject members. The modules named in an entry
 * are installed only in that activity's subcomponent, so no other screen can see their bindings. A
 * subclass of a listed activity finds no factory and needs its own entry. Two entries returning
 * the same class would clash as duplicate map keys and fail the Dagger build.
 */
package com.melvebex.vlive.android.injection.module

import com.melvebex.arc.core.inject.scope.ActivityScope
import com.melvebex.vlive.android.ui.login.LoginActivity
import com.melvebex.vlive.android.ui.login.VerifyOtpModule
import com.melvebex.vlive.android.ui.login.otp.VerifyOtpActivity
import com.melvebex.vlive.android.ui.register.SignUpActivity
import com.melvebex.vlive.android.ui.register.SignUpModule
import com.melvebex.vlive.android.ui.main.MainActivity
import com.melvebex.vlive.android.ui.main.MainModule
import com.melvebex.vlive.android.base.StockActivity
import com.melvebex.vlive.android.base.stock.StockModule
import com.melvebex.vlive.android.ui.player.MusicPlayerActivity
import com.melvebex.vlive.android.ui.player.PlayerActivity
import com.melvebex.vlive.android.ui.player.PlayerModule
import com.melvebex.vlive.android.ui.payment.PaymentActivity
import com.melvebex.vlive.android.ui.payment.PaymentModule
import com.melvebex.vlive.android.ui.payment.gateway.checkout.CheckoutModule
import com.melvebex.vlive.android.ui.payment.gateway.checkout.GWCheckout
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
    @ContributesAndroidInjector
    abstract fun loginActivity(): LoginActivity

    @ActivityScope
    @ContributesAndroidInjector(modules = [SignUpModule::class])
    abstract fun registrationActivity(): SignUpActivity

    @ActivityScope
    @ContributesAndroidInjector(modules = [VerifyOtpModule::class])
    abstract fun verifyOtpActivity(): VerifyOtpActivity

    @ActivityScope
    @ContributesAndroidInjector(modules = [MainModule::class])
    abstract fun mainActivity(): MainActivity

    @ActivityScope
    @ContributesAndroidInjector(modules = [StockModule::class])
    abstract fun stockActivity(): StockActivity

    @ActivityScope
    @ContributesAndroidInjector(modules = [PlayerModule::class])
    abstract fun playerActivity(): PlayerActivity

    @ContributesAndroidInjector
    abstract fun musicPlayerActivity(): MusicPlayerActivity

    @ActivityScope
    @ContributesAndroidInjector(modules = [PaymentModule::class])
    abstract fun paymentActivity(): PaymentActivity

    /**
     * The generated type takes the method's name, ActivityMvpModule_CheckoutActivity, while the
     * injected class is GWCheckout.
     */
    @ActivityScope
    @ContributesAndroidInjector(modules = [CheckoutModule::class])
    abstract fun checkoutActivity(): GWCheckout
}
