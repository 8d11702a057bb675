/*
 * Models one timestamped reading per sensor kind as a sealed, kotlinx-serializable hierarchy. Each
 * subclass holds its fields, names its SystemSensor and gives its numbers in two forms: values()
 * as a DoubleArray for the empty, NaN and stuck checks, and putValues for the recorded bytes. Both
 * forms list the same fields in the same order. isSameValues compares element by element as
 * java.util.Arrays.equals does, by bit pattern. So NaN matches NaN, 0.0 does not match -0.0, and
 * the sensor itself is never compared. Being sealed and @Serializable, readings serialize
 * polymorphically, each tagged with its class's serial name.
 */
package me.lanleza.internal.services.sensorsManager.sensors

import java.nio.ByteBuffer
import kotlinx.serialization.Serializable
import me.lanleza.internal.infra.utils.android.appState.AppState

/**
 * One reading of one sensor: the sensor's own event time in nanoseconds, the wall clock time it
 * was taken, its values and the app state at that time.
 *
 * In a recorded frame each reading writes the offset of its event time from the first one of the
 * recording (a long) and then its values.
 */
@Serializable
sealed class SensorReading {
    /**
     * This is the sensor's event clock, not wall time; appendRsmp subtracts the recording's first
     * value of it.
     */
    abstract val timestampNanos: Long
    abstract val timestampUnixMillis: Long
    abstract val appState: AppState
    /**
     * Every subclass declares this as a getter with no backing field, so kotlinx serialization
     * does not write it; the class alone decides it.
     */
    abstract val sensor: SystemSensor

    /**
     * The values, in the order they are recorded.
     */
    protected abstract fun values(): DoubleArray

    /**
     * Writes the raw fields at the buffer's position in the buffer's byte order, four bytes per
     * float and eight per double; a buffer without room throws BufferOverflowException.
     */
    protected abstract fun putValues(appendTo: ByteBuffer)

    /**
     * Same values, whatever the times: what the stuck sensor check compares.
     */
    fun isSameValues(other: SensorReading): Boolean = values().contentEquals(other.values())

    /**
     * True when every value equals 0.0, and -0.0 counts because Double compares by IEEE; any NaN
     * makes it false.
     */
    val isZeroed: Boolean get() = values().all { it == 0.0 }

    /**
     * A single NaN is enough, e.g. a gyroscope reading whose z alone is NaN.
     */
    val hasNaN: Boolean get() = values().any { it.isNaN() }

    /**
     * With a first timestamp of 1_000_000 and this one at 1_020_000 the long written is 20_000, so
     * a gyroscope reading takes 8 + 3 × 4 = 20 bytes. A reading older than the first gives a
     * negative offset.
     */
    fun appendRsmp(appendTo: ByteBuffer, firstTimestampNanos: Long) {
        appendTo.putLong(timestampNanos - firstTimestampNanos)
        putValues(appendTo)
    }

    /**
     * Three float axes; widening them to double for values() keeps them exact.
     */
    @Serializable
    data class GyroscopeReading(
        override val timestampNanos: Long,
        override val timestampUnixMillis: Long,
        val x: Float,
        val y: Float,
        val z: Float,
        override val appState: AppState,
    ) : SensorReading() {
        override val sensor: SystemSensor get() = SystemSensor.GYROSCOPE
        override fun values() = doubleArrayOf(x.toDouble(), y.toDouble(), z.toDouble())
        override fun putValues(appendTo: ByteBuffer) {
            appendTo.putFloat(x).putFloat(y).putFloat(z)
        }
    }

    /**
     * The three rates, then the three drift values, so 8 + 24 = 32 bytes in a frame.
     */
    @Serializable
    data class GyroscopeUncalibratedReading(
        override val timestampNanos: Long,
        override val timestampUnixMillis: Long,
        val x: Float,
        val y: Float,
        val z: Float,
        val driftX: Float,
        val driftY: Float,
        val driftZ: Float,
        override val appState: AppState,
    ) : SensorReading() {
        override val sensor: SystemSensor get() = SystemSensor.GYROSCOPE_UNCALIBRATED
        override fun values() = doubleArrayOf(
            x.toDouble(), y.toDouble(), z.toDouble(), driftX.toDouble(), driftY.toDouble(), driftZ.toDouble()
        )
        override fun putValues(appendTo: ByteBuffer) {
            appendTo.putFloat(x).putFloat(y).putFloat(z).putFloat(driftX).putFloat(driftY).putFloat(driftZ)
        }
    }

