package me.lanleza.ipssdk.api.models

/**
 * Where the user is known to stand when positioning starts: a point on the floor of [floorOrder].
 */
class IPSStartingPosition(
    x: Double,
    y: Double,
    val floorOrder: Int,
) : IPSCoordinate(x, y) {
    override fun toString(): String = "IPSStartingPosition(x=$x, y=$y, floorOrder=$floorOrder)"
}
