package com.belnovel.mobile.ble

import com.polidea.rxandroidble2.RxBleConnection
import com.polidea.rxandroidble2.RxBleDevice
import io.reactivex.Observable

/**
 * Reads an oximeter of the Bluetooth SIG pulse oximeter profile: the device indicates spot-check
 * readings on the PLX spot-check measurement characteristic ("2A5E").
 */
internal open class RxBluetoothSIGPulseOxController(
    device: RxBleDevice,
    peripheral: BluetoothPeripheral
) : RxBleController<OxygenSaturationMeasurement>(device, peripheral) {

    override fun handleConnection(connection: RxBleConnection): Observable<OxygenSaturationMeasurement> =
        connection.setupIndication(BLEStandard.PulseOximeter.Measurement.UUID)
            .flatMap { it }
            .map { BLEStandard.PulseOximeter.Measurement(it) }
            .filter { it.measurement.signum() > 0 && it.pulse.signum() > 0 }
            .map { measurement ->
                OxygenSaturationMeasurement(
                    measurement.measurement,
                    measurement.pulse,
                    measurement.data,
                    measurement.timestamp?.toInstant()
                )
            }
}
