/*
 * Qualifier marking Context or Application bindings tied to the application, kept at runtime.
 */
package com.melvebex.arc.core.inject.scope

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.MustBeDocumented
import kotlin.annotation.Retention

@Qualifier
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class AppContext
