package com.melvebex.arc.inject.modules

import android.app.Application
import android.content.Context
import com.melvebex.arc.inject.scope.AppContext
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class AppModule(private val app: Application) {

    /**
     * Same qualifier as the Context binding, but a different type, so both bindings resolve.
     */
    @Provides
    @AppContext
    internal fun providesApplication(): Application {
        return app
    }

    /**
     * One application Context per singleton component; it outlives activities.
     */
    @Provides
    @Singleton
    @AppContext
    internal fun providesGlobalContext(): Context {
        return app.applicationContext
    }


}
