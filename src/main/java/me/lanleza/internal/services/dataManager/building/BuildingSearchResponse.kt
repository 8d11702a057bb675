/*
 * Decodes one building from a serialized search response and maps it to the internal search result
 * model.
 */
package me.lanleza.internal.services.dataManager.building

import kotlinx.serialization.Serializable

@Serializable
internal data class BuildingSearchResponse(
    val buildingId: String,
    val buildingName: String,
    val buildingToEnuRotation: Double?,
    val buildingOrigin: WorldCoordinateResponse,
    val geofenceOrigin: WorldCoordinateResponse,
    val geofenceRadius: Float?,
    val primaryFloorId: String
) {
    /**
     * A missing rotation becomes 0.0 and a missing geofence radius becomes 0f, so the result never
     * holds nulls; both origins are converted through toWorldCoordinate.
     */
    fun toBuildingSearchResult() = BuildingSearchResult(
        buildingId = buildingId,
        buildingName = buildingName,
        buildingToEnuRotation = buildingToEnuRotation ?: 0.0,
        buildingOrigin = buildingOrigin.toWorldCoordinate(),
        geofenceOrigin = geofenceOrigin.toWorldCoordinate(),
        geofenceRadius = geofenceRadius ?: 0f,
        primaryFloorId = primaryFloorId
    )
}
