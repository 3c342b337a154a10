/*
 * Binds ViewTicketPresenter to ViewTicketContract.Presenter within the fragment scope, so the
 * single-ticket screen injects the interface.
 */
package com.melvebex.vlive.android.ui.tickets.viewTicket

import com.melvebex.arc.core.inject.scope.FragmentScope
import com.melvebex.vlive.android.ui.tickets.viewTicket.mvp.ViewTicketContract
import com.melvebex.vlive.android.ui.tickets.viewTicket.mvp.ViewTicketPresenter
import dagger.Binds
import dagger.Module

@Module
abstract class ViewTicketModule {

    @Binds
    @FragmentScope
    abstract fun provideViewTicketPresenter(presenter: ViewTicketPresenter): ViewTicketContract.Presenter
}
