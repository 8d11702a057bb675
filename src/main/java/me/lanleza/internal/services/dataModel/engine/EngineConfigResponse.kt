/*
 * Decodes an engine configuration payload in which every field may be absent, then builds an
 * EngineConfig by giving each missing value a fixed default. Map grid settings come from the
 * ExtraEngineConfig passed in, not from the payload. Without an on-device section, no config is
 * produced.
 */
package me.lanleza.internal.services.dataModel.engine

import java.util.concurrent.TimeUnit
import kotlinx.serialization.Serializable

/**
 * Every property is nullable with a null default, so kotlinx.serialization treats every key as
 * optional and decodes a missing key to null.
 */
@Serializable
internal data class EngineConfigResponse(
    val buildingIds: List<String>? = null,
    val customConfigs: List<EngineConfigResponse>? = null,
    val enableLocationReporting: Boolean? = null,
    val locationReportingIntervalSeconds: Double? = null,
    val locationReportingTimeoutSeconds: Double? = null,
    val locationReportingTimeoutsToFail: Int? = null,
    val isSmartCartMode: Boolean? = null,
    val modelFetchRetryInterval: Double? = null,
    val modelFetchRetryCount: Int? = null,
    val engineSessionFetchRetryCount: Int? = null,
    val engineSessionFetchRetryInterval: Double? = null,
    val mainOrientationCalculator: MainOrientationCalculatorConfigResponse? = null,
    val onDevice: OnDeviceEngineConfigResponse? = null,
    val isPositioningDebuggingEnabled: Boolean? = null,
    val locationReportingQueueLimit: Int? = null,
    val locationReportingConnectionRetryInitialInterval: Double? = null,
    val locationReportingConnectionRetryMaxInterval: Double? = null,
) {
    /**
     * Returns null only when onDevice is missing. Otherwise every field has a value: a missing
     * mainOrientationCalculator is replaced by a default-constructed response before conversion.
     */
    fun toEngineConfig(extraEngineConfig: ExtraEngineConfig): EngineConfig? {
        val onDeviceConfig = onDevice ?: return null
        // Retry intervals are given in seconds and converted to milliseconds
        val secondInMillis = TimeUnit.SECONDS.toMillis(1L).toDouble()
        // Only the two connection retry intervals are converted to milliseconds; the other seconds
        // fields pass through unchanged. For example, 2.5 becomes 2500, and a missing max interval
        // becomes 60000. toLong truncates, so 0.0019 seconds becomes 1 ms.
        return EngineConfig(
            enableLocationReporting = enableLocationReporting ?: false,
            locationReportingIntervalSeconds = locationReportingIntervalSeconds ?: 0.5,
            locationReportingTimeoutSeconds = locationReportingTimeoutSeconds ?: 5.0,
            locationReportingTimeoutsToFail = locationReportingTimeoutsToFail ?: 10,
            isSmartCartMode = isSmartCartMode ?: false,
            modelFetchRetryIntervalSeconds = modelFetchRetryInterval ?: 1.0,
            modelFetchRetryCount = modelFetchRetryCount ?: 3,
            mapGridUrlExpirationTimeMinutes = extraEngineConfig.mapGridUrlExpirationTimeMinutes,
            mapGridFetchingStrategy = extraEngineConfig.mapGridFetchingStrategy,
            mapGridType = extraEngineConfig.mapGridType,
            engineSessionFetchRetryCount = engineSessionFetchRetryCount ?: 2,
            engineSessionFetchRetryIntervalSeconds = engineSessionFetchRetryInterval ?: 1.0,
            specificConfig = onDeviceConfig.toSpecificEngineConfig(),
            mainOrientationCalculator = (mainOrientationCalculator ?: MainOrientationCalculatorConfigResponse()).toConfig(),
            isPositioningDebuggingEnabled = isPositioningDebuggingEnabled ?: false,
            locationReportingQueueLimit = locationReportingQueueLimit ?: 50,
            locationReportingConnectionRetryInitialIntervalMillis = ((locationReportingConnectionRetryInitialInterval ?: 1.0) * secondInMillis).toLong(),
            locationReportingConnectionRetryMaxIntervalMillis = ((locationReportingConnectionRetryMaxInterval ?: 60.0) * secondInMillis).toLong(),
        )
    }
}
