package me.lanleza.ipssdk.base.remoteconfig

/**
 * Settings of local proximity events: how long a pending request may wait and how often position
 * updates are taken (milliseconds), the close, medium and long walking distances (meters), and how
 * many resolver errors in a row drop an event's state.
 */
internal data class ProximityConfig(
    val pendingRequestTimeoutMillis: Long,
    val positionUpdatesThrottlingMillis: Long,
    val closeWalkingDistanceMeters: Double,
    val mediumWalkingDistanceMeters: Double,
    val longWalkingDistanceMeters: Double,
    val resolverErrorsToDropState: Int,
)
