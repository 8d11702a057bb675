package com.belnovel.mobile.ble

import com.polidea.rxandroidble2.RxBleConnection
import com.polidea.rxandroidble2.RxBleDevice
import io.reactivex.Observable

/**
 * Reads an A&D pulse oximeter live: the device notifies PLX continuous measurements ("2A5F"),
 * a flags byte followed by SpO2 and pulse rate as SFLOATs; the first reading with both values
 * above zero is taken.
 */
internal class ADPulseOxRealTimeController(
    device: RxBleDevice,
    peripheral: BluetoothPeripheral
) : RxBleReadingController<OxygenSaturationMeasurement>(device, peripheral) {

    override fun handleConnection(connection: RxBleConnection): Observable<OxygenSaturationMeasurement> =
        setupCharacteristic(connection, CONTINUOUS_MEASUREMENT)
            .filter { isValidBytes(it) }
            .map { parseRecord(it) }
            .filter { isValidRecord(it) }
            .take(1)

    override fun isValidBytes(bytes: ByteArray): Boolean = bytes.size >= 5

    override fun parseRecord(bytes: ByteArray): OxygenSaturationMeasurement =
        OxygenSaturationMeasurement(
            BLEStandard.Util.bytesToBigDecimal(bytes[1], bytes[2]),
            BLEStandard.Util.bytesToBigDecimal(bytes[3], bytes[4]),
            bytes
        )

    override fun isValidRecord(record: OxygenSaturationMeasurement): Boolean =
        record.spo2.signum() > 0 && record.pulse.signum() > 0

    private companion object {
        val CONTINUOUS_MEASUREMENT = CompatBluetoothUuid.getUUIDfrom16BitCode("2A5F")
    }
}
