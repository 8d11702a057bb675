package me.lanleza.internal.services.systemStateManager

/**
 * A change in the positioning engine that the system state depends on.
 */
internal sealed class EngineEvent {
    /**
     * The position became locked ([isLocked] true) or was lost.
     */
    data class IsPositionLockedChanged(val isLocked: Boolean) : EngineEvent()

    /**
     * The engine started ([isNeeded] true) or stopped asking for a calibration.
     */
    data class IsCalibrationNeededChanged(val isNeeded: Boolean) : EngineEvent()
}
