/*
 * Serializable data class holding four Double settings for a polygon-based geofence strategy: two
 * radii, an auto-start accuracy limit and a throttling duration.
 */
package me.lanleza.internal.services.dataModel.geofence

import kotlinx.serialization.Serializable

@Serializable
internal data class PolygonBasedStrategyConfig(
    val fetchRadiusMeters: Double,
    val searchRadiusMeters: Double,
    val maximumLocationAccuracyToAutoStartMeters: Double,
    val locationThrottlingDurationSeconds: Double
)
