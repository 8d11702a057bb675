/*
 * Holds the current internal configuration in a state flow that starts from a default
 * InternalConfig; each onNewConfig replaces it whole.
 */
package me.lanleza.internal.offlinestore

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

import me.lanleza.internal.services.config.InternalConfig
import me.lanleza.internal.services.config.InternalConfigManager

internal class ConfigManagerImpl : InternalConfigManager {
    private val _config = MutableStateFlow(InternalConfig())
    override val config: StateFlow<InternalConfig>
        get() = _config

    override suspend fun onNewConfig(config: InternalConfig) {
        // A config equal to the current one is not re-emitted to collectors, because StateFlow
        // skips equal values.
        _config.value = config
    }
}
