package me.lanleza.ipssdk.common.utils

import me.lanleza.internal.infra.locationManager.SystemLocation
import me.lanleza.internal.infra.utils.core.DiProvidable
import me.lanleza.internal.services.dataManager.building.Building

/**
 * Helpers the SDK modules share.
 */
internal interface Utils : DiProvidable {
    /**
     * Whether [location] lies within the geofence circle of [building].
     */
    fun isInside(building: Building, location: SystemLocation): Boolean
}
