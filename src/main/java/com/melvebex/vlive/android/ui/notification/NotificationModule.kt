/*
 * Dagger module binding NotificationPresenter as NotificationContract.Presenter, one instance per
 * fragment scope.
 */
package com.melvebex.vlive.android.ui.notification

import com.melvebex.arc.core.inject.scope.FragmentScope
import com.melvebex.vlive.android.ui.notification.mvp.NotificationContract
import com.melvebex.vlive.android.ui.notification.mvp.NotificationPresenter
import dagger.Binds
import dagger.Module

@Module
abstract class NotificationModule {

    @Binds
    @FragmentScope
    abstract fun provideNotificationPresenter(presenter: NotificationPresenter): NotificationContract.Presenter
}
