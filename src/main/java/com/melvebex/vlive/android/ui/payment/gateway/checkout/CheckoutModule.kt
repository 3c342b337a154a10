/*
 * Dagger module that binds CheckoutPresenter as the card checkout screen's
 * CheckoutContract.Presenter, held once per activity scope.
 */
package com.melvebex.vlive.android.ui.payment.gateway.checkout

import com.melvebex.arc.core.inject.scope.ActivityScope
import com.melvebex.vlive.android.ui.payment.gateway.checkout.mvp.CheckoutContract
import com.melvebex.vlive.android.ui.payment.gateway.checkout.mvp.CheckoutPresenter
import dagger.Binds
import dagger.Module

@Module
abstract class CheckoutModule {

    @Binds
    @ActivityScope
    abstract fun provideCheckoutPresenter(presenter: CheckoutPresenter): CheckoutContract.Presenter
}
