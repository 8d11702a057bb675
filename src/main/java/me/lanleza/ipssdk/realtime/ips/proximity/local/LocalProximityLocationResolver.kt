package me.lanleza.ipssdk.realtime.ips.proximity.local

import me.lanleza.internal.infra.utils.core.Outcome
import me.lanleza.internal.services.dataManager.common.IndoorCoordinate
import me.lanleza.ipssdk.base.utils.SdkError
import me.lanleza.positioningengine.common.PositioningUpdate

/**
 * Tells whether a position lies in the place a local proximity event is defined for.
 */
internal interface LocalProximityLocationResolver {
    suspend fun isPositionInside(position: PositioningUpdate): Outcome<Boolean, SdkError>
}

/**
 * Even-odd ray casting: a ray from this point towards +x crosses the polygon's edges an odd number
 * of times when the point is inside. Fewer than three points enclose nothing.
 */
internal fun IndoorCoordinate.isPointInsidePolygon(points: List<IndoorCoordinate>): Boolean {
    if (points.size < 3) return false
    var inside = false
    var j = points.lastIndex
    for (i in points.indices) {
        val pi = points[i]
        val pj = points[j]
        if ((pi.y > y) != (pj.y > y) && x < (pj.x - pi.x) * (y - pi.y) / (pj.y - pi.y) + pi.x) {
            inside = !inside
        }
        j = i
    }
    return inside
}
