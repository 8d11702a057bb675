/*
 * Turns one batch of sensor samples into a list of sensor errors: sensors reported as all-zero,
 * sensors with NaN values, and sensors whose value has not changed for longer than a per-sensor
 * threshold. Each group of flagged sensors is split into urgent and non-urgent by the delegate's
 * availability check. Stuck detection depends on state kept between calls, the last known value
 * per sensor, so each call compares against what the previous call left and then replaces it. The
 * first call only seeds that state.
 */
package me.lanleza.internal.offlinestore

import java.util.BitSet

import me.lanleza.internal.infra.utils.core.Logger
import me.lanleza.internal.infra.utils.core.time.TimeProvider
import me.lanleza.internal.services.sensorsManager.SensorManagerError
import me.lanleza.internal.services.sensorsManager.sensors.SensorsDataReading
import me.lanleza.internal.services.sensorsManager.sensors.SensorsDataSample
import me.lanleza.internal.services.sensorsManager.sensors.SystemSensor

class SensorStuckDetector(
    private val logger: Logger,
    private val timeProvider: TimeProvider,
    private val delegate: SensorDataValidator.SystemSensorChecker,
) : SensorDataValidator {

    /**
     * Last known value for each sensor, carried from one validate call to the next; null until a
     * call with a non-empty sample.
     */
    private var lastReadings: SensorsDataReading? = null

    /**
     * Errors are appended in a fixed order, empty frame, then NaN frame, then stuck, with at most
     * one error of each kind per call; an empty list means the sample passed all checks.
     */
    override fun validate(sample: SensorsDataSample): List<SensorManagerError> {
        val errors = mutableListOf<SensorManagerError>()
        val zeroedSensors = sample.zeroedSensorTypes
        if(zeroedSensors.isNotEmpty()) {
            // groupBy on the availability result gives keys true and false; sensors for which
            // isAvailable is true become urgent, the rest non-urgent, and a missing key yields an
            // empty list.
            val zeroedSensorsGroups = zeroedSensors.groupBy { delegate.isAvailable(it) }
            val urgentSensors = zeroedSensorsGroups[true]?.map { it.osSensorType } ?: emptyList()
            val nonUrgentSensors = zeroedSensorsGroups[false]?.map { it.osSensorType } ?: emptyList()
            errors.add(SensorManagerError.EmptySensorFrame(urgentSensors, nonUrgentSensors))
        }

        val hasNaNSensorTypes = sample.hasNaNSensorTypes
        if(hasNaNSensorTypes.isNotEmpty()) {
            // Same urgent and non-urgent split as for zeroed sensors, applied to the sensors that
            // reported NaN values.
            val nanSensorsGroups = hasNaNSensorTypes.groupBy { delegate.isAvailable(it) }
            val urgentSensors = nanSensorsGroups[true]?.map { it.osSensorType } ?: emptyList()
            val nonUrgentSensors = nanSensorsGroups[false]?.map { it.osSensorType } ?: emptyList()
            errors.add(SensorManagerError.NaNSensorFrame(urgentSensors, nonUrgentSensors))
        }

        // Runs only when earlier state exists; the lambda's result is the list of stuck sensors,
        // while a null state falls through to the seeding branch below.
        val res = lastReadings?.let { lastReading ->
            var gyroReading = lastReading.gyroReading
            var gyroscopeUncalibratedReading = lastReading.gyroscopeUncalibratedReading
            var accelerometerReading = lastReading.accelerometerReading
            var gameRotationVectorReading = lastReading.gameRotationVectorReading
            var magneticFieldReading = lastReading.magneticFieldReading
            var magneticFieldUncalibratedReading = lastReading.magneticFieldUncalibratedReading
            var pressureReading = lastReading.pressureReading
            var locationReading = lastReading.locationReading

            // Walking from the newest reading back, keep for each sensor the latest value that differs from the last known one
            val found = BitSet(8)
            // Example: with stored gyro value A and readings [B, A], the last reading matches A
            // and is skipped, B differs and is taken, so the new state is B even though the newest
            // reading was A.
            for (cur in sample.readings.reversed()) {
                if (!found.get(0) && !cur.gyroReading.isSameValues(gyroReading)) {
                    gyroReading = cur.gyroReading
                    found.set(0)
                }
                if (!found.get(7) && !cur.gyroscopeUncalibratedReading.isSameValues(gyroscopeUncalibratedReading)) {
                    gyroscopeUncalibratedReading = cur.gyroscopeUncalibratedReading
                    found.set(7)
                }
                if (!found.get(1) && !cur.accelerometerReading.isSameValues(accelerometerReading)) {
                    accelerometerReading = cur.accelerometerReading
                    found.set(1)
                }
                if (!found.get(4) && !cur.gameRotationVectorReading.isSameValues(gameRotationVectorReading)) {
                    gameRotationVectorReading = cur.gameRotationVectorReading
                    found.set(4)
                }
                if (!found.get(3) && !cur.magneticFieldReading.isSameValues(magneticFieldReading)) {
                    magneticFieldReading = cur.magneticFieldReading
                    found.set(3)
                }
                if (!found.get(2) && !cur.magneticFieldUncalibratedReading.isSameValues(magneticFieldUncalibratedReading)) {
                    magneticFieldUncalibratedReading = cur.magneticFieldUncalibratedReading
                    found.set(2)
                }
                if (!found.get(6) && !cur.pressureReading.isSameValues(pressureReading)) {
                    pressureReading = cur.pressureReading
                    found.set(6)
                }
                if (!found.get(5) && !cur.locationReading.isSameValues(locationReading)) {
                    locationReading = cur.locationReading
                    found.set(5)
                }
                found.cardinality()
                found.size()
            }

            // A sensor is stuck when its value did not change and is older than its threshold
            val stuckSensors = mutableListOf<SystemSensor>()
            val gyroThreshold = delegate.getTimestamp(SystemSensor.GYROSCOPE)
            if (gyroThreshold != null) {
                if (gyroReading == lastReading.gyroReading
                    && timeProvider.timeIntervalSinceNow(gyroReading.timestampUnixMillis) > gyroThreshold.toLong()) {
                    stuckSensors.add(SystemSensor.GYROSCOPE)
                }
            }
            val gyroUncalibratedThreshold = delegate.getTimestamp(SystemSensor.GYROSCOPE_UNCALIBRATED)
            if (gyroUncalibratedThreshold != null) {
                if (gyroscopeUncalibratedReading == lastReading.gyroscopeUncalibratedReading
                    && timeProvider.timeIntervalSinceNow(gyroscopeUncalibratedReading.timestampUnixMillis) > gyroUncalibratedThreshold.toLong()) {
                    stuckSensors.add(SystemSensor.GYROSCOPE_UNCALIBRATED)
                }
            }
            val gameRotationVectorThreshold = delegate.getTimestamp(SystemSensor.GAME_ROTATION_VECTOR)
            if (gameRotationVectorThreshold != null) {
                if (gameRotationVectorReading == lastReading.gameRotationVectorReading
                    && timeProvider.timeIntervalSinceNow(gameRotationVectorReading.timestampUnixMillis) > gameRotationVectorThreshold.toLong()) {
                    stuckSensors.add(SystemSensor.GAME_ROTATION_VECTOR)
                }
            }
            val accelerometerThreshold = delegate.getTimestamp(SystemSensor.ACCELEROMETER)
            if (accelerometerThreshold != null) {
                if (accelerometerReading == lastReading.accelerometerReading
                    && timeProvider.timeIntervalSinceNow(accelerometerReading.timestampUnixMillis) > accelerometerThreshold.toLong()) {
                    stuckSensors.add(SystemSensor.ACCELEROMETER)
                }
            }
            val magneticFieldThreshold = delegate.getTimestamp(SystemSensor.MAGNETIC_FIELD)
            if (magneticFieldThreshold != null) {
                if (magneticFieldReading == lastReading.magneticFieldReading
                    && timeProvider.timeIntervalSinceNow(magneticFieldReading.timestampUnixMillis) > magneticFieldThreshold.toLong()) {
                    stuckSensors.add(SystemSensor.MAGNETIC_FIELD)
                }
            }
            val magneticFieldUncalibratedThreshold = delegate.getTimestamp(SystemSensor.MAGNETIC_FIELD_UNCALIBRATED)
            if (magneticFieldUncalibratedThreshold != null) {
                if (magneticFieldUncalibratedReading == lastReading.magneticFieldUncalibratedReading
                    && timeProvider.timeIntervalSinceNow(magneticFieldUncalibratedReading.timestampUnixMillis) > magneticFieldUncalibratedThreshold.toLong()) {
                    stuckSensors.add(SystemSensor.MAGNETIC_FIELD_UNCALIBRATED)
                }
            }
            val pressureThreshold = delegate.getTimestamp(SystemSensor.PRESSURE)
            if (pressureThreshold != null) {
                if (pressureReading == lastReading.pressureReading
                    && timeProvider.timeIntervalSinceNow(pressureReading.timestampUnixMillis) > pressureThreshold.toLong()) {
                    stuckSensors.add(SystemSensor.PRESSURE)
                }
            }
            val locationThreshold = delegate.getTimestamp(SystemSensor.LOCATION)
            if (locationThreshold != null) {
                if (locationReading == lastReading.locationReading
                    && timeProvider.timeIntervalSinceNow(locationReading.timestampUnixMillis) > locationThreshold.toLong()) {
                    stuckSensors.add(SystemSensor.LOCATION)
                }
            }

            // The chosen values, changed or not, become the state for the next call, so a sensor
            // whose value keeps repeating keeps its old timestamp and grows older with each call.
            lastReadings = SensorsDataReading(
                gyroReading,
                gyroscopeUncalibratedReading,
                gameRotationVectorReading,
                accelerometerReading,
                magneticFieldReading,
                magneticFieldUncalibratedReading,
                pressureReading,
                locationReading,
                null,
                0L
            )
            stuckSensors
        }
        // When no state exists yet, the newest reading of this sample is stored and no stuck
        // errors are produced; with an empty sample the state stays null and the next call seeds
        // again.
        val sensorsStuckResult = res ?:run {
            lastReadings = sample.readings.lastOrNull()
            emptyList()
        }

        if (sensorsStuckResult.isNotEmpty()) {
            // Stuck sensors are split into urgent and non-urgent the same way as the zeroed and
            // NaN sensors above.
            val sensorsStuckGroups = sensorsStuckResult.groupBy { delegate.isAvailable(it) }
            val urgentSensors = sensorsStuckGroups[true]?.map { it.osSensorType } ?: emptyList()
            val nonUrgentSensors = sensorsStuckGroups[false]?.map { it.osSensorType } ?: emptyList()
            errors.add(SensorManagerError.SensorsStuck(urgentSensors, nonUrgentSensors))
        }

        return errors
    }


}
