/*
 * Converts the server-side EngineConfig into the engine's own PositioningEngineConfig, turning
 * minutes and seconds into milliseconds and copying the other fields unchanged.
 */
package me.lanleza.positioningengine.config

import me.lanleza.internal.services.dataModel.engine.EngineConfig
import java.util.concurrent.TimeUnit

internal fun EngineConfig.toPositioningEngineConfig(): PositioningEngineConfig {
    // Minutes times 60000 gives milliseconds, so 30 becomes 1800000.0; the retry interval in
    // seconds times 1000 is truncated to a Long, so 2 becomes 2000.
    return PositioningEngineConfig(
        calibrationExpirationTimeInMillis = specificConfig.calibrationExpirationTimeMinutes.toDouble() * TimeUnit.MINUTES.toMillis(1).toDouble(),
        modelFetchRetryCount = this.modelFetchRetryCount,
        engineSessionFetchRetryCount = this.engineSessionFetchRetryCount,
        engineSessionFetchRetryIntervalMillis = (this.engineSessionFetchRetryIntervalSeconds * TimeUnit.SECONDS.toMillis(1)).toLong(),
        mainOrientationCalculator = this.mainOrientationCalculator,
        isSmartCartMode = this.isSmartCartMode,
    )
}
