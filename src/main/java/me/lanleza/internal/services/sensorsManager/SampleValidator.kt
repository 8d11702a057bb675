package me.lanleza.internal.services.sensorsManager

import me.lanleza.internal.services.sensorsManager.sensors.SensorsDataSample
import me.lanleza.internal.services.sensorsManager.sensors.SystemSensor

/**
 * Checks the sensor samples for empty, NaN and stuck sensors.
 */
internal interface SampleValidator {
    fun validateSample(sample: SensorsDataSample): List<SensorManagerError>

    fun reset()

    interface Delegate {
        fun isSensorCritical(sensor: SystemSensor): Boolean

        /**
         * How long a sensor may keep one value before it counts as stuck; null turns the check
         * off for that sensor.
         */
        fun getSameValueThresholdMillis(sensor: SystemSensor): Int?
    }
}
