/*
 * Defines a calibrator lifecycle of reset, start and stop, where each stop carries an
 * EngineStopReason.
 */
package me.lanleza.ipssdk.realtime.ips.calibration

import me.lanleza.internal.infra.utils.core.DiProvidable
import me.lanleza.positioningengine.common.EngineStopReason

interface AutomaticCalibrator: DiProvidable {
    fun reset()
    fun start()
    fun stop(stopCalibrationReason: EngineStopReason)

    /**
     * Callback through which a calibration stop is requested along with its reason.
     */
    interface Delegate {
        fun stopCalibration(reason: EngineStopReason)
    }
}
