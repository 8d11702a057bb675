package me.lanleza.internal.services.config

import kotlinx.coroutines.flow.StateFlow

/**
 * Holds the internal configuration of the services; onNewConfig replaces it for every reader of
 * [config].
 */
internal interface InternalConfigManager {
    val config: StateFlow<InternalConfig>

    suspend fun onNewConfig(config: InternalConfig)
}
