/*
 * Dagger module exposing the constructor's Application under the AppContext qualifier, both as
 * itself and as its application Context.
 */
package com.melvebex.arc.core.inject.modules

import android.app.Application
import android.content.Context
import com.melvebex.arc.core.inject.scope.AppContext
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class AppModule(private val app: Application) {

    @Provides
    @AppContext
    fun providesApplication(): Application {
        return app
    }

    /**
     * Singleton, so one Context per component.
     */
    @Provides
    @Singleton
    @AppContext
    fun providesGlobalContext(): Context {
        return app.applicationContext
    }


}
