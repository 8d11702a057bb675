package me.lanleza.ipssdk.base.remoteconfig

import kotlinx.serialization.Serializable
import me.lanleza.internal.services.dataModel.geofence.GeofenceConfig
import me.lanleza.internal.services.dataModel.geofence.GeofenceConfigResponse
import me.lanleza.internal.services.dataModel.navigation.NavigationConfig
import me.lanleza.internal.services.dataModel.navigation.NavigationConfigResponse
import me.lanleza.internal.services.dataModel.positioning.PositioningConfig

/**
 * The SDK settings from the server: those of the realtime SDK and those all SDK parts share. Each
 * part not sent keeps its defaults.
 */
internal data class RemoteConfig(
    val realTime: RealTimeConfig = RealTimeConfig(),
    val common: CommonConfig = CommonConfig(),
)

internal data class RealTimeConfig(
    val misc: MiscConfig = MiscConfig(),
    val positioning: PositioningConfig = PositioningConfig(),
    val geofence: GeofenceConfig = GeofenceConfigResponse().toGeofenceConfig(),
    val navigationConfig: NavigationConfig = NavigationConfigResponse().toNavigationConfig(),
)

/**
 * How long cached data and logs are kept (the upload cache and the data for days, the remote
 * log for minutes), how long device data may take to fetch, and whether event tags are cached.
 */
@Serializable
internal data class MiscConfig(
    val dontClearUploadManagerCacheLastDays: Int = 7,
    val dontClearAllELogsLastMinutes: Int = 60,
    val dataExpirationTimeDays: Int = 30,
    val deviceDataFetchTimeoutSeconds: Double = 10.0,
    val eventTagsCachingEnabled: Boolean = false,
)

@Serializable
internal data class CommonConfig(
    val sensorManager: SensorManagerConfig = SensorManagerConfig(),
)

/**
 * How often the sensor issues are sent to the remote log, in seconds.
 */
@Serializable
internal data class SensorManagerConfig(
    val sensorIssuesELogIntervalSec: Double = 60.0,
)
