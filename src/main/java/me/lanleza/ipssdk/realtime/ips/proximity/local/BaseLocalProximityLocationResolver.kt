/*
 * Shared base for area resolvers. isPositionInside first filters the position by floor, then hands
 * the geometry test to the subclass's isPositionInsideImpl. The area is passed to subclasses
 * through the protected area property.
 */
package me.lanleza.ipssdk.realtime.ips.proximity.local

import me.lanleza.internal.infra.utils.core.Outcome
import me.lanleza.internal.infra.utils.core.toOutcomeSuccess
import me.lanleza.ipssdk.base.utils.SdkError
import me.lanleza.positioningengine.common.PositioningUpdate

internal abstract class BaseLocalProximityLocationResolver<Area : LocalProximityLocationDefinition>(
    private val floorOrder: Int,
    protected val area: Area,
) : LocalProximityLocationResolver {

    override suspend fun isPositionInside(position: PositioningUpdate): Outcome<Boolean, SdkError> {
        val positionFloorOrder = position.floorOrder
        // A missing floor counts as outside, not as an error, and so does a different floor. For
        // example, floor 2 against position floor 3 gives success(false) without any shape test.
        if (positionFloorOrder == null || floorOrder != positionFloorOrder) {
            return false.toOutcomeSuccess()
        }
        return isPositionInsideImpl(position)
    }

    /**
     * Subclasses handle only the geometry. When this is reached through isPositionInside, the
     * floor already matches.
     */
    protected abstract fun isPositionInsideImpl(position: PositioningUpdate): Outcome<Boolean, SdkError>
}
