package me.lanleza.ipssdk.common.utils.models

/**
 * A point on the globe in degrees of latitude and longitude; altitude in meters.
 */
data class WorldCoordinate(
    val latitude: Double,
    val longitude: Double,
    val altitude: Double
)
