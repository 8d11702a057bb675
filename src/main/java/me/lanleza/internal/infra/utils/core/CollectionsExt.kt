/*
 * Maps a nullable iterable, so a null receiver yields an empty list.
 */
package me.lanleza.internal.infra.utils.core

fun <T, R> Iterable<T>?.mapOrEmptyList(transform: (T) -> R): List<R> {
    return this?.map(transform) ?: emptyList()
}
