package me.lanleza.internal.services.dataManager.map

import kotlinx.serialization.Serializable
import me.lanleza.internal.services.dataManager.common.IndoorCoordinate
import me.lanleza.internal.services.dataManager.floorTransitions.IndoorCoordinateResponse
import me.lanleza.internal.services.dataManager.region.RegionShape

/**
 * Shaped like an exit region: a circle (center and radius), a rectangle (two corners) or a
 * polygon (points). Every field may be absent; an area without id or a complete shape is dropped.
 */
@Serializable
internal data class RestrictedAreaResponse(
    val restrictedAreaId: String? = null,
    val name: String? = null,
    val shapeType: String? = null,
    val topRight: List<Double>? = null,
    val bottomLeft: List<Double>? = null,
    val center: List<Double>? = null,
    val radius: Double? = null,
    val points: List<IndoorCoordinateResponse>? = null
) {
    fun toRestrictedArea(): RestrictedArea? {
        val id = restrictedAreaId ?: return null
        val shape = when (shapeType) {
            "circular" -> if (center?.size == 2 && radius != null) {
                RegionShape.Circle(IndoorCoordinate(center[0], center[1]), radius)
            } else null
            "rectangular" -> if (topRight?.size == 2 && bottomLeft?.size == 2) {
                RegionShape.Rectangle(IndoorCoordinate(topRight[0], topRight[1]), IndoorCoordinate(bottomLeft[0], bottomLeft[1]))
            } else null
            "polygon" -> points?.takeIf { it.isNotEmpty() }?.let { RegionShape.Polygon(it.map { point -> point.toIndoorCoordinate() }) }
            else -> null
        } ?: return null
        return RestrictedArea(id, name ?: "", shape)
    }
}
