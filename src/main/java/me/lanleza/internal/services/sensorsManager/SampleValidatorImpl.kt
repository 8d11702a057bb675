/*
 * Checks each sensors sample for three problems and returns them as a list of errors: sensors
 * reported as all zero, sensors with NaN values, and sensors whose values have not changed for
 * longer than a per-sensor threshold from the delegate. The sensors for each problem are split by
 * the delegate's criticality check into critical and other OS sensor types. Stuck detection keeps
 * state between calls. The first sample after construction or reset only seeds a baseline reading.
 * Every later sample is compared with that baseline and then updates it, so samples must be passed
 * in time order.
 */
package me.lanleza.internal.services.sensorsManager

import java.util.BitSet
import me.lanleza.internal.infra.utils.core.Logger
import me.lanleza.internal.infra.utils.core.time.TimeProvider
import me.lanleza.internal.services.sensorsManager.sensors.SensorReading
import me.lanleza.internal.services.sensorsManager.sensors.SensorsDataReading
import me.lanleza.internal.services.sensorsManager.sensors.SensorsDataSample
import me.lanleza.internal.services.sensorsManager.sensors.SystemSensor

internal class SampleValidatorImpl(
    private val logger: Logger,
    private val timeProvider: TimeProvider,
    private val delegate: SampleValidator.Delegate
) : SampleValidator {

    /**
     * Baseline for stuck detection, holding per sensor the most recent reading whose values
     * changed; null until a non-empty sample arrives or after reset.
     */
    private var lastDistinctSensorsReading: SensorsDataReading? = null

    /**
     * Returns at most one error of each kind, in a fixed order: empty frame, NaN, then stuck.
     */
    override fun validateSample(sample: SensorsDataSample): List<SensorManagerError> {
        val errors = mutableListOf<SensorManagerError>()
        sample.zeroedSensorTypes.let {
            if (it.isNotEmpty()) {
                // validate zero frame
                val groupedData = it.groupBy { sensor -> delegate.isSensorCritical(sensor) }
                errors.add(
                    SensorManagerError.EmptySensorFrame(
                        criticalOs = groupedData[true]?.map { it.osSensorType }.orEmpty(),
                        otherOs = groupedData[false]?.map { it.osSensorType }.orEmpty()
                    )
                )
            }
        }
        sample.hasNaNSensorTypes.let {
            if (it.isNotEmpty()) {
                // validate NaN values
                val groupedData = it.groupBy { sensor -> delegate.isSensorCritical(sensor) }
                errors.add(
                    SensorManagerError.NaNSensorFrame(
                        criticalOs = groupedData[true]?.map { it.osSensorType }.orEmpty(),
                        otherOs = groupedData[false]?.map { it.osSensorType }.orEmpty()
                    )
                )
            }
        }

        (lastDistinctSensorsReading?.let { distinctDataReading ->
            findStuckSensorTypes(sample, distinctDataReading)
        } ?: emptyList<SystemSensor>().also {
            // With no baseline, the sample's last reading becomes the baseline and no sensor is
            // reported stuck for this sample; an empty sample leaves it null, so the next sample
            // seeds again.
            lastDistinctSensorsReading = sample.readings.lastOrNull()
        }).let { sensorsStuck ->
            if (sensorsStuck.isNotEmpty()) {
                // validate stuck values
                val groupedData = sensorsStuck.groupBy { sensor -> delegate.isSensorCritical(sensor) }
                errors.add(
                    SensorManagerError.SensorsStuck(
                        criticalOs = groupedData[true]?.map { it.osSensorType }.orEmpty(),
                        otherOs = groupedData[false]?.map { it.osSensorType }.orEmpty()
                    )
                )
            }
        }
        return errors
    }

    override fun reset() {
        // Dropping the baseline makes the next sample only seed a new one, so stuck time does not
        // carry over across a reset.
        lastDistinctSensorsReading = null
    }


    /**
     * For each sensor, finds the newest reading in the sample whose values differ from the
     * baseline. It reports the sensor as stuck when no such reading exists and the baseline
     * reading is older than the delegate's threshold. It then stores the newest values as the new
     * baseline.
     */
    private fun findStuckSensorTypes(
        toTest: SensorsDataSample,
        against: SensorsDataReading,
    ): List<SystemSensor> {
        // Each sensor's candidate starts as the baseline reading and is replaced only when a
        // sample reading has different values.
        var newestGyro = against.gyroReading
        var newestGyroUncalibrated = against.gyroscopeUncalibratedReading
        var newestAccelerometer = against.accelerometerReading
        var newestGameRotationVector = against.gameRotationVectorReading
        var newestMagneticField = against.magneticFieldReading
        var newestUncalibratedMagneticField = against.magneticFieldUncalibratedReading
        var newestPressure = against.pressureReading
        var newestLocation = against.locationReading

        // One bit per sensor, set once a changed value has been found, so that older readings in
        // the same sample cannot replace it.
        val readMask = BitSet(8)
        // Readings are walked from the end of the list, so the first differing reading met for a
        // sensor is the one kept.
        toTest.readings.reversed().forEach { reading ->
            if (readMask.get(SENSOR_INDEX_GYROSCOPE).not()) {
                // Until the bit is set, newestGyro still equals the baseline, so this compares
                // against the baseline rather than the previous reading in the sample.
                if (reading.gyroReading.isSameValues(newestGyro).not()) {
                    newestGyro = reading.gyroReading
                    readMask.set(SENSOR_INDEX_GYROSCOPE)
                }
            }
            if (readMask.get(SENSOR_INDEX_GYRO_UNCALIBRATED).not()) {
                if (reading.gyroscopeUncalibratedReading.isSameValues(newestGyroUncalibrated).not()) {
                    newestGyroUncalibrated = reading.gyroscopeUncalibratedReading
                    readMask.set(SENSOR_INDEX_GYRO_UNCALIBRATED)
                }
            }
            if (readMask.get(SENSOR_INDEX_ACCELEROMETER).not()) {
                if (reading.accelerometerReading.isSameValues(newestAccelerometer).not()) {
                    newestAccelerometer = reading.accelerometerReading
                    readMask.set(SENSOR_INDEX_ACCELEROMETER)
                }
            }
            if (readMask.get(SENSOR_INDEX_ROTATION).not()) {
                if (reading.gameRotationVectorReading.isSameValues(newestGameRotationVector).not()) {
                    newestGameRotationVector = reading.gameRotationVectorReading
                    readMask.set(SENSOR_INDEX_ROTATION)
                }
            }
            if (readMask.get(SENSOR_INDEX_MAGNETIC).not()) {
                if (reading.magneticFieldReading.isSameValues(newestMagneticField).not()) {
                    newestMagneticField = reading.magneticFieldReading
                    readMask.set(SENSOR_INDEX_MAGNETIC)
                }
            }
            if (readMask.get(SENSOR_INDEX_MAGNETIC_UNCALIBRATED).not()) {
                if (reading.magneticFieldUncalibratedReading.isSameValues(newestUncalibratedMagneticField).not()) {
                    newestUncalibratedMagneticField = reading.magneticFieldUncalibratedReading
                    readMask.set(SENSOR_INDEX_MAGNETIC_UNCALIBRATED)
                }
            }
            if (readMask.get(SENSOR_INDEX_PRESSURE).not()) {
                if (reading.pressureReading.isSameValues(newestPressure).not()) {
                    newestPressure = reading.pressureReading
                    readMask.set(SENSOR_INDEX_PRESSURE)
                }
            }
            if (readMask.get(SENSOR_INDEX_LOCATION).not()) {
                if (reading.locationReading.isSameValues(newestLocation).not()) {
                    newestLocation = reading.locationReading
                    readMask.set(SENSOR_INDEX_LOCATION)
                }
            }
            if (readMask.cardinality() == readMask.size()) {
                return@forEach
            }
        }
        return buildList {
            // A null threshold from the delegate turns stuck detection off for that sensor.
            delegate.getSameValueThresholdMillis(SystemSensor.GYROSCOPE)?.toLong()?.let {
                // Equality with the baseline means no reading in the sample changed value. For
                // example, with a 2000 ms threshold, a gyro value whose baseline reading the time
                // provider puts 2500 ms back is reported stuck.
                if ((newestGyro == against.gyroReading) &&
                    timeProvider.timeIntervalSinceNow(newestGyro.timestampUnixMillis) > it
                ) {
                    add(SystemSensor.GYROSCOPE)
                }
            }
            delegate.getSameValueThresholdMillis(SystemSensor.GYROSCOPE_UNCALIBRATED)?.toLong()?.let {
                if ((newestGyroUncalibrated == against.gyroscopeUncalibratedReading) &&
                    timeProvider.timeIntervalSinceNow(newestGyroUncalibrated.timestampUnixMillis) > it
                ) {
                    add(SystemSensor.GYROSCOPE_UNCALIBRATED)
                }
            }
            delegate.getSameValueThresholdMillis(SystemSensor.GAME_ROTATION_VECTOR)?.toLong()?.let {
                if (
                    (newestGameRotationVector == against.gameRotationVectorReading) &&
                    timeProvider.timeIntervalSinceNow(newestGameRotationVector.timestampUnixMillis) > it
                ) {
                    add(SystemSensor.GAME_ROTATION_VECTOR)
                }
            }
            delegate.getSameValueThresholdMillis(SystemSensor.ACCELEROMETER)?.toLong()?.let {
                if ((newestAccelerometer == against.accelerometerReading) &&
                    timeProvider.timeIntervalSinceNow(newestAccelerometer.timestampUnixMillis) > it
                ) {
                    add(SystemSensor.ACCELEROMETER)
                }
            }
            delegate.getSameValueThresholdMillis(SystemSensor.MAGNETIC_FIELD)?.toLong()?.let {
                if ((newestMagneticField == against.magneticFieldReading) &&
                    timeProvider.timeIntervalSinceNow(newestMagneticField.timestampUnixMillis) > it
                ) {
                    add(SystemSensor.MAGNETIC_FIELD)
                }
            }
            delegate.getSameValueThresholdMillis(SystemSensor.MAGNETIC_FIELD_UNCALIBRATED)?.toLong()?.let {
                if ((newestUncalibratedMagneticField == against.magneticFieldUncalibratedReading) &&
                    timeProvider.timeIntervalSinceNow(newestUncalibratedMagneticField.timestampUnixMillis) > it
                ) {
                    add(SystemSensor.MAGNETIC_FIELD_UNCALIBRATED)
                }
            }
            delegate.getSameValueThresholdMillis(SystemSensor.PRESSURE)?.toLong()?.let {
                if ((newestPressure == against.pressureReading) &&
                    timeProvider.timeIntervalSinceNow(newestPressure.timestampUnixMillis) > it
                ) {
                    add(SystemSensor.PRESSURE)
                }
            }
            delegate.getSameValueThresholdMillis(SystemSensor.LOCATION)?.toLong()?.let {
                if ((newestLocation == against.locationReading) &&
                    timeProvider.timeIntervalSinceNow(newestLocation.timestampUnixMillis) > it
                ) {
                    add(SystemSensor.LOCATION)
                }
            }
        }.also {
            // Unchanged sensors keep their old baseline reading and its timestamp, so the stuck
            // interval keeps growing across samples until a value changes.
            lastDistinctSensorsReading = SensorsDataReading(
                newestGyro,
                newestGyroUncalibrated,
                newestGameRotationVector,
                newestAccelerometer,
                newestMagneticField,
                newestUncalibratedMagneticField,
                newestPressure,
                newestLocation,
                null,
                0
            )
        }
    }

    private companion object {
        const val TAG = "SampleValidator"
        /**
         * Bit positions in readMask; their order is independent of the order in which sensors are
         * checked or reported.
         */
        const val SENSOR_INDEX_GYROSCOPE = 0
        const val SENSOR_INDEX_ACCELEROMETER = 1
        const val SENSOR_INDEX_MAGNETIC_UNCALIBRATED = 2
        const val SENSOR_INDEX_MAGNETIC = 3
        const val SENSOR_INDEX_ROTATION = 4
        const val SENSOR_INDEX_LOCATION = 5
        const val SENSOR_INDEX_PRESSURE = 6
        const val SENSOR_INDEX_GYRO_UNCALIBRATED = 7
    }
}