    /**
     * Four floats x, y, z, w, so 8 + 16 = 24 bytes in a frame.
     */
    @Serializable
    data class GameRotationVectorReading(
        override val timestampNanos: Long,
        override val timestampUnixMillis: Long,
        val x: Float,
        val y: Float,
        val z: Float,
        val w: Float,
        override val appState: AppState,
    ) : SensorReading() {
        override val sensor: SystemSensor get() = SystemSensor.GAME_ROTATION_VECTOR
        override fun values() = doubleArrayOf(x.toDouble(), y.toDouble(), z.toDouble(), w.toDouble())
        override fun putValues(appendTo: ByteBuffer) {
            appendTo.putFloat(x).putFloat(y).putFloat(z).putFloat(w)
        }
    }

    /**
     * Same three-float layout as GyroscopeReading, so isSameValues alone cannot tell the two
     * apart.
     */
    @Serializable
    data class AccelerometerReading(
        override val timestampNanos: Long,
        override val timestampUnixMillis: Long,
        val x: Float,
        val y: Float,
        val z: Float,
        override val appState: AppState,
    ) : SensorReading() {
        override val sensor: SystemSensor get() = SystemSensor.ACCELEROMETER
        override fun values() = doubleArrayOf(x.toDouble(), y.toDouble(), z.toDouble())
        override fun putValues(appendTo: ByteBuffer) {
            appendTo.putFloat(x).putFloat(y).putFloat(z)
        }
    }

    /**
     * Three floats, so 20 bytes in a frame with the offset.
     */
    @Serializable
    data class MagneticFieldReading(
        override val timestampNanos: Long,
        override val timestampUnixMillis: Long,
        val x: Float,
        val y: Float,
        val z: Float,
        override val appState: AppState,
    ) : SensorReading() {
        override val sensor: SystemSensor get() = SystemSensor.MAGNETIC_FIELD
        override fun values() = doubleArrayOf(x.toDouble(), y.toDouble(), z.toDouble())
        override fun putValues(appendTo: ByteBuffer) {
            appendTo.putFloat(x).putFloat(y).putFloat(z)
        }
    }

    /**
     * The three field values, then the three bias values, so 32 bytes in a frame.
     */
    @Serializable
    data class MagneticFieldUncalibratedReading(
        override val timestampNanos: Long,
        override val timestampUnixMillis: Long,
        val x: Float,
        val y: Float,
        val z: Float,
        val biasX: Float,
        val biasY: Float,
        val biasZ: Float,
        override val appState: AppState,
    ) : SensorReading() {
        override val sensor: SystemSensor get() = SystemSensor.MAGNETIC_FIELD_UNCALIBRATED
        override fun values() = doubleArrayOf(
            x.toDouble(), y.toDouble(), z.toDouble(), biasX.toDouble(), biasY.toDouble(), biasZ.toDouble()
        )
        override fun putValues(appendTo: ByteBuffer) {
            appendTo.putFloat(x).putFloat(y).putFloat(z).putFloat(biasX).putFloat(biasY).putFloat(biasZ)
        }
    }

    /**
     * A single float, so 8 + 4 = 12 bytes in a frame.
     */
    @Serializable
    data class PressureReading(
        override val timestampNanos: Long,
        override val timestampUnixMillis: Long,
        val pressure: Float,
        override val appState: AppState,
    ) : SensorReading() {
        override val sensor: SystemSensor get() = SystemSensor.PRESSURE
        override fun values() = doubleArrayOf(pressure.toDouble())
        override fun putValues(appendTo: ByteBuffer) {
            appendTo.putFloat(pressure)
        }
    }

    /**
     * Mixes widths, with latitude and longitude as doubles and altitude and accuracy as floats, so
     * 8 + 8 + 8 + 4 + 4 = 32 bytes in a frame.
     */
    @Serializable
    data class LocationReading(
        override val timestampNanos: Long,
        override val timestampUnixMillis: Long,
        val latitude: Double,
        val longitude: Double,
        val altitude: Float,
        val horizontalAccuracy: Float,
        override val appState: AppState,
    ) : SensorReading() {
        override val sensor: SystemSensor get() = SystemSensor.LOCATION
        override fun values() = doubleArrayOf(latitude, longitude, altitude.toDouble(), horizontalAccuracy.toDouble())
        override fun putValues(appendTo: ByteBuffer) {
            appendTo.putDouble(latitude).putDouble(longitude).putFloat(altitude).putFloat(horizontalAccuracy)
        }
    }
}
