/*
 * Contract for live geofence listeners keyed by building id: add or remove one listener, clear
 * them all, and read the ids of buildings currently inside.
 */
package me.lanleza.ipssdk.common.services.geofencing

import me.lanleza.internal.infra.utils.core.DiProvidable
import me.lanleza.ipssdk.api.listeners.IPSLiveGeofenceListener

internal interface LiveGeofenceManager : DiProvidable {
    @Deprecated(message = "Deprecated in public api")
    val buildingIdsInside: List<String>

    fun addListener(buildingId: String, listener: IPSLiveGeofenceListener)

    fun removeListener(buildingId: String, listener: IPSLiveGeofenceListener)

    fun clearListeners()
}
