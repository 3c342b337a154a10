/*
 * Dagger module that hands the activity it was built with to consumers as a Context tagged with
 * the ScopeContext qualifier.
 */
package com.melvebex.arc.core.inject.modules

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import com.melvebex.arc.core.inject.scope.ScopeContext
import dagger.Module
import dagger.Provides

@Deprecated("Dagger Android-Support library will be used. This class will be removed in the future release")
@Module
class ActivityModule(private val activity: AppCompatActivity) {

    @Provides
    @ScopeContext
    fun providesActivityContext(): Context {
        return activity
    }

}
