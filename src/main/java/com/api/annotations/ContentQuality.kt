package com.api.annotations

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.MustBeDocumented
import kotlin.annotation.Retention

/***
 * This annotation represent content quality
 */

@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class ContentQuality
