/*
 * Serializable geofence settings: a millisecond stability time limit, circle and polygon strategy
 * configs, an extra entry percentage, and a flag choosing polygonal geofences.
 */
package me.lanleza.internal.services.dataModel.geofence

import kotlinx.serialization.Serializable

@Serializable
internal data class GeofenceConfig(
    val geofenceStabilityTimeLimitMillis: Long,
    val circleConfig: CircleBasedStrategyConfig,
    val polygonConfig: PolygonBasedStrategyConfig,
    val additionalPercentageToEnterGeofence: Double,
    val usePolygonalGeofence: Boolean
)
