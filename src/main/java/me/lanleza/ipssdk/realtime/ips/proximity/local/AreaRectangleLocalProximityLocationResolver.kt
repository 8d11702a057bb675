/*
 * Checks whether a position lies inside a rectangular area by testing its x and y against the
 * rectangle's corners. The result is always wrapped as a success. The floor filter runs beforehand
 * in the base resolver.
 */
package me.lanleza.ipssdk.realtime.ips.proximity.local

import me.lanleza.internal.infra.utils.core.Outcome
import me.lanleza.internal.infra.utils.core.toOutcomeSuccess
import me.lanleza.ipssdk.base.utils.SdkError
import me.lanleza.ipssdk.realtime.utils.models.RectangularShape
import me.lanleza.positioningengine.common.PositioningUpdate

internal class AreaRectangleLocalProximityLocationResolver(
    floorOrder: Int,
    areaRectangle: LocalProximityLocationDefinition.AreaRectangle
) : BaseLocalProximityLocationResolver<LocalProximityLocationDefinition.AreaRectangle>(
    floorOrder = floorOrder,
    area = areaRectangle
) {

    override fun isPositionInsideImpl(position: PositioningUpdate): Outcome<Boolean, SdkError> {
        return RectangularShape.isPointInsideRectangle(
            p1 = area.topRight,
            p2 = area.bottomLeft,
            x = position.x,
            y = position.y
        ).toOutcomeSuccess<Boolean, SdkError>()
    }
}
