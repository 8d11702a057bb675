package me.lanleza.ipssdk.realtime.ips.automatic

import me.lanleza.internal.services.geofence.models.GeofenceBuilding
import me.lanleza.ipssdk.base.utils.SdkError

/**
 * Why an automatic start failed, and in which building, for the remote log.
 */
internal class AutoStartFailureLogParams(
    private val error: SdkError,
    private val building: GeofenceBuilding,
) : () -> Map<String, Any?> {
    override fun invoke(): Map<String, Any?> =
        mapOf(
            "errorMessage" to error.message,
            "buildingId" to building.id
        )
}
