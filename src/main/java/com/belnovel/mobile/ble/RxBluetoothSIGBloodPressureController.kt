package com.belnovel.mobile.ble

import com.polidea.rxandroidble2.RxBleConnection
import com.polidea.rxandroidble2.RxBleDevice
import io.reactivex.Observable

/**
 * Reads a monitor of the Bluetooth SIG blood pressure profile: the device indicates its stored
 * and new readings on the blood pressure measurement characteristic ("2A35"); readings out of
 * range are dropped.
 */
open class RxBluetoothSIGBloodPressureController(
    device: RxBleDevice,
    peripheral: BluetoothPeripheral
) : RxBleController<BloodPressureMeasurement>(device, peripheral) {

    override fun handleConnection(connection: RxBleConnection): Observable<BloodPressureMeasurement> =
        connection.setupIndication(CompatBluetoothUuid.getUUIDfrom16BitCode(BLEStandard.BloodPressureService.Measurement.UUID))
            .flatMap { it }
            .map { BLEStandard.BloodPressureService.Measurement(it) }
            .filter { it.isValid }
            .map { measurement ->
                BloodPressureMeasurement(
                    measurement.systolic,
                    measurement.diastolic,
                    measurement.pulseRate,
                    measurement.meanArterialPressure,
                    measurement.data,
                    measurement.timestamp?.toInstant()
                )
            }
}
