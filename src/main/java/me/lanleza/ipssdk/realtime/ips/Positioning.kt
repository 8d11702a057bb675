package me.lanleza.ipssdk.realtime.ips

import me.lanleza.internal.infra.utils.core.Logger
import me.lanleza.internal.services.dataModel.positioning.PositioningConfig
import me.lanleza.internal.services.elog.ELog
import me.lanleza.ipssdk.base.di.di
import me.lanleza.ipssdk.base.remoteconfig.RemoteConfigManager
import me.lanleza.ipssdk.realtime.utils.models.Position

/**
 * The positioning part of the realtime SDK: its logs, the settings it reads and the last position
 * known in the session (null before any).
 */
internal object Positioning {
    const val TAG = "Positioning"

    val logger: Logger by lazy { di.get(Logger::class) }

    val eLog: ELog by lazy { di.get(ELog::class) }

    val configProvider: RemoteConfigManager by lazy { di.get(RemoteConfigManager::class) }

    @Volatile
    var lastKnownPosition: Position? = null

    /**
     * The positioning settings in force, from the remote settings of the last login.
     */
    @Volatile
    var positioningConfig: PositioningConfig = PositioningConfig()
        private set

    fun onNewConfig(config: PositioningConfig) {
        logger.d(TAG, "onNewConfig() called with: config = $config")
        positioningConfig = config
    }
}
