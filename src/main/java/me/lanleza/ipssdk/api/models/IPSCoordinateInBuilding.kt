package me.lanleza.ipssdk.api.models

/**
 * A point together with the building and the floor it is on.
 */
open class IPSCoordinateInBuilding(
    x: Double,
    y: Double,
    val buildingId: String,
    val floorOrder: Int,
) : IPSCoordinate(x, y) {
    override fun toString(): String = "IPSCoordinateInBuilding(x=$x, y=$y, buildingId=$buildingId, floorOrder=$floorOrder)"
}
