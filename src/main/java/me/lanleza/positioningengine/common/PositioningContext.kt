package me.lanleza.positioningengine.common

import me.lanleza.internal.services.dataManager.preloading.DataPreloadingManager
import me.lanleza.positioningengine.ondevice.models.OnDeviceEngineSession

/**
 * One positioning session: the engine session it runs in, who started it, in which building and
 * on which maps (one per floor, in floor order), where the user stood if known, when it started
 * (epoch milliseconds), whether the last known location lay outside the building, and how far the
 * building's data was preloaded.
 */
internal data class PositioningContext(
    val engineSession: OnDeviceEngineSession,
    val initiatedBy: InitiatedBy,
    val buildingId: String,
    val orderedMaps: List<String>,
    val startingPosition: StartPosition?,
    val startTimeMillis: Long,
    val location2Offset: Boolean,
    val bleDataStatus: DataPreloadingManager.PreloadingStatus,
)
