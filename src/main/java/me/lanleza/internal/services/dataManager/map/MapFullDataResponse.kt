/*
 * Holds a map's full serialized data and converts it into a MapMetadata by renaming fields and
 * converting each nested response. Missing optional lists become empty lists, so the result never
 * holds a null list.
 */
package me.lanleza.internal.services.dataManager.map

import kotlinx.serialization.Serializable
import me.lanleza.internal.services.dataManager.building.CoordinateResponse

/**
 * Fields with a null default may be left out of the input and still decode, while every other
 * field must be present.
 */
@Serializable
internal data class MapFullDataResponse(
    val mapId: String,
    val mapName: String,
    val pixelToMeter: Double,
    val mapOffset: CoordinateResponse,
    val mapComponentImageRotation: Double? = null,
    val mapVersion: Int,
    val mapUrl: String,
    val mapUsage: String,
    val mapImages: List<MapImageResponse>,
    val exitRegions: List<MapExitRegionResponse>? = null,
    val signMarks: List<SignMarkResponse>? = null,
    val restrictedAreas: List<RestrictedAreaResponse>? = null
) {

    /**
     * The rotation is passed through unchanged and stays null when absent. Exit regions and
     * restricted areas drop entries whose conversion returns null, but sign marks are converted
     * one for one.
     */
    fun toMapMetadata(): MapMetadata {
        return MapMetadata(
            id = mapId,
            name = mapName,
            version = mapVersion,
            pixelToMeter = pixelToMeter,
            offset = mapOffset.toOffset(),
            preferredInitialRotationDegrees = mapComponentImageRotation,
            usage = mapUsage,
            mapImages = mapImages.map { it.toMapImage() },
            mapUrl = mapUrl,
            exitRegions = exitRegions?.mapNotNull { it.toMapExitRegion() } ?: emptyList(),
            signMarks = signMarks?.map { it.toSignMark() } ?: emptyList(),
            restrictedAreas = restrictedAreas?.mapNotNull { it.toRestrictedArea() } ?: emptyList(),
        )
    }
}
