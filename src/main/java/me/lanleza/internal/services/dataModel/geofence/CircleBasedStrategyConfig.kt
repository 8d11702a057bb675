/*
 * Bundles a circle-based geofence strategy's settings into one serializable value: radii in
 * meters, check and throttling durations in seconds, and an app-state flag.
 */
package me.lanleza.internal.services.dataModel.geofence

import kotlinx.serialization.Serializable

/**
 * No property has a default, so decoding fails unless every field is present.
 */
@Serializable
internal data class CircleBasedStrategyConfig(
    val fetchRadiusMeters: Double,
    val searchRadiusMeters: Double,
    val periodicGeofenceCheckIntervalSeconds: Double,
    val locationThrottlingDurationSeconds: Double,
    val shouldMonitorAppStateForGeofencing: Boolean,
    val appStateThrottlingDurationSeconds: Double,
)
