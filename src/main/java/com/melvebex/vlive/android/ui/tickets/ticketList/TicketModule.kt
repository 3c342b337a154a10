/*
 * Binds TicketPresenter to TicketContract.Presenter within the fragment scope, so the ticket list
 * screen injects the interface.
 */
package com.melvebex.vlive.android.ui.tickets.ticketList

import com.melvebex.arc.core.inject.scope.FragmentScope
import com.melvebex.vlive.android.ui.tickets.ticketList.mvp.TicketContract
import com.melvebex.vlive.android.ui.tickets.ticketList.mvp.TicketPresenter
import dagger.Binds
import dagger.Module

@Module
abstract class TicketModule {

    @Binds
    @FragmentScope
    abstract fun provideTicketPresenter(presenter: TicketPresenter): TicketContract.Presenter
}
