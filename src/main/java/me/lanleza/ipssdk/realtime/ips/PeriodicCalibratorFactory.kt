/*
 * Creates a fresh periodic automatic calibrator on each call, backed by a new calibration data
 * source. The private constructor leaves the companion instance as the only factory.
 */
package me.lanleza.ipssdk.realtime.ips

import me.lanleza.ipssdk.realtime.ips.calibration.PeriodicAutomaticCalibratorImpl

internal class PeriodicCalibratorFactory private constructor(): () -> PeriodicAutomaticCalibratorImpl {
    override fun invoke(): PeriodicAutomaticCalibratorImpl {
        return PeriodicAutomaticCalibratorImpl(Positioning.CalibrationDataSource())
    }

    companion object {
        val instance = PeriodicCalibratorFactory()
    }
}
