/*
 * Tests a position against a polygonal area by turning its x and y into an IndoorCoordinate and
 * running the point-in-polygon check over the area's points. The result is always returned as a
 * success. The base resolver calls this method only once the position's floor matches.
 */
package me.lanleza.ipssdk.realtime.ips.proximity.local

import me.lanleza.internal.infra.utils.core.Outcome
import me.lanleza.internal.infra.utils.core.toOutcomeSuccess
import me.lanleza.internal.services.dataManager.common.IndoorCoordinate
import me.lanleza.ipssdk.base.utils.SdkError
import me.lanleza.positioningengine.common.PositioningUpdate

internal class AreaPolygonLocalProximityLocationResolver(
    floorOrder: Int,
    areaPolygon: LocalProximityLocationDefinition.AreaPolygon
) : BaseLocalProximityLocationResolver<LocalProximityLocationDefinition.AreaPolygon>(
    floorOrder = floorOrder,
    area = areaPolygon
) {

    override fun isPositionInsideImpl(position: PositioningUpdate): Outcome<Boolean, SdkError> {
        return IndoorCoordinate(
            x = position.x,
            y = position.y
        ).isPointInsidePolygon(area.points).toOutcomeSuccess<Boolean, SdkError>()
    }
}
