/*
 * Turns an optional geofence settings payload into a complete GeofenceConfig. Any field that is
 * absent decodes as null and gets a fixed default in toGeofenceConfig. The fetch radius, search
 * radius and location throttling values feed both the circle and the polygon strategy configs.
 */
package me.lanleza.internal.services.dataModel.geofence

import java.util.concurrent.TimeUnit
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so a payload missing any key still decodes and leaves
 * defaulting to the conversion.
 */
@Serializable
internal data class GeofenceConfigResponse(
    val defaultBuildingsFetchRadius: Float? = null,
    val nearbyBuildingsSearchRadiusMeters: Float? = null,
    val periodicGeofenceCheckIntervalSeconds: Double? = null,
    val geofenceStabilityTimeLimitSeconds: Double? = null,
    val locationThrottlingDurationSeconds: Double? = null,
    val maximumLocationAccuracyToAutoStartMeters: Double? = null,
    val shouldMonitorAppStateForGeofencing: Boolean? = null,
    val appStateThrottlingDurationSeconds: Double? = null,
    val additionalPercentageToEnterGeofence: Double? = null,
    val usePolygonalGeofence: Boolean? = null,
) {

    fun toGeofenceConfig(): GeofenceConfig {
        // The locals shadow the nullable properties with non-null values: 40.0 percent and
        // polygonal mode when unset.
        val additionalPercentageToEnterGeofence = additionalPercentageToEnterGeofence ?: 40.0
        val usePolygonalGeofence = usePolygonalGeofence ?: true
        // Seconds become milliseconds, and toLong truncates toward zero. For example, the default
        // 2.0 gives 2000 ms, 1.5 gives 1500 ms and 0.0004 gives 0.
        val geofenceStabilityTimeLimit =
            ((geofenceStabilityTimeLimitSeconds ?: 2.0) * TimeUnit.SECONDS.toMillis(1L)).toLong()
        return GeofenceConfig(
            geofenceStabilityTimeLimitMillis = geofenceStabilityTimeLimit,
            circleConfig = CircleBasedStrategyConfig(
                fetchRadiusMeters = defaultBuildingsFetchRadius?.toDouble() ?: 5000.0,
                searchRadiusMeters = nearbyBuildingsSearchRadiusMeters?.toDouble() ?: 500.0,
                periodicGeofenceCheckIntervalSeconds = periodicGeofenceCheckIntervalSeconds ?: 30.0,
                locationThrottlingDurationSeconds = locationThrottlingDurationSeconds ?: 1.0,
                shouldMonitorAppStateForGeofencing = shouldMonitorAppStateForGeofencing ?: true,
                appStateThrottlingDurationSeconds = appStateThrottlingDurationSeconds ?: 5.0,
            ),
            polygonConfig = PolygonBasedStrategyConfig(
                fetchRadiusMeters = defaultBuildingsFetchRadius?.toDouble() ?: 5000.0,
                searchRadiusMeters = nearbyBuildingsSearchRadiusMeters?.toDouble() ?: 500.0,
                maximumLocationAccuracyToAutoStartMeters = maximumLocationAccuracyToAutoStartMeters ?: 50.0,
                locationThrottlingDurationSeconds = locationThrottlingDurationSeconds ?: 1.0,
            ),
            additionalPercentageToEnterGeofence = additionalPercentageToEnterGeofence,
            usePolygonalGeofence = usePolygonalGeofence,
        )
    }
}
