package me.lanleza.positioningengine.support.engineManager

import kotlinx.coroutines.flow.StateFlow
import me.lanleza.internal.infra.utils.core.DiProvidable
import me.lanleza.positioningengine.common.PositioningEngine

/**
 * Holds the positioning engine of the SDK; [engine] is null while there is none.
 */
internal interface SupportPositioningEngineManager : DiProvidable {
    val engine: StateFlow<PositioningEngine?>

    /**
     * Sets how long the engine may take to fetch the device data, in seconds.
     */
    fun configure(deviceDataFetchTimeoutSeconds: Double)

    /**
     * Clears the engine's caches, keeping the upload cache of the last
     * [dontClearUploadManagerCacheLastDays] days.
     */
    suspend fun clearAllCaches(dontClearUploadManagerCacheLastDays: Int)
}
