package com.belnovel.mobile.ble

import com.polidea.rxandroidble2.RxBleConnection
import com.polidea.rxandroidble2.RxBleDevice

import io.reactivex.Observable
import io.reactivex.Single

import java.util.UUID

/**
 * Implements an RxBLE control flow to obtain data from the Foracare thermometer.
 *
 * The controller works in three steps:
 * 1) We write serial number queries to the custom characteristic and parse the responses
 * 2) We set up indications on the peripheral's characteristic and parse each value as a
 *    `Health Thermometer Measurement`
 * 3) Once the readings are done, we write the disconnect command to the custom characteristic
 *
 * Each command written to the custom characteristic is 8 bytes long:
 *
 *    51 : cmd : 00 : 00 : 00 : 00 : A3 : checksum
 *
 *    where
 *    [0]  : packet start (static 0x51)
 *    [1]  : command
 *    [2-5]: data (static 00-00-00-00)
 *    [6]  : static 0xA3
 *    [7]  : checksum, the lowest byte of the sum of bytes 0-6
 */
internal class RxForacareThermometerReadingController(
    device: RxBleDevice,
    peripheral: BluetoothPeripheral)
: RxBluetoothSIGThermometerController(
    device, peripheral,
    { measurement ->
        BodyTemperatureMeasurement(measurement.temperature, measurement.temperatureUnit,
            measurement.data)
    }) {

    /**
     * Read the device info and append the serial number for Foracare
     */
    override fun getDeviceMetadata(connection: RxBleConnection): Single<BluetoothControllerMetadata> {
        // Both reads must succeed, since an error from either fails the metadata. The serial
        // number is paired with the device info only once both have arrived.
        return readDeviceInfo(connection).zipWith(connection.readForacareSerialNumber()) { info, serial ->
            BluetoothControllerMetadata(serial, info)
        }
    }

    /**
     * Once the readings are done, send the disconnect command; a failed write is ignored
     */
    override fun handleConnection(connection: RxBleConnection): Observable<BodyTemperatureMeasurement> {
        // The disconnect command is written only after the readings complete. A write error
        // becomes an empty array and the bytes are dropped, so the stream ends the same way the
        // readings did.
        return super.handleConnection(connection).concatWith(
            connection.writeCharacteristic(customCharacteristic, disconnectCommand).onErrorReturnItem(ByteArray(0)).ignoreElement()
        )
    }

    /**
     * Set up an indication on the peripheral's characteristic, and parse each value with [inParser]
     */
    override fun registerForMeasurements(connection: RxBleConnection): Observable<Observable<BLEStandard.HealthThermometer.Measurement>> {
        // The outer observable emits once the indication is set up, and each indication value is
        // then parsed on its own.
        return connection.setupIndication(bluetoothPeripheral.characteristic).map { mm ->
            mm.map { m -> inParser(m) as BLEStandard.HealthThermometer.Measurement }
        }
    }

    private companion object {
        // Each serial number response carries its value in the bytes at indices 2-5.
        // The bytes are printed in reverse order, two hex digits per byte
        // eg. (AC-A6-13-15) => 15A613AC
        private const val DATA_BYTE0_INDEX = 2
        private const val DATA_BYTE1_INDEX = 3
        private const val DATA_BYTE2_INDEX = 4
        private const val DATA_BYTE3_INDEX = 5

        private val customCharacteristic = UUID.fromString("00001524-1212-efde-1523-785feabcd123")
        /**
         * Checksum: 0x51 + 0x50 + 0xA3 = 0x144, and the lowest byte is 0x44.
         */
        private val disconnectCommand = byteArrayOf(
            0x51, 0x50, 0x00, 0x00,
            0x00, 0x00, 0xA3.toByte(), 0x44.toByte()
        )

        /**
         * Checksum: 0x51 + 0x28 + 0xA3 = 0x11C, so 0x1C.
         */
        private val READ_SERIAL_NUMBER0 = byteArrayOf(
            0x51, 0x28, 0x00, 0x00,
            0x00, 0x00, 0xA3.toByte(), 0x1c.toByte()
        )
        /**
         * Checksum: 0x51 + 0x27 + 0xA3 = 0x11B, so 0x1B.
         */
        private val READ_SERIAL_NUMBER1 = byteArrayOf(
            0x51, 0x27, 0x00, 0x00,
            0x00, 0x00, 0xA3.toByte(), 0x1b.toByte()
        )

        /**
         * Set up notifications on the custom characteristic, write both serial number queries and
         * combine the two responses into a 16-digit hex serial number
         */
        fun RxBleConnection.readForacareSerialNumber(): Single<String> {
            // Notifications are set up before the writes so no response is missed. The writes run
            // one after the other and emit no items, so only the first two notifications are kept.
            return setupNotification(customCharacteristic).flatMap { downstream ->
                downstream.mergeWith(
                    writeCharacteristic(customCharacteristic, READ_SERIAL_NUMBER0).ignoreElement()
                        .andThen(
                            writeCharacteristic(customCharacteristic, READ_SERIAL_NUMBER1).ignoreElement()
                        )
                )
            }.take(2)
                .toList().map {
                    // The first notification received gives the first eight digits and the second
                    // gives the last eight.
                    val bytePart0 = it[0]
                    val bytePart1 = it[1]

                    // %02X prints a negative byte as its unsigned two-digit value (0xAC gives
                    // "AC"). A response shorter than six bytes throws and fails the Single.
                    return@map "${String.format("%02X%02X%02X%02X", bytePart0[DATA_BYTE3_INDEX], bytePart0[DATA_BYTE2_INDEX], bytePart0[DATA_BYTE1_INDEX], bytePart0[DATA_BYTE0_INDEX])}${String.format("%02X%02X%02X%02X", bytePart1[DATA_BYTE3_INDEX], bytePart1[DATA_BYTE2_INDEX], bytePart1[DATA_BYTE1_INDEX], bytePart1[DATA_BYTE0_INDEX])}"
                }
        }
    }
}
