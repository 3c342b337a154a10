package com.melvebex.vlive.android.injection.component

import com.melvebex.vlive.android.BaseApp
import dagger.android.AndroidInjector

/**
 * The app's object graph, implemented by the given DaggerAppComponent (built from AppModule,
 * RetrofitModule, ConfigModule, GsonModule, PersistenceModule, CastModule, ActivityMvpModule,
 * FragmentMvpModule, ServiceModule and the worker map). It carries no @Component, so kapt
 * generates no second component.
 */
interface AppComponent : AndroidInjector<BaseApp>
