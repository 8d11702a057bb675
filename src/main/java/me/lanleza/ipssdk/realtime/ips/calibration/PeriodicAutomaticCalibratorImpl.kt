package me.lanleza.ipssdk.realtime.ips.calibration

import me.lanleza.ipssdk.realtime.ips.Positioning
import me.lanleza.positioningengine.common.EngineStopReason

/**
 * Calibrates the device now and then by itself during positioning, from the calibration data of
 * [dataSource]. It keeps whether a periodic calibration runs; reset and stop end it. This build
 * carries no positioning engine to calibrate with, so a run asks nothing of an engine.
 */
internal class PeriodicAutomaticCalibratorImpl(
    private val dataSource: Positioning.CalibrationDataSource,
) : AutomaticCalibrator {

    @Volatile
    var isRunning: Boolean = false
        private set

    override fun reset() {
        isRunning = false
    }

    override fun start() {
        isRunning = true
    }

    override fun stop(stopCalibrationReason: EngineStopReason) {
        isRunning = false
    }
}
