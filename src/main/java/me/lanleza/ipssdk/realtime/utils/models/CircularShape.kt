package me.lanleza.ipssdk.realtime.utils.models

import me.lanleza.internal.services.dataManager.common.IndoorCoordinate
import me.lanleza.ipssdk.api.models.IPSCircularShape
import me.lanleza.ipssdk.api.models.IPSCoordinate
import me.lanleza.ipssdk.api.models.IPSShape

class CircularShape(
    override val center: IPSCoordinate,
    override val radiusMeters: Double,
) : Shape(), IPSCircularShape {
    override val type: Int get() = IPSShape.TYPE_CIRCLE

    override fun toString(): String = "CircularShape(center=$center, radiusMeters=$radiusMeters)"

    companion object {
        /**
         * Whether (x, y) lies inside or on the circle around [p1] whose squared radius is
         * [radiusSqr]; comparing squares spares the square root.
         */
        fun isPointInsideCircle(p1: IndoorCoordinate, radiusSqr: Double, x: Double, y: Double): Boolean {
            val dx = x - p1.x
            val dy = y - p1.y
            return dx * dx + dy * dy <= radiusSqr
        }
    }
}
