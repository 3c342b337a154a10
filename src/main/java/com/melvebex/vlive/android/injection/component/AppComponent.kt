package com.melvebex.vlive.android.injection.component

import com.api.di.GsonModule
import com.api.di.PersistenceModule
import com.api.di.RetrofitModule
import com.melvebex.arc.core.inject.modules.AppModule
import com.melvebex.vlive.android.BaseApp
import com.melvebex.vlive.android.injection.module.ActivityMvpModule
import com.melvebex.vlive.android.injection.module.CastModule
import com.melvebex.vlive.android.injection.module.ConfigModule
import com.melvebex.vlive.android.injection.module.FragmentMvpModule
import com.melvebex.vlive.android.injection.module.ServiceModule
import com.melvebex.vlive.android.injection.module.WorkerModule
import dagger.Component
import dagger.android.AndroidInjector
import dagger.android.support.AndroidSupportInjectionModule
import javax.inject.Singleton

/**
 * The app's object graph. Until the given DaggerAppComponent pieces are merged, kapt generates
 * DaggerAppComponent from this declaration and the modules that exist.
 */
@Singleton
@Component(
    modules = [AppModule::class, RetrofitModule::class, ConfigModule::class, GsonModule::class,
        PersistenceModule::class, CastModule::class, AndroidSupportInjectionModule::class,
        ActivityMvpModule::class, FragmentMvpModule::class, ServiceModule::class, WorkerModule::class]
)
interface AppComponent : AndroidInjector<BaseApp>
