/*
 * Passes each calibration progress percentage from the engine to CoreLogic as a Float, until the
 * collecting coroutine ends.
 */
package me.lanleza.ipssdk.realtime.ips

import kotlinx.coroutines.flow.collect
import me.lanleza.positioningengine.common.PositioningEngine

internal class CalibrationObserver(private val engine: PositioningEngine) {

    suspend fun observe() {
        engine.calibrationUpdates.collect { update ->
            CoreLogic.onCalibrationUpdate(update.progressPercent.toFloat())
        }
    }
}
