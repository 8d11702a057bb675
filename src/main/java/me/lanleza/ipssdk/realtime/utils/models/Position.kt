package me.lanleza.ipssdk.realtime.utils.models

import java.util.TimeZone
import me.lanleza.ipssdk.api.models.IPSStartingPosition
import me.lanleza.positioningengine.common.PositioningUpdate
import me.lanleza.positioningengine.config.formatTimestamp

/**
 * A position of the user in a building: where (building meters) on which floor, how far the
 * position lock has come (0..1), the distance walked in the session (meters) and when the engine
 * determined it (a timestamp; null for a position the engine did not determine).
 */
class Position(
    val x: Double,
    val y: Double,
    val buildingId: String,
    val floorId: String?,
    val floorOrder: Int?,
    val lockProgress: Double,
    val travelDistance: Double,
    val timestamp: String? = null,
) {
    /**
     * The position of an engine update; its time is written in [timeZone].
     */
    constructor(update: PositioningUpdate, buildingId: String, timeZone: TimeZone) : this(
        x = update.x,
        y = update.y,
        buildingId = buildingId,
        floorId = null,
        floorOrder = update.floorOrder,
        lockProgress = update.lockProgress,
        travelDistance = update.traveledDistance,
        timestamp = formatTimestamp(update.timeDeterminedMillis, timeZone),
    )

    /**
     * The position the user said they start from, before the engine locked any: no lock progress
     * and no distance walked yet.
     */
    constructor(startingPosition: IPSStartingPosition, buildingId: String, floorId: String?) : this(
        x = startingPosition.x,
        y = startingPosition.y,
        buildingId = buildingId,
        floorId = floorId,
        floorOrder = startingPosition.floorOrder,
        lockProgress = 0.0,
        travelDistance = 0.0,
    )

    override fun toString(): String =
        "Position(x=$x, y=$y, buildingId=$buildingId, floorId=$floorId, floorOrder=$floorOrder, lockProgress=$lockProgress, travelDistance=$travelDistance, timestamp=$timestamp)"
}
