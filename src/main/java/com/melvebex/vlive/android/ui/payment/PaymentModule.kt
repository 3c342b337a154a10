/*
 * Dagger module binding PaymentPresenter as PaymentContract.Presenter, one instance per activity
 * scope.
 */
package com.melvebex.vlive.android.ui.payment

import com.melvebex.arc.core.inject.scope.ActivityScope
import com.melvebex.vlive.android.ui.payment.mvp.PaymentContract
import com.melvebex.vlive.android.ui.payment.mvp.PaymentPresenter
import dagger.Binds
import dagger.Module

@Module
abstract class PaymentModule {

    @Binds
    @ActivityScope
    abstract fun providePaymentPresenter(presenter: PaymentPresenter): PaymentContract.Presenter
}
