package com.belnovel.mobile.ble

import com.polidea.rxandroidble2.RxBleConnection
import com.polidea.rxandroidble2.RxBleDevice
import io.reactivex.Observable

/**
 * Reads a scale of the Bluetooth SIG weight scale profile: the device indicates its readings on
 * the weight measurement characteristic ("2A9D"). Height (in cm) and BMI are kept when the scale
 * sends them.
 */
open class RxBluetoothSIGWeightScaleController(
    device: RxBleDevice,
    peripheral: BluetoothPeripheral
) : RxBleController<BodyWeightMeasurement>(device, peripheral) {

    override fun handleConnection(connection: RxBleConnection): Observable<BodyWeightMeasurement> =
        connection.setupIndication(CompatBluetoothUuid.getUUIDfrom16BitCode(BLEStandard.WeightService.Measurement.UUID))
            .flatMap { it }
            .map { BLEStandard.WeightService.Measurement(it) }
            .filter { it.unscaledWeight != null }
            .map { measurement ->
                val hasHeight = measurement.hasHeight && measurement.height != null
                BodyWeightMeasurement(
                    weight = measurement.scaledWeight,
                    unit = measurement.unit,
                    bmi = if (hasHeight && measurement.bmi != null) measurement.scaledBMI else null,
                    height = if (hasHeight) measurement.scaledHeight?.movePointRight(2) else null,
                    rawData = measurement.data,
                    timestamp = measurement.timestamp?.toInstant()
                )
            }
}
