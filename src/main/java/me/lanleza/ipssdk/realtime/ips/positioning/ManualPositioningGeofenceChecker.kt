package me.lanleza.ipssdk.realtime.ips.positioning

import me.lanleza.internal.infra.locationManager.SystemLocation
import me.lanleza.internal.infra.utils.core.DiProvidable
import me.lanleza.internal.services.dataManager.building.Building

/**
 * Checks a start of positioning that the app asked for against the building's geofence, and logs
 * a start made from outside it.
 */
internal interface ManualPositioningGeofenceChecker : DiProvidable {
    /**
     * Whether positioning may start in this building at [location]; an unknown location does not
     * keep it from starting.
     */
    fun Building.canStartPositioning(location: SystemLocation?): Boolean

    /**
     * Logs a start refused because [location] is outside [building], for [reason].
     */
    fun logOutside(building: Building, location: SystemLocation?, reason: String)

    /**
     * Logs a start outside [building] that went ahead because positioning outside is allowed.
     */
    fun logStartPositionOutside(building: Building, location: SystemLocation?)
}
