/*
 * Decides whether a circle of given radius around a location touches a polygon, for flat indoor
 * x/y points and for latitude/longitude points. Each overload returns at the first hit among three
 * checks: the location lies inside by ray-casting parity, an edge crosses the circle by a
 * quadratic solve, or a vertex lies within the radius. The class keeps no state beyond one
 * constant, and an empty polygon fails every check and gives false.
 */
package me.lanleza.internal.services.geofence

import kotlin.math.sqrt
import me.lanleza.internal.services.dataManager.common.IndoorCoordinate
import me.lanleza.internal.services.dataManager.common.WorldCoordinate

internal class PolygonalGeofenceCalculatorImpl: PolygonalGeofenceCalculator {

    private companion object {
        private const val DEGREES_EQUIVALENT_OF_1_METER = 9.01e-6
    }

    override fun doesLocationIntersect(
        polygon: List<IndoorCoordinate>,
        location: IndoorCoordinate,
        radiusMeters: Double
    ): Boolean {
        // A center inside the polygon is a hit even at radius zero, so the circle checks below
        // need not cover that case.
        if (isPointInsidePolygon(location, polygon)) return true

        // Check if any polygon edge intersects the circle
        for (i in polygon.indices) {
            val start = polygon[i]
            // Wraps to index 0 so the closing edge is tested: with four vertices, i = 3 pairs
            // vertex 3 with vertex 0.
            val end = polygon[(i + 1) % polygon.size]
            if (
                isLineIntersectingCircle(
                    start.x, start.y,
                    end.x, end.y,
                    location.x, location.y,
                    radiusMeters
                )
            ) {
                return true
            }
        }

        // Check if any polygon vertex is inside the circle
        for (i in polygon.indices) {
            // Catches a polygon lying wholly inside the circle, where no edge has a crossing point
            // within its segment; a vertex exactly on the circle counts.
            if (
                isPointInsideCircle(
                    point = polygon[i],
                    center = location,
                    radius = radiusMeters
                )
            ) {
                return true
            }
        }
        return false
    }

    override fun doesLocationIntersect(
        polygon: List<WorldCoordinate>,
        location: WorldCoordinate,
        radiusMeters: Double
    ): Boolean {
        if (isPointInsidePolygon(location, polygon)) return true

        // Check if any polygon edge intersects the circle
        for (i in polygon.indices) {
            // Edges are compared in raw degrees, so the radius is scaled: 100 m becomes 9.01e-4
            // degrees, used alike on both axes.
            if (
                isLineIntersectingCircle(
                    polygon[i], polygon[(i + 1) % polygon.size],
                    location,
                    radiusMeters * DEGREES_EQUIVALENT_OF_1_METER
                )
            ) {
                return true
            }
        }

        // Check if any polygon vertex is inside the circle
        for (i in polygon.indices) {
            // Unlike the edge test, this passes radiusMeters unscaled to distanceTo.
            if (
                isPointInsideCircle(
                    point = polygon[i],
                    center = location,
                    radius = radiusMeters
                )
            ) {
                return true
            }
        }
        return false
    }


    /**
     * Ray casting with longitude as the sweep axis: an edge flips the flag when its longitudes
     * straddle the point's, one strictly below and one at or above, and its crossing latitude is
     * below the point's; an odd count means inside. The half-open test stops a vertex at that
     * longitude counting twice and keeps the divisor nonzero.
     */
    private fun isPointInsidePolygon(
        coordinate: WorldCoordinate,
        polygon: List<WorldCoordinate>
    ): Boolean {
        var isInside = false
        // Starting j at the last index makes the first pair the closing edge.
        var j = polygon.size - 1
        for (i in polygon.indices) {
            val current = polygon[i]
            val previous = polygon[j]
            if ((current.longitude < coordinate.longitude && previous.longitude >= coordinate.longitude ||
                        previous.longitude < coordinate.longitude && current.longitude >= coordinate.longitude) &&
                (current.latitude + (coordinate.longitude - current.longitude) / (previous.longitude - current.longitude) * (previous.latitude - current.latitude) < coordinate.latitude)
            ) {
                isInside = !isInside
            }
            j = i
        }

        return isInside
    }

