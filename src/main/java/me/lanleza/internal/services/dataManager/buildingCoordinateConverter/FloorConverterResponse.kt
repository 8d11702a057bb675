/*
 * Deserializes a floor's transform as an ID, translation point, rotation and scale point, then
 * flattens it into the offline-store FloorConverterData record.
 */
package me.lanleza.internal.services.dataManager.buildingCoordinateConverter

import kotlinx.serialization.Serializable
import me.lanleza.internal.offlinestore.FloorConverterData

@Serializable
internal data class FloorConverterResponse(
    val floorId: String,
    val translation: PointResponse,
    val rotation: Float,
    val scale: PointResponse
) {
    @Serializable
    data class PointResponse(val x:Float, val y:Float)

    /**
     * Arguments are positional, so this order must match FloorConverterData's constructor.
     */
    fun toFloorConverterData() = FloorConverterData(
        floorId,
        translation.x,
        translation.y,
        rotation,
        scale.x,
        scale.y
    )
}
