package com.melvebex.vlive.android.injection.module

import com.melvebex.arc.core.inject.scope.FragmentScope
import com.melvebex.vlive.android.ui.main.home.HomeFragment
import com.melvebex.vlive.android.ui.main.home.HomeModule
import com.melvebex.vlive.android.ui.setting.logout.LogoutDialog
import com.melvebex.vlive.android.ui.setting.logout.LogoutModule
import com.melvebex.vlive.android.ui.tickets.createTicket.CreateTicketDialog
import com.melvebex.vlive.android.ui.tickets.createTicket.CreateTicketFragment
import com.melvebex.vlive.android.ui.tickets.createTicket.CreateTicketModule
import com.melvebex.vlive.android.ui.tickets.ticketList.TicketFragment
import com.melvebex.vlive.android.ui.tickets.ticketList.TicketModule
import com.melvebex.vlive.android.ui.tickets.viewTicket.ViewTicketFragment
import com.melvebex.vlive.android.ui.tickets.viewTicket.ViewTicketModule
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
    @ContributesAndroidInjector(modules = [TicketModule::class])
    abstract fun ticketFragment(): TicketFragment

    @FragmentScope
    @ContributesAndroidInjector(modules = [ViewTicketModule::class])
    abstract fun viewTicketFragment(): ViewTicketFragment

    @FragmentScope
    @ContributesAndroidInjector(modules = [CreateTicketModule::class])
    abstract fun createTicketActivity(): CreateTicketFragment

    @FragmentScope
    @ContributesAndroidInjector(modules = [CreateTicketModule::class])
    abstract fun createTicketDialog(): CreateTicketDialog
}
