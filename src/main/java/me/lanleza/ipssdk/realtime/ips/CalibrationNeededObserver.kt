/*
 * Relays the engine's calibration-needed updates to CoreLogic. Every update sets the system
 * state's calibration flag to whether the update is non-null, and a non-null update also reports
 * its reason and info.
 */
package me.lanleza.ipssdk.realtime.ips

import kotlinx.coroutines.flow.collect
import me.lanleza.internal.services.systemStateManager.EngineEvent
import me.lanleza.positioningengine.common.PositioningEngine

internal class CalibrationNeededObserver(private val engine: PositioningEngine) {

    suspend fun observe() {
        engine.calibrationNeededUpdates.collect { needed ->
            CoreLogic.systemStateManager.onEngineEvent(EngineEvent.IsCalibrationNeededChanged(needed != null))

            // A null update only clears the flag.
            if (needed != null) {
                CoreLogic.onCalibrationNeeded(
                    CalibrationReason.from(needed.reason),
                    needed.info
                )
            }
        }
    }
}
