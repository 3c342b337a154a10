/*
 * Lets each of the three listed classes be injected through dagger.android. The entries list no
 * module, so their members come from the parent graph. VLiveMessagingService uses its entry by
 * calling AndroidInjection.inject in onCreate, before super.onCreate.
 */
package com.melvebex.vlive.android.injection.module

import com.melvebex.vlive.android.firebase.FirebaseContract
import com.melvebex.vlive.android.firebase.VLiveMessagingService
import com.melvebex.vlive.android.ui.player.service.MusicPlayerService
import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * One injector per service and other injected Android object, named as ActivityMvpModule's are.
 */
@Module
abstract class ServiceModule {

    @ContributesAndroidInjector
    abstract fun firebaseContract(): FirebaseContract

    @ContributesAndroidInjector
    abstract fun messagingService(): VLiveMessagingService

    @ContributesAndroidInjector
    abstract fun musicPlayerServiceModule(): MusicPlayerService
}
