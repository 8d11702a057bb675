/*
 * Holds one snapshot of every sensor reading, plus an optional marker and a start timestamp, and
 * writes it as one binary record. appendRsmp has each reading write its own bytes, with
 * firstTimestampNanos passed to each, then zero-pads the record to 200 bytes and overwrites its
 * last four bytes with status fields.
 */
package me.lanleza.internal.services.sensorsManager.sensors

import java.nio.ByteBuffer

import kotlinx.serialization.Serializable

@Serializable
data class SensorsDataReading(
    val gyroReading: SensorReading.GyroscopeReading,
    val gyroscopeUncalibratedReading: SensorReading.GyroscopeUncalibratedReading,
    val gameRotationVectorReading: SensorReading.GameRotationVectorReading,
    val accelerometerReading: SensorReading.AccelerometerReading,
    val magneticFieldReading: SensorReading.MagneticFieldReading,
    val magneticFieldUncalibratedReading: SensorReading.MagneticFieldUncalibratedReading,
    val pressureReading: SensorReading.PressureReading,
    val locationReading: SensorReading.LocationReading,
    val marker: Byte?,
    val buildingStartTimestampMillis: Long,
) {
    fun appendRsmp(appendTo: ByteBuffer, firstTimestampNanos: Long) {
        // Writes start at the buffer's current position; the buffer needs room for the whole
        // record, or the relative puts throw BufferOverflowException.
        val initialPos = appendTo.position()
        // This call order, not the property order, sets the byte layout of the record.
        gyroReading.appendRsmp(appendTo, firstTimestampNanos)
        accelerometerReading.appendRsmp(appendTo, firstTimestampNanos)
        magneticFieldUncalibratedReading.appendRsmp(appendTo, firstTimestampNanos)
        magneticFieldReading.appendRsmp(appendTo, firstTimestampNanos)
        gameRotationVectorReading.appendRsmp(appendTo, firstTimestampNanos)
        locationReading.appendRsmp(appendTo, firstTimestampNanos)
        pressureReading.appendRsmp(appendTo, firstTimestampNanos)
        gyroscopeUncalibratedReading.appendRsmp(appendTo, firstTimestampNanos)

        // Pad the record with zeros up to a fixed size of 200 bytes
        val paddingSize = 200 - (appendTo.position() - initialPos)
        for (i in 0 until paddingSize) {
            appendTo.put(0x0)
        }

        // The last four bytes of the record hold: 0, the app state code, 0 and the optional marker
        appendTo.put(appendTo.position() - 4, 0x0)
        appendTo.put(appendTo.position() - 3, gyroReading.appState.code.toByte())
        appendTo.put(appendTo.position() - 2, 0x0)

        val lastBytePos = appendTo.position() - Byte.SIZE_BYTES
        // With a null marker, the last byte keeps what was already written there, which is zero
        // when padding reached it.
        marker?.let {
            appendTo.put(
                lastBytePos,
                it
            )
        }
    }
}
