package me.lanleza.ipssdk.api.models

/**
 * A place a route has to pass, identified by its id.
 */
open class IPSWaypoint(
    val id: String,
    x: Double,
    y: Double,
    buildingId: String,
    floorOrder: Int,
) : IPSCoordinateInBuilding(x, y, buildingId, floorOrder) {
    override fun toString(): String = "IPSWaypoint(id=$id, x=$x, y=$y, buildingId=$buildingId, floorOrder=$floorOrder)"
}