    /**
     * Solves for the t where start + t·(end − start) is exactly the radius from the center,
     * treating degrees as plain axes. Only a root in [0, 1] counts, so an edge wholly inside the
     * circle, with t1 < 0 and t2 > 1, returns false.
     */
    private fun isLineIntersectingCircle(
        startPoint: WorldCoordinate,
        endPoint: WorldCoordinate,
        circleCenter: WorldCoordinate,
        circleRadius: Double
    ): Boolean {
        val dx: Double = (endPoint.latitude - startPoint.latitude)
        val dy: Double = (endPoint.longitude - startPoint.longitude)
        val fx: Double = (startPoint.latitude - circleCenter.latitude)
        val fy: Double = (startPoint.longitude - circleCenter.longitude)

        val a: Double = dx * dx + dy * dy
        val b: Double = 2 * (dx * fx + dy * fy)
        val c: Double = fx * fx + fy * fy - circleRadius * circleRadius

        val discriminant: Double = b * b - 4 * a * c
        if (discriminant < 0) {
            // No intersection
            return false
        } else {
            // When start equals end, a and b are zero, the roots are NaN and both range checks
            // fail, so a zero-length edge returns false.
            val t1: Double = (-b - sqrt(discriminant)) / (2 * a)
            val t2: Double = (-b + sqrt(discriminant)) / (2 * a)
            if ((t1 in 0.0..1.0) || (t2 in 0.0..1.0)) {
                // Line parameters t1 and t2 are within the range [0, 1], so the line segment intersects the circle.
                return true
            }
            return false
        }
    }

    private fun isPointInsidePolygon(
        point: IndoorCoordinate,
        polygon: List<IndoorCoordinate>
    ): Boolean {
        var isInside = false
        var j = polygon.size - 1
        for (i in polygon.indices) {
            val current = polygon[i]
            val previous = polygon[j]
            // Same parity rule with y as the sweep axis. For the square (0,0),(2,0),(2,2),(0,2)
            // and point (1,1), only the edge from (0,2) to (0,0) crosses left of the point, at x =
            // 0, so one flip means inside.
            if ((current.y < point.y && previous.y >= point.y ||
                        previous.y < point.y && current.y >= point.y) &&
                (current.x + (point.y - current.y) / (previous.y - current.y) * (previous.x - current.x) < point.x)
            ) {
                isInside = !isInside
            }
            j = i
        }

        return isInside


    }

    /**
     * Same quadratic on plain x/y with the radius in the coordinates' own units. Segment
     * (0,0)→(4,0), center (2,1), radius 2: a = 16, b = −16, c = 1, discriminant 192, t1 ≈ 0.067
     * and t2 ≈ 0.933, so it intersects.
     */
    private fun isLineIntersectingCircle(
        startPointX: Double,
        startPointY: Double,
        endPointX: Double,
        endPointY: Double,
        circleCenterX: Double,
        circleCenterY: Double,
        circleRadius: Double
    ): Boolean {
        val dx: Double = endPointX - startPointX
        val dy: Double = endPointY - startPointY
        val fx: Double = startPointX - circleCenterX
        val fy: Double = startPointY - circleCenterY

        val a: Double = dx * dx + dy * dy
        val b: Double = 2 * (dx * fx + dy * fy)
        val c: Double = fx * fx + fy * fy - circleRadius * circleRadius

        val discriminant: Double = b * b - 4 * a * c
        if (discriminant < 0) {
            // No intersection
            return false
        } else {
            val t1: Double = (-b - sqrt(discriminant)) / (2 * a)
            val t2: Double = (-b + sqrt(discriminant)) / (2 * a)
            if ((t1 in 0.0..1.0) || (t2 in 0.0..1.0)) {
                return true
            }
            return false
        }
    }


    private fun isPointInsideCircle(point: IndoorCoordinate, center: IndoorCoordinate, radius: Double): Boolean {
        return point.plainDistanceTo(center) <= radius
    }

    private fun isPointInsideCircle(point: WorldCoordinate, center: WorldCoordinate, radius: Double): Boolean {
        return point.distanceTo(center) <= radius
    }
}
