/*
 * Holds engine settings as one immutable, kotlinx-serializable record covering location reporting
 * timing and queue limits, retry counts and intervals for fetching models, sessions and map grids,
 * map grid handling, nested engine and orientation settings, and a positioning debug flag.
 */
package me.lanleza.internal.services.dataModel.engine

import kotlinx.serialization.Serializable

/**
 * No property has a default, so kotlinx decoding fails unless every field is present, and each
 * nested type must itself be serializable.
 */
@Serializable
internal data class EngineConfig(
    val enableLocationReporting: Boolean,
    val locationReportingIntervalSeconds: Double,
    val locationReportingTimeoutSeconds: Double,
    val locationReportingTimeoutsToFail: Int,
    val isSmartCartMode: Boolean,
    val modelFetchRetryIntervalSeconds: Double,
    val modelFetchRetryCount: Int,
    val mapGridUrlExpirationTimeMinutes: Double,
    val mapGridFetchingStrategy: MapGridFetchingStrategy,
    val mapGridType: MapGridType,
    val engineSessionFetchRetryCount: Int,
    val engineSessionFetchRetryIntervalSeconds: Double,
    val specificConfig: SpecificEngineConfig,
    val mainOrientationCalculator: MainOrientationCalculatorConfig,
    val isPositioningDebuggingEnabled: Boolean,
    val locationReportingQueueLimit: Int,
    val locationReportingConnectionRetryInitialIntervalMillis: Long,
    val locationReportingConnectionRetryMaxIntervalMillis: Long,
)
