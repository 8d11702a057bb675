package me.lanleza.ipssdk.realtime.utils.models

import me.lanleza.ipssdk.api.models.IPSStartingPosition

/**
 * A position of the user in a building: where (building meters) on which floor, how far the
 * position lock has come (0..1) and the distance walked in the session (meters).
 */
class Position(
    val x: Double,
    val y: Double,
    val buildingId: String,
    val floorId: String?,
    val floorOrder: Int?,
    val lockProgress: Double,
    val travelDistance: Double,
) {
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
        "Position(x=$x, y=$y, buildingId=$buildingId, floorId=$floorId, floorOrder=$floorOrder, lockProgress=$lockProgress, travelDistance=$travelDistance)"
}
