/*
 * Gives the shape the config service's JSON is read into, and turns it into the RemoteConfig the
 * SDK uses. Every property has a default, so a part that is missing from the JSON keeps its
 * default. Misc, positioning and common settings are used as read, while geofence and navigation
 * settings pass through their own conversions.
 */
package me.lanleza.ipssdk.base.remoteconfig.responses

import kotlinx.serialization.Serializable
import me.lanleza.internal.services.dataModel.geofence.GeofenceConfigResponse
import me.lanleza.internal.services.dataModel.navigation.NavigationConfigResponse
import me.lanleza.internal.services.dataModel.positioning.PositioningConfig
import me.lanleza.ipssdk.base.remoteconfig.CommonConfig
import me.lanleza.ipssdk.base.remoteconfig.MiscConfig
import me.lanleza.ipssdk.base.remoteconfig.RealTimeConfig
import me.lanleza.ipssdk.base.remoteconfig.RemoteConfig

/**
 * The SDK settings as the config service sends them; a part or key not sent keeps its default.
 */
@Serializable
internal data class RemoteConfigResponse(
    val realTime: RealTimeConfigResponse = RealTimeConfigResponse(),
    val common: CommonConfig = CommonConfig(),
) {
    /**
     * common is taken unchanged because CommonConfig is itself serializable; only realTime needs
     * converting.
     */
    fun toRemoteConfig(): RemoteConfig = RemoteConfig(
        realTime = realTime.toRealTimeConfig(),
        common = common,
    )
}

/**
 * geofence and navigation are read as their response types, and only toRealTimeConfig turns them
 * into the config types that RealTimeConfig holds.
 */
@Serializable
internal data class RealTimeConfigResponse(
    val misc: MiscConfig = MiscConfig(),
    val positioning: PositioningConfig = PositioningConfig(),
    val geofence: GeofenceConfigResponse = GeofenceConfigResponse(),
    val navigationConfig: NavigationConfigResponse = NavigationConfigResponse(),
) {
    /**
     * The conversion uses the same defaults as RealTimeConfig, so a response without geofence or
     * navigation gives the same settings as no response at all.
     */
    fun toRealTimeConfig(): RealTimeConfig = RealTimeConfig(
        misc = misc,
        positioning = positioning,
        geofence = geofence.toGeofenceConfig(),
        navigationConfig = navigationConfig.toNavigationConfig(),
    )
}
