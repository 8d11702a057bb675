package me.lanleza.ipssdk.realtime.ips.automatic

import me.lanleza.internal.services.geofence.models.GeofenceBuilding

/**
 * The building an automatic start was made in, for the remote log.
 */
internal class BuildingGeofenceLogParams(
    private val building: GeofenceBuilding,
) : () -> Map<String, Any?> {
    override fun invoke(): Map<String, Any?> =
        mapOf("buildingId" to building.id)
}
