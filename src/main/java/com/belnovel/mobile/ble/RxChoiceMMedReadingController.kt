/*
 * Reads one measurement from a device that reports over four notification characteristics.
 * handleConnection waits until all four notifications are set up, then listens on channel 4 while
 * doPair writes the pairing bytes and checks the first channel 1 reply. Channels 2 and 3 are
 * enabled, but their data is ignored. Channel 4 payloads pass through isValidBytes, parseRecord
 * and isValidRecord, and the first valid record is returned, or a timeout error after the
 * peripheral's reading interval.
 */
package com.belnovel.mobile.ble

import com.polidea.rxandroidble2.RxBleConnection
import com.polidea.rxandroidble2.RxBleDevice
import com.belnovel.common.ByteUtil

import io.reactivex.Observable

import java.util.concurrent.TimeUnit

abstract class RxChoiceMMedReadingController<R>(device: RxBleDevice, peripheral: BluetoothPeripheral)
    : RxBleReadingController<R>(device, peripheral) where R : Measurement {
    override fun handleConnection(connection: RxBleConnection): Observable<R> {
        // zip fires once, after each setupNotification has emitted its notification Observable, so
        // the pairing write starts only after all four notifications are set up.
        return Observable.zip<Observable<ByteArray>, Observable<ByteArray>, Observable<ByteArray>, Observable<ByteArray>, Observable<ByteArray>>(
                connection.setupNotification(CompatBluetoothUuid.getUUIDfrom16BitCode(channel1UUID)),
                connection.setupNotification(CompatBluetoothUuid.getUUIDfrom16BitCode(channel2UUID)),
                connection.setupNotification(CompatBluetoothUuid.getUUIDfrom16BitCode(channel3UUID)),
                connection.setupNotification(CompatBluetoothUuid.getUUIDfrom16BitCode(channel4UUID)),
                { channel1Notifications, _, _, channel4Notifications -> channel4Notifications.mergeWith(doPair(connection, channel1Notifications)) }).flatMap<ByteArray> { subscribe -> subscribe }.filter { value:ByteArray ->
            isValidBytes(value)
        }.map { value:ByteArray -> parseRecord(value) }
                .filter { value:R -> isValidRecord(value) }
                .timeout(bluetoothPeripheral.readingTimeoutInterval.toLong(), TimeUnit.SECONDS)
                .take(1)
    }

    companion object {
        internal val CRYPTO_CHECK: ByteArray = ByteUtil.hexStringToByteArray("55AA03B100B4")

        private val PAIRING_VALUE = byteArrayOf(0xAA.toByte(), 0x55.toByte(), 0x04.toByte(), 0xB1.toByte(), 0x00, 0x00, 0xB5.toByte())

        private const val WRITE_UUID = "CD20"

        private const val channel1UUID = "CD01"
        private const val channel2UUID = "CD02"
        private const val channel3UUID = "CD03"
        private const val channel4UUID = "CD04"

        /**
         * Any channel 1 value other than CRYPTO_CHECK throws ChoiceMMedCryptoFailedException,
         * which fails the reading stream.
         */
        private fun checkCrypto(bytes: ByteArray):  ByteArray {
            if (CRYPTO_CHECK.contentEquals(bytes)) {
                return bytes
            } else {
                throw ChoiceMMedCryptoFailedException("Unexpected Crypto value", bytes)
            }
        }

        /**
         * The notification stream is subscribed before the write, so a reply sent right after the
         * write is caught. take(1) checks only the first reply, and the result completes without
         * emitting items.
         */
        private fun doPair(connection: RxBleConnection, subscription: Observable<ByteArray>) = subscription.mergeWith(
                connection.writeCharacteristic(CompatBluetoothUuid.getUUIDfrom16BitCode(WRITE_UUID), PAIRING_VALUE)
                        .ignoreElement()).map<ByteArray> { data -> checkCrypto(data) }.take(1).ignoreElements()
    }
}
