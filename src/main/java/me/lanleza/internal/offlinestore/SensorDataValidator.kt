/*
 * Defines a check that returns a list of sensor errors for a sample. It also defines a nested
 * helper that reports, for each system sensor, whether it exists and its optional timestamp.
 */
package me.lanleza.internal.offlinestore

import me.lanleza.internal.services.sensorsManager.SensorManagerError
import me.lanleza.internal.services.sensorsManager.sensors.SensorsDataSample
import me.lanleza.internal.services.sensorsManager.sensors.SystemSensor

interface SensorDataValidator {
    fun validate(data: SensorsDataSample): List<SensorManagerError>

    interface SystemSensorChecker {
        fun isAvailable(sensor: SystemSensor): Boolean
        fun getTimestamp(sensor: SystemSensor): Long?
    }
}
