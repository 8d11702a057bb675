/*
 * Reads body temperature from a thermometer over Rx BLE and keeps the first measurement. It builds
 * device metadata from the peripheral description rather than from the connection.
 */
package com.belnovel.mobile.ble

import com.polidea.rxandroidble2.RxBleConnection
import com.polidea.rxandroidble2.RxBleDevice
import com.belnovel.mobile.record.Unit

import io.reactivex.Observable
import io.reactivex.Single

import java.math.BigDecimal
import java.util.Locale

class RxZewaThermometerReadingController(
    device: RxBleDevice,
    peripheral: BluetoothPeripheral
) : RxBleReadingController<BodyTemperatureMeasurement>(device, peripheral) {
    override fun getDeviceMetadata(connection: RxBleConnection): Single<BluetoothControllerMetadata> {
        // Keys are the standard GATT codes for the manufacturer name and model number strings.
        val infos = mapOf(
            "2A29" to bluetoothPeripheral.manufacturer,
            "2A24" to bluetoothPeripheral.model
        )
        // The device id is the MAC address without colons, in lower case; for example,
        // AA:BB:CC:DD:EE:FF becomes aabbccddeeff.
        val id = bluetoothDevice.macAddress.replace(":", "").lowercase(Locale.ROOT)
        return Single.just(BluetoothControllerMetadata(id, infos))
    }

    override fun handleConnection(connection: RxBleConnection): Observable<BodyTemperatureMeasurement> {
        // Only the first measurement is kept, after which the stream completes.
        return super.handleConnection(connection).take(1)
    }

    override fun isValidBytes(bytes: ByteArray): Boolean {
        // Frames are recognised by an unsigned first byte of 0xAA.
        return bytes[0].toUByte().toInt() == 0xAA
    }

    override fun parseRecord(bytes: ByteArray): BodyTemperatureMeasurement {
        // Bytes 2 and 3 hold big-endian hundredths of a degree: 0x0E 0x74 is 3700, so 37.0 °C.
        val temperature = ((bytes[2].toUByte().toInt() shl (8)) + (bytes[3].toUByte().toInt())) / 100.0
        return BodyTemperatureMeasurement(temperature.toBigDecimal(), Unit.Temperature.Celsius, bytes, null)
    }
}
