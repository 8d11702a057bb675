package me.lanleza.ipssdk.base.remoteconfig

import kotlinx.coroutines.flow.StateFlow
import me.lanleza.internal.infra.utils.core.DiProvidable
import me.lanleza.internal.infra.utils.core.LanlezaError
import me.lanleza.internal.infra.utils.core.Outcome
import me.lanleza.ipssdk.base.auth.User

/**
 * The SDK settings in force; [config] changes whenever new settings arrive.
 */
internal interface RemoteConfigManager : DiProvidable {
    val config: StateFlow<RemoteConfig>

    val realTimeConfig: RealTimeConfig
        get() = config.value.realTime

    /**
     * Fetches the settings of [user]'s space and puts them in force; the new settings on success.
     */
    suspend fun refresh(user: User): Outcome<RemoteConfig, LanlezaError>
}
