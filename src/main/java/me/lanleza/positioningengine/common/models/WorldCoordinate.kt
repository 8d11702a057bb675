package me.lanleza.positioningengine.common.models

/**
 * A point on the globe in degrees of latitude and longitude, with its altitude in meters.
 */
data class WorldCoordinate(
    val latitude: Double,
    val longitude: Double,
    val altitude: Double
)
