/*
 * Wraps a batch of sensor readings and works out, per sensor, which ones only produced zeroed
 * readings and which produced at least one NaN reading, by gathering that sensor's reading from
 * every entry in order.
 */
package me.lanleza.internal.services.sensorsManager.sensors

private const val RSMP_SIZE = 50

/**
 * The readings gathered since the last sample, oldest first, and the sensors that came in empty
 * (every value zero in every reading) or with NaN values.
 */
data class SensorsDataSample(
    val readings: List<SensorsDataReading>,
) {
    /**
     * A sensor is listed only when every one of its readings is zeroed; with three readings of
     * which two are zeroed, it is left out.
     */
    val zeroedSensorTypes: List<SystemSensor>
        get() = sensorsWhere { readingsOfSensor -> readingsOfSensor.all { it.isZeroed } }

    /**
     * A single NaN reading is enough to list the sensor.
     */
    val hasNaNSensorTypes: List<SystemSensor>
        get() = sensorsWhere { readingsOfSensor -> readingsOfSensor.any { it.hasNaN } }

    private fun sensorsWhere(test: (List<SensorReading>) -> Boolean): List<SystemSensor> {
        // Needed because all() on an empty list is true, so without this check an empty sample
        // would report every sensor as zeroed.
        if (readings.isEmpty()) return emptyList()
        return SystemSensor.values().filter { sensor ->
            test(readings.map { it.readingOf(sensor) })
        }
    }

    /**
     * The when has no else branch, so a new SystemSensor constant will not compile until it is
     * mapped here.
     */
    private fun SensorsDataReading.readingOf(sensor: SystemSensor): SensorReading = when (sensor) {
        SystemSensor.GYROSCOPE -> gyroReading
        SystemSensor.ACCELEROMETER -> accelerometerReading
        SystemSensor.MAGNETIC_FIELD -> magneticFieldReading
        SystemSensor.MAGNETIC_FIELD_UNCALIBRATED -> magneticFieldUncalibratedReading
        SystemSensor.GAME_ROTATION_VECTOR -> gameRotationVectorReading
        SystemSensor.PRESSURE -> pressureReading
        SystemSensor.GYROSCOPE_UNCALIBRATED -> gyroscopeUncalibratedReading
        SystemSensor.LOCATION -> locationReading
    }
}
