package me.lanleza.ipssdk.common.utils.models

/**
 * A distance along x and y from an origin, in meters.
 */
internal data class Offset(
    val x: Double,
    val y: Double,
)
