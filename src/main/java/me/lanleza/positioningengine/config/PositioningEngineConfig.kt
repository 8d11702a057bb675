/*
 * Engine tuning values with defaults that apply until a server config is mapped in.
 */
package me.lanleza.positioningengine.config

import me.lanleza.internal.services.dataModel.engine.MainOrientationCalculatorConfig
import me.lanleza.internal.services.dataModel.engine.MainOrientationCalculatorConfigResponse
import java.util.concurrent.TimeUnit

internal data class PositioningEngineConfig(
    val calibrationExpirationTimeInMillis: Double = TimeUnit.HOURS.toMillis(1).toDouble(),
    val modelFetchRetryCount: Int = 3,
    val engineSessionFetchRetryCount: Int = 2,
    val engineSessionFetchRetryIntervalMillis: Long = TimeUnit.SECONDS.toMillis(1),
    val mainOrientationCalculator: MainOrientationCalculatorConfig = MainOrientationCalculatorConfigResponse().toConfig(),
    val isSmartCartMode: Boolean = false,
)
