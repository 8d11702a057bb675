/*
 * Runs as an extension on OnDeviceEngine and uses the engine's provider, session, storage and
 * reporting members. Floors are fetched one after another, and a combined failure is passed to the
 * engine's own failure handler.
 */
package me.lanleza.positioningengine.config

import kotlin.math.abs

import me.lanleza.internal.infra.utils.core.Outcome
import me.lanleza.internal.infra.utils.core.combineOutcomes
import me.lanleza.positioningengine.ondevice.mappingData.MappingData

/**
 * Fetches the map data of every given floor. Each loaded map is handed to the running
 * session and stored, then the combined result is reported.
 */
internal suspend fun OnDeviceEngine.populateMaps(
    startTimeMillis: Long,
    floorsInfo: List<MappingData.Building.BuildingInfo.Floor>,
    result: MappingData.Building
) {
    logger.d("OnDeviceEngine", "populateMaps() called with: startTimeMillis = $startTimeMillis")
    // map is inline, so each suspending fetch finishes before the next floor starts. A failed
    // fetch stays in the list but skips loading and storage.
    val fetches = floorsInfo.map { floor ->
        val fetch = mappingDataProvider.getMapData(result.buildingInfo.id, floor.id, floor.defaultMapId)
        if (fetch is Outcome.Success) {
            val mapData = fetch.value
            analytics.d("OnDeviceEngine", "Got positioning data") {
                mapOf(
                    "buildingId" to result.buildingInfo.id,
                    "mapId" to mapData.mapGrid.mapPackRecord.mapId,
                    "mapGridVersion" to mapData.mapGrid.mapPackRecord.mapVersion,
                    "mapGridMajorVersion" to mapData.mapGrid.mapPackRecord.majorVersion,
                    "mapGridCreatedBy" to mapData.mapGrid.mapPackRecord.createdBy
                )
            }
            // When session is null, the map is not handed to a session but is still stored.
            session?.onMapDataLoaded(mapData)
            storeMapData(mapData)
        }
        fetch
    }

    // Reduces the per-floor outcomes to one, and the two checks below act on its Success or
    // Failure.
    val outcome = fetches.combineOutcomes()
    if (outcome is Outcome.Success) {
        logger.d("OnDeviceEngine", "populateMaps: finished fetching data")
        analytics.i("OnDeviceEngine", "Finished fetching positioning data")
        // abs keeps the reported duration non-negative whatever sign timeIntervalSinceNow returns.
        metrics.i("OnDeviceEngine", "loadBuildingAndMapData", abs(timeProvider.timeIntervalSinceNow(startTimeMillis).millisToSeconds())){
            mapOf("buildingId" to result.buildingInfo.id)
        }
    }
    if (outcome is Outcome.Failure) {
        val error = outcome.value
        logger.e("OnDeviceEngine", "populateMaps: failed to fetch data: $error")
        analytics.e("OnDeviceEngine", "Failed to fetch positioning data") {
            mapOf(
                "errorMessage" to error.message,
                "buildingId" to result.buildingInfo.id
            )
        }
        // Maps already stored from floors that succeeded are not removed here.
        handleFetchFailure(error)
    }
}
