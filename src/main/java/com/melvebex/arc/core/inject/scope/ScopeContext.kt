/*
 * Qualifier separating an activity or fragment Context from the application one, as the modules
 * here use it; marked deprecated.
 */
package com.melvebex.arc.core.inject.scope

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.MustBeDocumented
import kotlin.annotation.Retention

@Qualifier
@Deprecated("Dagger Android-Support library will be used. This class will be removed in the future release")
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class ScopeContext
