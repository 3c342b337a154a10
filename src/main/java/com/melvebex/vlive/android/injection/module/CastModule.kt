/*
 * Supplies the Cast framework's shared CastContext for the application context. @Singleton keeps
 * the first instance, so later injections never call getSharedInstance again.
 */
package com.melvebex.vlive.android.injection.module

import android.content.Context
import com.google.android.gms.cast.framework.CastContext
import com.melvebex.arc.core.inject.scope.AppContext
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class CastModule {

    @Provides
    @Singleton
    fun provideCastContext(@AppContext context: Context): CastContext = CastContext.getSharedInstance(context)
}
