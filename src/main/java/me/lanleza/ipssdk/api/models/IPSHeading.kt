package me.lanleza.ipssdk.api.models

/**
 * A direction on the floor as a vector; degrees run counterclockwise from the x axis.
 */
class IPSHeading(
    val x: Double,
    val y: Double,
) {
    val degrees: Double get() = Math.toDegrees(Math.atan2(y, x))
}
