/*
 * Holds the current InternalConfig in a state flow, which starts from a default InternalConfig()
 * and is replaced whole by each onNewConfig call.
 */
package me.lanleza.internal.services.config

import kotlinx.coroutines.flow.MutableStateFlow

internal class InternalConfigManagerImpl : InternalConfigManager {

    override val config = MutableStateFlow(InternalConfig())

    override suspend fun onNewConfig(config: InternalConfig) {
        this.config.value = config
    }
}
