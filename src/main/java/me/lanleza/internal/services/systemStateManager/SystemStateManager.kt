package me.lanleza.internal.services.systemStateManager

/**
 * Keeps the system state; the positioning session tells it of every [EngineEvent].
 */
internal interface SystemStateManager : SystemStateProvider {
    fun onEngineEvent(event: EngineEvent)

    /**
     * Whether the engine last reported that the device needs a calibration gesture.
     */
    val isCalibrationNeeded: Boolean
}
