package me.lanleza.ipssdk.api.listeners

import me.lanleza.ipssdk.api.models.IPSError
import me.lanleza.ipssdk.api.models.IPSFloor
import me.lanleza.ipssdk.api.models.IPSPosition

/**
 * Told of the positioning session: engine state changes, positions, calibration and floor changes,
 * and errors.
 */
interface IPSPositioningListener {
    fun onError(error: IPSError)
    fun onPositioningEngineStateChanged(positionState: Int)
    fun onPositionUpdate(position: IPSPosition)
    fun onCalibrationProgress(progress: Double)

    @Deprecated("Use onCalibrationGestureNeeded(calibrationGestureNeeded, reason)")
    fun onCalibrationGestureNeeded(calibrationGestureNeeded: Boolean)

    /**
     * reason is one of IPSCalibrationNeededReason, or null when the gesture is no longer needed.
     */
    fun onCalibrationGestureNeeded(calibrationGestureNeeded: Boolean, reason: Int?)
    fun onFloorChanged(floor: IPSFloor)
}
