/*
 * Builds a deferred payload: the returned function, when called, yields a map of the building id
 * and a status string mapped from the preloading state.
 */
package me.lanleza.ipssdk.realtime.ips

import me.lanleza.internal.services.dataManager.building.Building
import me.lanleza.internal.services.dataManager.preloading.DataPreloadingManager

internal fun PreloadingStatusPayload(
    building: Building,
    status: DataPreloadingManager.PreloadingStatus
) = fun(): Map<String, String> {
    // A new map is built on every call, reading building.id at that moment.
    return mapOf(
        "buildingId" to building.id,
        "dataStatus" to when (status) {
            DataPreloadingManager.PreloadingStatus.NOT_PRELOADED -> "requiresPreparation"
            DataPreloadingManager.PreloadingStatus.IN_PROGRESS -> "preparing"
            DataPreloadingManager.PreloadingStatus.READY -> "ready"
        }
    )
}
