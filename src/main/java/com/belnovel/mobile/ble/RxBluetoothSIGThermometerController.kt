package com.belnovel.mobile.ble

import com.polidea.rxandroidble2.RxBleConnection
import com.polidea.rxandroidble2.RxBleDevice
import io.reactivex.Observable

/**
 * Reads a thermometer of the Bluetooth SIG health thermometer profile: the device indicates its
 * stored and new readings on the temperature measurement characteristic ("2A1C"), each parsed as
 * a `Health Thermometer Measurement`; readings of zero are dropped.
 *
 * @param toMeasurement turns a parsed reading into the measurement handed on
 */
internal open class RxBluetoothSIGThermometerController(
    device: RxBleDevice,
    peripheral: BluetoothPeripheral,
    private val toMeasurement: (BLEStandard.HealthThermometer.Measurement) -> BodyTemperatureMeasurement = { measurement ->
        BodyTemperatureMeasurement(measurement.temperature, measurement.temperatureUnit,
            measurement.data, measurement.timestamp?.toInstant())
    }
) : RxBleController<BodyTemperatureMeasurement>(device, peripheral) {

    /**
     * Parses the bytes of one indication.
     */
    protected val inParser: (ByteArray) -> BLEStandard.Measurement = { bytes ->
        BLEStandard.HealthThermometer.Measurement(bytes)
    }

    /**
     * Sets up the indication on the standard temperature measurement characteristic.
     */
    open fun registerForMeasurements(connection: RxBleConnection): Observable<Observable<BLEStandard.HealthThermometer.Measurement>> =
        connection.setupIndication(CompatBluetoothUuid.getUUIDfrom16BitCode(BLEStandard.HealthThermometer.Measurement.UUID))
            .map { values -> values.map { inParser(it) as BLEStandard.HealthThermometer.Measurement } }

    override fun handleConnection(connection: RxBleConnection): Observable<BodyTemperatureMeasurement> =
        registerForMeasurements(connection)
            .flatMap { it }
            .filter { it.isValid }
            .map(toMeasurement)
}
