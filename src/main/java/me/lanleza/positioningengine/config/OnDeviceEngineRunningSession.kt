/*
 * Declares the internal contract for a running on-device positioning session. The session is
 * started with a context, a building and metadata. It is then fed sensor samples and loaded map
 * data, asked for calibration results and analytics, told of status changes, and finally stopped.
 */
package me.lanleza.positioningengine.config

import me.lanleza.internal.infra.utils.core.Outcome
import me.lanleza.internal.services.sensorsManager.sensors.SensorsDataSample
import me.lanleza.positioningengine.common.PositioningContext
import me.lanleza.positioningengine.common.util.PositioningEngineError
import me.lanleza.positioningengine.ondevice.EngineSessionAnalytics
import me.lanleza.positioningengine.ondevice.EngineSessionMetadata
import me.lanleza.positioningengine.ondevice.initialization.EngineSessionConfig
import me.lanleza.positioningengine.ondevice.mappingData.MappingData
import me.lanleza.positioningengine.ondevice.models.calibration.EngineCalibrationInfoEngineResult

internal interface OnDeviceEngineRunningSession {

    val sessionConfig: EngineSessionConfig

    suspend fun startSession(positioningContext: PositioningContext, building: MappingData.Building, metadata: EngineSessionMetadata)

    suspend fun getCalibrationResult(): EngineCalibrationInfoEngineResult

    suspend fun onSensorsData(sensorsDataSample: SensorsDataSample)

    /**
     * Reports failure as an Outcome carrying a PositioningEngineError instead of a bare value.
     */
    suspend fun getAnalytics(): Outcome<EngineSessionAnalytics, PositioningEngineError>
    /**
     * Unlike the other calls, stop does not suspend, so it can be called outside a coroutine.
     */
    fun stop()

    suspend fun onMapDataLoaded(mapData: MappingData.Map)

    suspend fun notifyStatus(enabled: Boolean, message: String?)
}
