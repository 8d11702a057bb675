package me.lanleza.ipssdk.realtime.utils

/**
 * A snapshot of the collection, so it can be walked while listeners are added or removed.
 */
internal fun <T> Collection<T>.copyOf(): List<T> = toList()
