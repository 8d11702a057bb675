package me.lanleza.positioningengine.support.engineManager

import kotlinx.coroutines.flow.StateFlow
import me.lanleza.internal.infra.utils.core.DiProvidable
import me.lanleza.internal.infra.utils.core.LanlezaError
import me.lanleza.internal.infra.utils.core.Outcome
import me.lanleza.ipssdk.base.remoteconfig.RemoteConfig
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

    /**
     * Deletes the engine data older than [dataExpirationTimeDays] days.
     */
    suspend fun clearExpiredData(dataExpirationTimeDays: Int)

    /**
     * Prepares the engine for the logged-in user ([credentials]) with the settings of [config].
     */
    suspend fun prepareEngine(credentials: PositioningEngineCredentials, config: RemoteConfig): Outcome<Unit, LanlezaError>
}
