/*
 * Dagger module supplying the Context it was constructed with as a ScopeContext-qualified binding,
 * cached per component under FragmentScope.
 */
package com.melvebex.arc.core.inject.modules

import android.content.Context
import com.melvebex.arc.core.inject.scope.FragmentScope
import com.melvebex.arc.core.inject.scope.ScopeContext
import dagger.Module
import dagger.Provides

@Deprecated("Dagger Android-Support library will be used. This class will be removed in the future release")
@Module
class FragmentModule(private val context: Context) {


    @Provides
    @ScopeContext
    @FragmentScope
    internal fun providesFragmentContext(): Context {
        return context
    }
}
