/*
 * Reads pulse-oximeter packets over an Rx BLE connection and reports a single final measurement.
 * Only frames whose first byte is 0x81 are accepted, and only records within range are kept.
 */
package com.belnovel.mobile.ble

import com.polidea.rxandroidble2.RxBleConnection
import com.polidea.rxandroidble2.RxBleDevice

import io.reactivex.Observable

import java.math.BigDecimal
import java.util.concurrent.TimeUnit

class RxZewaPulseOxReadingController(
    device: RxBleDevice,
    peripheral: BluetoothPeripheral
) : RxBleReadingController<OxygenSaturationMeasurement>(device, peripheral) {
    override fun handleConnection(connection: RxBleConnection): Observable<OxygenSaturationMeasurement> {
        // Collects measurements for 15 seconds, then emits only the last one; if none arrived, the
        // stream completes empty.
        return super.handleConnection(connection).take(15, TimeUnit.SECONDS).takeLast(1)
    }

    override fun isValidBytes(bytes: ByteArray): Boolean {
        return bytes.isNotEmpty() && bytes[0] == 0x81.toByte()
    }

    override fun isValidRecord(record: OxygenSaturationMeasurement): Boolean {
        // Rejects SpO2 above 100 and a pulse of 255, the largest value one unsigned byte can hold.
        return record.spo2.toInt() <= 100 && record.pulse != BigDecimal.valueOf(255)
    }

    /**
     * Reads unsigned bytes: pulse at 1, SpO2 at 2, perfusion at 3. For example, 0x81 0x48 0x62
     * 0x05 gives pulse 72, SpO2 98, perfusion 5.
     */
    override fun parseRecord(bytes: ByteArray): OxygenSaturationMeasurement {
        val spo2 = BigDecimal.valueOf((bytes[2].toInt() and 0xFF).toLong())
        val pulse = BigDecimal.valueOf((bytes[1].toInt() and 0xFF).toLong())
        val perf = BigDecimal.valueOf((bytes[3].toInt() and 0xFF).toLong())
        return OxygenSaturationMeasurement(spo2, pulse, bytes, perfusion = perf)
    }
}
