/*
 * Turns a remote-config payload whose fields may all be absent into a ProximityConfig, defaulting
 * each missing value and converting seconds to milliseconds.
 */
package me.lanleza.ipssdk.base.remoteconfig.responses

import java.util.concurrent.TimeUnit

import kotlinx.serialization.Serializable

import me.lanleza.ipssdk.base.remoteconfig.ProximityConfig

/**
 * Null defaults let payloads that omit any key still decode.
 */
@Serializable
internal data class ProximityConfigResponse(
    val pendingRequestTimeoutSeconds: Double? = null,
    val positionUpdatesThrottlingSeconds: Double? = null,
    val closeWalkingDistanceMeters: Double? = null,
    val mediumWalkingDistanceMeters: Double? = null,
    val longWalkingDistanceMeters: Double? = null,
    val resolverErrorsToDropState: Int? = null,
) {

    fun toProximityConfig(): ProximityConfig {
        // Seconds times 1000 are truncated toward zero, so 2.5 gives 2500 ms and 0.0015 gives 1
        // ms; missing values become 5000 ms and 1000 ms.
        return ProximityConfig(
            ((pendingRequestTimeoutSeconds ?: 5.0) * TimeUnit.SECONDS.toMillis(1L)).toLong(),
            ((positionUpdatesThrottlingSeconds ?: 1.0) * TimeUnit.SECONDS.toMillis(1L)).toLong(),
            closeWalkingDistanceMeters ?: 3.0,
            mediumWalkingDistanceMeters ?: 7.0,
            longWalkingDistanceMeters ?: 11.0,
            resolverErrorsToDropState ?: 5,
        )
    }
}
