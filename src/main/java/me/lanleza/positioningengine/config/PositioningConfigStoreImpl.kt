/*
 * Keeps the engine config in a StateFlow that starts from the default PositioningEngineConfig, so
 * collectors get defaults before any update arrives.
 */
package me.lanleza.positioningengine.config

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

internal class PositioningConfigStoreImpl : PositioningConfigStore {
    private val configState: MutableStateFlow<PositioningEngineConfig> = MutableStateFlow(PositioningEngineConfig())

    override suspend fun updateConfig(config: PositioningEngineConfig) {
        // StateFlow skips values equal to the current one, so an update with an equal data class
        // emits nothing.
        configState.value = config
    }

    override val configFlow: StateFlow<PositioningEngineConfig>
        get() = configState
}
