package me.lanleza.internal.services.dataManager.common

import kotlin.math.atan2
import kotlin.math.sqrt
import kotlinx.serialization.Serializable

/**
 * A point inside a building, in meters from the building's origin; z is the height.
 */
@Serializable
data class IndoorCoordinate(
    val x: Double = 0.0,
    val y: Double = 0.0,
    val z: Double = 0.0,
) : java.io.Serializable {

    /**
     * Straight-line distance on x and y only, e.g. from (0,0) to (3,4) it is 5.0.
     */
    fun plainDistanceTo(other: IndoorCoordinate): Double {
        val dx = other.x - x
        val dy = other.y - y
        return sqrt(dx * dx + dy * dy)
    }

    companion object {
        private const val serialVersionUID = 1L

        /**
         * The signed angle in degrees, in (-180, 180], that turns the vector startCoordinate ->
         * endCoordinate onto the vector secondStartCoordinate -> secondEndCoordinate. It is
         * positive counterclockwise (a left turn with x right and y up) and 0 when both point the
         * same way.
         */
        fun angleBetweenVectorsFromPiToMinusPiDegrees(
            startCoordinate: IndoorCoordinate,
            endCoordinate: IndoorCoordinate,
            secondStartCoordinate: IndoorCoordinate,
            secondEndCoordinate: IndoorCoordinate,
        ): Double {
            val firstX = endCoordinate.x - startCoordinate.x
            val firstY = endCoordinate.y - startCoordinate.y
            val secondX = secondEndCoordinate.x - secondStartCoordinate.x
            val secondY = secondEndCoordinate.y - secondStartCoordinate.y
            val cross = firstX * secondY - firstY * secondX
            val dot = firstX * secondX + firstY * secondY
            return Math.toDegrees(atan2(cross, dot))
        }
    }
}
