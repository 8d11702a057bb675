/*
 * Decides whether a position falls inside a circular area by checking its x and y against the
 * circle's center and squared radius. The result is always wrapped as a success. The base resolver
 * runs this shape test only after the floors match.
 */
package me.lanleza.ipssdk.realtime.ips.proximity.local

import me.lanleza.internal.infra.utils.core.Outcome
import me.lanleza.internal.infra.utils.core.toOutcomeSuccess
import me.lanleza.ipssdk.base.utils.SdkError
import me.lanleza.ipssdk.realtime.utils.models.CircularShape
import me.lanleza.positioningengine.common.PositioningUpdate

internal class AreaCircleLocalProximityLocationResolver(
    floorOrder: Int,
    areaCircle: LocalProximityLocationDefinition.AreaCircle
) : BaseLocalProximityLocationResolver<LocalProximityLocationDefinition.AreaCircle>(
    floorOrder = floorOrder,
    area = areaCircle
) {

    override fun isPositionInsideImpl(position: PositioningUpdate): Outcome<Boolean, SdkError> {
        return CircularShape.isPointInsideCircle(
            p1 = area.center,
            radiusSqr = area.radiusMeters * area.radiusMeters,
            x = position.x,
            y = position.y
        ).toOutcomeSuccess<Boolean, SdkError>()
    }
}
