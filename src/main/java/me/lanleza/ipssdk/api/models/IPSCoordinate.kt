package me.lanleza.ipssdk.api.models

/**
 * A point on a floor, in meters from the building's origin.
 */
open class IPSCoordinate(
    val x: Double,
    val y: Double,
) {
    override fun toString(): String = "IPSCoordinate(x=$x, y=$y)"
}
