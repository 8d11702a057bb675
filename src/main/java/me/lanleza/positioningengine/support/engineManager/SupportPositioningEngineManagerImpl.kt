package me.lanleza.positioningengine.support.engineManager

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import me.lanleza.internal.infra.utils.core.LanlezaError
import me.lanleza.internal.infra.utils.core.Logger
import me.lanleza.internal.infra.utils.core.Outcome
import me.lanleza.ipssdk.base.di.di
import me.lanleza.ipssdk.base.remoteconfig.RemoteConfig
import me.lanleza.positioningengine.common.PositioningEngine

/**
 * Holds the engine of the logged-in user and its settings; the engine's sessions are uploaded
 * through [supportEngineUploadManager]. This build carries no positioning engine, so [engine]
 * stays null: preparing keeps the user's credentials and settings, and a start of positioning
 * reports that there is no engine.
 */
internal class SupportPositioningEngineManagerImpl(
    private val supportEngineUploadManager: SupportEngineUploadManager,
) : SupportPositioningEngineManager {

    private val logger: Logger by di.inject(Logger::class)

    private val _engine = MutableStateFlow<PositioningEngine?>(null)
    override val engine: StateFlow<PositioningEngine?> = _engine

    @Volatile
    var deviceDataFetchTimeoutSeconds: Double = RemoteConfig().realTime.misc.deviceDataFetchTimeoutSeconds
        private set

    @Volatile
    var credentials: PositioningEngineCredentials? = null
        private set

    override fun configure(deviceDataFetchTimeoutSeconds: Double) {
        this.deviceDataFetchTimeoutSeconds = deviceDataFetchTimeoutSeconds
    }

    override suspend fun clearAllCaches(dontClearUploadManagerCacheLastDays: Int) {
        logger.d(TAG, "clearAllCaches() called with: dontClearUploadManagerCacheLastDays = $dontClearUploadManagerCacheLastDays")
    }

    override suspend fun clearExpiredData(dataExpirationTimeDays: Int) {
        logger.d(TAG, "clearExpiredData() called with: dataExpirationTimeDays = $dataExpirationTimeDays")
    }

    override suspend fun prepareEngine(credentials: PositioningEngineCredentials, config: RemoteConfig): Outcome<Unit, LanlezaError> {
        logger.d(TAG, "prepareEngine() called for space ${credentials.spaceId}")
        this.credentials = credentials
        configure(config.realTime.misc.deviceDataFetchTimeoutSeconds)
        return Outcome.Success(Unit)
    }

    private companion object {
        const val TAG = "SupportPositioningEngineManager"
    }
}
