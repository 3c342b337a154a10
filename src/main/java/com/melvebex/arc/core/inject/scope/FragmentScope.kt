/*
 * Dagger scope annotation for fragment-lifetime bindings, kept at runtime.
 */
package com.melvebex.arc.core.inject.scope

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.MustBeDocumented
import kotlin.annotation.Retention

@Scope
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class FragmentScope
