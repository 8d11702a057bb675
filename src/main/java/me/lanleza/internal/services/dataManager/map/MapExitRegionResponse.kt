/*
 * Turns an exit-region payload whose fields are all optional into a MapExitRegion, choosing a
 * circle, polygon or rectangle shape from the shapeType string. Any missing id, unknown type or
 * incomplete shape data yields null rather than an exception.
 */
package me.lanleza.internal.services.dataManager.map

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import me.lanleza.internal.services.dataManager.common.IndoorCoordinate
import me.lanleza.internal.services.dataManager.floorTransitions.IndoorCoordinateResponse
import me.lanleza.internal.services.dataManager.region.RegionShape

@Serializable
internal data class MapExitRegionResponse(
    @SerialName("exitRegionId")
    val exitRegionId: String? = null,
    @SerialName("shapeType")
    val shapeType: String? = null,
    @SerialName("topRight")
    val topRight: List<Double>? = null,
    @SerialName("bottomLeft")
    val bottomLeft: List<Double>? = null,
    @SerialName("center")
    val center: List<Double>? = null,
    @SerialName("radius")
    val radius: Double? = null,
    @SerialName("points")
    val points: List<IndoorCoordinateResponse>? = null
) {

    fun toMapExitRegion(): MapExitRegion? {
        if (exitRegionId == null) {
            return null
        }

        val shape: RegionShape =
            if (shapeType == ShapeType.CIRCULAR.value) {
                // The size check keeps the [0] and [1] lookups in bounds, so a list like [3.0]
                // returns null instead of throwing.
                if (center == null || center.size != 2 || radius == null) {
                    return null
                }
                RegionShape.Circle(
                    IndoorCoordinate(center[0], center[1]),
                    radius
                )
            } else if (shapeType == ShapeType.POLYGONAL.value) {
                if (points.isNullOrEmpty()) {
                    return null
                }
                // Any non-empty list passes, so a single point still builds a polygon.
                RegionShape.Polygon(points.map { it.toIndoorCoordinate() })
            } else if (shapeType == ShapeType.RECTANGULAR.value) {
                // Both corners must be two-element lists; one bad corner rejects the whole region.
                if (topRight == null || topRight.size != 2 || bottomLeft == null || bottomLeft.size != 2) {
                    return null
                }
                RegionShape.Rectangle(
                    IndoorCoordinate(topRight[0], topRight[1]),
                    IndoorCoordinate(bottomLeft[0], bottomLeft[1])
                )
            } else {
                // Reached when shapeType is null or matches none of the three wire strings.
                return null
            }

        return MapExitRegion(exitRegionId, shape)

    }

    /**
     * Each value is the exact wire string compared against shapeType.
     */
    private enum class ShapeType(
        val value: String
    ){
        RECTANGULAR("rectangular"),
        CIRCULAR("circular"),
        /**
         * The polygonal case matches "polygon" on the wire, not "polygonal".
         */
        POLYGONAL("polygon");
    }
}
