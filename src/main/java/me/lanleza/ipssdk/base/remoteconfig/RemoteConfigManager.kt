package me.lanleza.ipssdk.base.remoteconfig

import kotlinx.coroutines.flow.StateFlow
import me.lanleza.internal.infra.utils.core.DiProvidable

/**
 * The SDK settings in force; [config] changes whenever new settings arrive.
 */
internal interface RemoteConfigManager : DiProvidable {
    val config: StateFlow<RemoteConfig>

    val realTimeConfig: RealTimeConfig
        get() = config.value.realTime
}
