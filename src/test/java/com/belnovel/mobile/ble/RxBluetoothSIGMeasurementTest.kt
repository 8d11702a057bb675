package com.belnovel.mobile.ble

import com.belnovel.mobile.record.Unit
import com.polidea.rxandroidble2.RxBleConnection
import com.polidea.rxandroidble2.RxBleDevice
import io.reactivex.Observable
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import java.lang.reflect.Proxy
import java.math.BigDecimal
import java.time.LocalDateTime
import java.time.ZoneId
import java.util.UUID

/**
 * Indications of the Bluetooth SIG weight scale and blood pressure profiles, as a device sends
 * them, go through the app's controllers and come out as the measurements the app records.
 */
class RxBluetoothSIGMeasurementTest {

    /** A connection whose indication on [uuid] delivers [records]; the device is never asked for anything else. */
    private fun connectionIndicating(uuid: UUID, vararg records: ByteArray): RxBleConnection =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(RxBleConnection::class.java)) { _, method, args ->
            if (method.name == "setupIndication" && args?.size == 1 && args[0] == uuid) {
                Observable.just(Observable.fromArray(*records))
            } else {
                throw UnsupportedOperationException(method.name)
            }
        } as RxBleConnection

    private val device = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(RxBleDevice::class.java)) { _, method, _ ->
        throw UnsupportedOperationException(method.name)
    } as RxBleDevice

    private fun bytes(vararg values: Int) = ByteArray(values.size) { values[it].toByte() }

    @Test
    fun weightScaleReadingCarriesWeightTimeBmiAndHeight() {
        // Flags: SI units, time stamp, user ID, BMI and height present.
        val record = bytes(
            0x0E,
            0x14, 0x37,                               // weight 14100 x 0.005 kg = 70.5 kg
            0xE8, 0x07, 0x03, 0x05, 0x07, 0x1E, 0x0F, // 2024-03-05 07:30:15
            0x01,                                     // user 1
            0xE6, 0x00,                               // BMI 230 x 0.1 = 23.0
            0xD6, 0x06                                // height 1750 x 0.001 m = 175.0 cm
        )
        val controller = RxBluetoothSIGWeightScaleController(device, BluetoothPeripheral())

        val readings = controller.handleConnection(connectionIndicating(CompatBluetoothUuid.getUUIDfrom16BitCode("2A9D"), record))
            .toList().blockingGet()

        assertEquals(1, readings.size)
        val reading = readings[0]
        assertEquals(BigDecimal("70.5"), reading.weight)
        assertEquals(Unit.Weight.Kilograms, reading.unit)
        assertEquals(0, BigDecimal("23.0").compareTo(reading.bmi))
        assertEquals(0, BigDecimal("175.0").compareTo(reading.height))
        assertEquals(LocalDateTime.of(2024, 3, 5, 7, 30, 15).atZone(ZoneId.systemDefault()).toInstant(), reading.timestamp)
        assertArrayEquals(record, reading.rawData)
    }

    @Test
    fun bloodPressureReadingsOutOfRangeAreDropped() {
        // Flags: mmHg, pulse rate present; pressures and pulse are SFLOATs with exponent 0.
        val valid = bytes(0x04, 0x78, 0x00, 0x50, 0x00, 0x5D, 0x00, 0x48, 0x00) // 120/80, MAP 93, pulse 72
        val noSystolic = bytes(0x04, 0x00, 0x00, 0x50, 0x00, 0x5D, 0x00, 0x48, 0x00)
        val controller = RxBluetoothSIGBloodPressureController(device, BluetoothPeripheral())

        val readings = controller.handleConnection(connectionIndicating(CompatBluetoothUuid.getUUIDfrom16BitCode("2A35"), valid, noSystolic))
            .toList().blockingGet()

        assertEquals(1, readings.size)
        val reading = readings[0]
        assertEquals(0, BigDecimal(120).compareTo(reading.systolic))
        assertEquals(0, BigDecimal(80).compareTo(reading.diastolic))
        assertEquals(0, BigDecimal(93).compareTo(reading.meanArterialPressure))
        assertEquals(0, BigDecimal(72).compareTo(reading.restingHeartRate))
        assertNull(reading.timestamp)
    }
}
