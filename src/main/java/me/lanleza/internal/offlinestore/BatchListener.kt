/*
 * Adds a start call to the tracker's stop, giving a start/stop lifecycle.
 */
package me.lanleza.internal.offlinestore

internal interface BatchListener : GeofenceStatusTracker {
    fun start()
    override fun stop()
}
