/*
 * Holds the current PositioningEngineConfig as an observable state and accepts replacements.
 */
package me.lanleza.positioningengine.config

import kotlinx.coroutines.flow.StateFlow
import me.lanleza.internal.infra.utils.core.DiProvidable

internal interface PositioningConfigStore : DiProvidable {
    val configFlow: StateFlow<PositioningEngineConfig>
    suspend fun updateConfig(config: PositioningEngineConfig)

}
