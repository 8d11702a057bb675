/*
 * Models a polygon whose bounding-box corners and center are computed again from points on each
 * read.
 */
package me.lanleza.ipssdk.realtime.utils.models

import me.lanleza.ipssdk.api.models.IPSCoordinate
import me.lanleza.ipssdk.api.models.IPSPolygonalShape
import me.lanleza.ipssdk.api.models.IPSShape

/**
 * A polygon through [points]; its center and corners are those of its bounding box.
 */
class PolygonalShape(
    override val points: List<IPSCoordinate>,
) : Shape(), IPSPolygonalShape {
    override val type: Int get() = IPSShape.TYPE_POLYGON
    /**
     * An empty point list gives 0.0 on both axes. For example, points (1,4) and (3,2) give
     * topRight (3,4) and bottomLeft (1,2).
     */
    override val topRight: IPSCoordinate
        get() = IPSCoordinate(points.maxOfOrNull { it.x } ?: 0.0, points.maxOfOrNull { it.y } ?: 0.0)
    override val bottomLeft: IPSCoordinate
        get() = IPSCoordinate(points.minOfOrNull { it.x } ?: 0.0, points.minOfOrNull { it.y } ?: 0.0)
    /**
     * This is the box's midpoint, not the centroid: for (0,0), (4,0) and (0,2) it gives (2,1).
     */
    override val center: IPSCoordinate
        get() = IPSCoordinate((topRight.x + bottomLeft.x) / 2, (topRight.y + bottomLeft.y) / 2)

    override fun toString(): String = "PolygonalShape(points=$points)"
}
