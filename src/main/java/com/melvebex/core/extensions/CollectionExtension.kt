/*
 * Null-tolerant list helpers; concatenation copies the receiver, or starts empty if it is null,
 * before appending.
 */
package com.melvebex.core.extensions

fun <T> MutableList<T>.add(t : T) : Boolean = this.add(t)
fun <T> MutableList<T>.remove(t : T) : Boolean = remove(t)
fun <T> List<T>?.plusNullable(list: List<T>?): List<T>? {
    // A null argument returns the receiver itself, null included.
    if (list == null) return this
    return (this?.toMutableList() ?: ArrayList()).also { it.addAll(list) }
}
fun <T> List<T>?.plus(list: List<T>): List<T> {
    return (this?.toMutableList() ?: ArrayList()).also { it.addAll(list)}
}

fun <T> List<T>?.isNullOrEmpty(): Boolean = this == null || this.isEmpty()
