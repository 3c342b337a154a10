package com.melvebex.vlive.android.injection.module

import com.melvebex.arc.core.inject.scope.FragmentScope
import com.melvebex.vlive.android.ui.main.details.DetailsFragment
import com.melvebex.vlive.android.ui.main.details.DetailsModule
import com.melvebex.vlive.android.ui.main.details.list.DetailListFragment
import com.melvebex.vlive.android.ui.main.details.list.DetailListModule
import com.melvebex.vlive.android.ui.my_download.DownloadFragment
import com.melvebex.vlive.android.ui.my_download.DownloadModule
import com.melvebex.vlive.android.ui.main.home.HomeFragment
import com.melvebex.vlive.android.ui.main.home.HomeModule
import com.melvebex.vlive.android.ui.setting.logout.LogoutDialog
import com.melvebex.vlive.android.ui.setting.logout.LogoutModule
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
    @ContributesAndroidInjector(modules = [DetailsModule::class])
    abstract fun detailsFragment(): DetailsFragment

    @FragmentScope
    @ContributesAndroidInjector(modules = [DetailListModule::class])
    abstract fun detailList(): DetailListFragment

    @FragmentScope
    @ContributesAndroidInjector(modules = [DownloadModule::class])
    abstract fun downloadFragment(): DownloadFragment
}
