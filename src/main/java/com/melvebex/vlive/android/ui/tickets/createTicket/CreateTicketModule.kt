/*
 * Binds CreateTicketPresenter to CreateTicketContract.Presenter within the fragment scope, so the
 * create-ticket screen injects the interface.
 */
package com.melvebex.vlive.android.ui.tickets.createTicket

import com.melvebex.arc.core.inject.scope.FragmentScope
import com.melvebex.vlive.android.ui.tickets.createTicket.mvp.CreateTicketContract
import com.melvebex.vlive.android.ui.tickets.createTicket.mvp.CreateTicketPresenter
import dagger.Binds
import dagger.Module

@Module
abstract class CreateTicketModule {

    @Binds
    @FragmentScope
    abstract fun provideCreateTicketPresenter(presenter: CreateTicketPresenter): CreateTicketContract.Presenter
}
