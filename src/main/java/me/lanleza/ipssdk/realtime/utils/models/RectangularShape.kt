/*
 * Models an axis-aligned rectangle given by two corners, and adds a companion test of whether a
 * point lies within such a rectangle.
 */
package me.lanleza.ipssdk.realtime.utils.models

import me.lanleza.internal.services.dataManager.common.IndoorCoordinate
import me.lanleza.ipssdk.api.models.IPSCoordinate
import me.lanleza.ipssdk.api.models.IPSRectangularShape
import me.lanleza.ipssdk.api.models.IPSShape

class RectangularShape(
    override val topRight: IPSCoordinate,
    override val bottomLeft: IPSCoordinate,
) : Shape(), IPSRectangularShape {
    override val type: Int get() = IPSShape.TYPE_RECTANGLE
    /**
     * Computed on each read as the midpoint of the corners; for example, topRight (4,6) and
     * bottomLeft (0,2) give (2,4).
     */
    override val center: IPSCoordinate
        get() = IPSCoordinate((topRight.x + bottomLeft.x) / 2, (topRight.y + bottomLeft.y) / 2)

    override fun toString(): String = "RectangularShape(topRight=$topRight, bottomLeft=$bottomLeft)"

    /**
     * For example, with p1 (4,6) and p2 (0,2), the point (0,3) counts as inside because bounds are
     * inclusive, while (5,3) does not.
     */
    companion object {
        /**
         * Whether (x, y) lies inside or on the axis-aligned rectangle with opposite corners [p1]
         * and [p2], in either order.
         */
        fun isPointInsideRectangle(p1: IndoorCoordinate, p2: IndoorCoordinate, x: Double, y: Double): Boolean =
            x >= minOf(p1.x, p2.x) && x <= maxOf(p1.x, p2.x) &&
                y >= minOf(p1.y, p2.y) && y <= maxOf(p1.y, p2.y)
    }
}
