/*
 * Null checks as receiver functions, a property and plain functions; JvmName keeps the JVM
 * signatures apart.
 */
package com.melvebex.core.extensions

fun Any?.isNull(): Boolean = this == null

fun Any?.isNotNull(): Boolean = this != null

val Any?.isNotNull: Boolean
    @JvmName("isNotNullValue") get() = this != null

@JvmName("isNullOf")
fun isNull(value: Any?): Boolean = value == null

@JvmName("isNotNullOf")
fun isNotNull(value: Any?): Boolean = value != null
