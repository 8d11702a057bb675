/*
 * Fun interface, so a lambda can receive each new data value.
 */
package me.lanleza.internal.services.cachedDataProvider

internal fun interface DataListener<T> {
    fun onDataChanged(data: T)
}
