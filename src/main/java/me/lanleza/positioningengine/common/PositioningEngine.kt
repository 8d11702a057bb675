package me.lanleza.positioningengine.common

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import me.lanleza.positioningengine.common.models.CalibrationNeeded
import me.lanleza.positioningengine.common.util.PositioningEngineError

/**
 * A positioning engine as the SDK sees it: its state, the positions, active maps, calibration
 * progress and calibration requests it emits, its errors, and how it is told to calibrate or stop.
 * A null calibration request means calibration is no longer needed.
 */
internal interface PositioningEngine {
    val state: StateFlow<PositioningEngineState>

    val positioningUpdates: Flow<PositioningUpdate>

    val activeMapUpdates: Flow<ActiveMapUpdate>

    val calibrationUpdates: Flow<CalibrationUpdate>

    val calibrationNeededUpdates: Flow<CalibrationNeeded?>

    val errors: Flow<PositioningEngineError>

    suspend fun startCalibration(context: CalibrationContext)

    suspend fun stop(reason: EngineStopReason)

    suspend fun startPositioning(context: PositioningContext)
}
