/*
 * Pairs with a device and then disconnects without emitting any measurement. handleConnection runs
 * the companion's handshake first. Indications are set up, and the password and random number
 * taken from pairing notifications are combined, once the account ID write has also succeeded,
 * into a verification code that is written back. After that the device clock is written, a
 * disconnect command is sent, and the stream completes empty. The password is also kept as session
 * data for the device.
 */
package com.belnovel.mobile.ble

import com.polidea.rxandroidble2.RxBleConnection
import com.polidea.rxandroidble2.RxBleDevice
import com.belnovel.common.BelnovelLog
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit

class RxBleWelchAllynPairingController(
    bluetoothDevice: RxBleDevice,
    bluetoothPeripheral: BluetoothPeripheral
) : RxBluetoothSIGPairingController<Measurement>(bluetoothDevice, bluetoothPeripheral) {

    override fun handleConnection(connection: RxBleConnection): Observable<Measurement> {
        // Each stage starts only after the previous one succeeds. The timeout has no fallback, so
        // if the whole sequence has not finished within readingTimeoutInterval seconds,
        // subscribers get a TimeoutException rather than an empty completion.
        return doPairing(bluetoothDevice, connection, bluetoothPeripheral)
            .flatMapCompletable {
                WelchAllynHelper.writeTime(connection)
            }
            .andThen(
                writeDisconnect(connection)
            ).andThen(Observable.empty<Measurement>())
            .timeout(bluetoothPeripheral.readingTimeoutInterval.toLong(), TimeUnit.SECONDS)
    }

    companion object {

        /**
         * Waits until both the pairing registration and the indication setup have emitted, then
         * builds the verification code from the pairing stream and writes it. firstOrError keeps
         * only the first write result and errors if the stream ends without one.
         */
        private fun doPairing(device: RxBleDevice, connection: RxBleConnection, bluetoothPeripheral: BluetoothPeripheral): Single<ByteArray> {
            return setupIndications(connection, bluetoothPeripheral)
                .flatMapSingle { pairing ->
                    getVerificationCode(device, connection, bluetoothPeripheral, pairing)
                        .flatMap {
                            connection.writeCharacteristic(
                                WelchAllynHelper.WELCH_ALLYN_PAIRING_CHARACTERISTIC_WRITE,
                                it
                            )
                        }
                }
                .firstOrError()
        }

        private fun getPassword(
            observable: Observable<ByteArray>,
            bluetoothPeripheral: BluetoothPeripheral,
            bluetoothDevice: RxBleDevice
        ): Single<ByteArray> {
            return observable
                // Password notifications start with 0xA0; the rest of the packet is the password
                .filter { 0xA0.toByte() == it[0] }
                .map { it.copyOfRange(1, it.size) }
                .doOnNext {
                    // Stores the password in a new map holding only that one entry, passed to
                    // setSessionData under this device's MAC address.
                    bluetoothPeripheral.setSessionData(bluetoothDevice.macAddress, ConcurrentHashMap<String, Any>().also { sessionData ->
                        sessionData["password"] = it
                    })
                }
                .doOnNext {
                    BelnovelLog.i("Got Password")
                }
                .firstOrError()

        }

        fun getVerificationCode(
            device: RxBleDevice,
            connection: RxBleConnection,
            bluetoothPeripheral: BluetoothPeripheral,
            pairing: Observable<ByteArray>
        ):
                Single<ByteArray> {
            // zip subscribes to all three sources and combines their values only when each has
            // emitted. The account ID write result is discarded, and an error from any source
            // fails the whole code.
            return Single.zip(
                getPassword(pairing, bluetoothPeripheral, device),
                WelchAllynHelper.getRandomNumber(pairing),
                writeAccountID(connection)
            ) { password, randomNumber, _ -> WelchAllynHelper.createVerificationCode(password, randomNumber) }
        }

        private fun setupIndications(
            connection: RxBleConnection,
            bluetoothPeripheral: BluetoothPeripheral
        ): Observable<Observable<ByteArray>> {
            val registerForPairing = WelchAllynHelper.registerForPairing(connection)
            val setupIndication =
                connection.setupIndication(bluetoothPeripheral.characteristic)
            // The indication stream itself is discarded. zip only makes each emitted pairing
            // stream wait until indications are set up, pairing emissions one for one.
            return Observable.zip(
                registerForPairing,
                setupIndication
            ) { pairing, _ -> pairing }
        }

        // Sends the disconnect command; failures are ignored
        private fun writeDisconnect(connection: RxBleConnection): Completable {
            return connection.writeCharacteristic(
                WelchAllynHelper.WELCH_ALLYN_PAIRING_CHARACTERISTIC_WRITE,
                byteArrayOf(0x22)
            )
                .ignoreElement()
                .onErrorComplete()
        }

        /**
         * Only its success matters here, because getVerificationCode waits for this write but
         * ignores the bytes it returns.
         */
        private fun writeAccountID(connection: RxBleConnection): Single<ByteArray> {
            return connection.writeCharacteristic(
                WelchAllynHelper.WELCH_ALLYN_PAIRING_CHARACTERISTIC_WRITE,
                byteArrayOf(0x21.toByte(), 0xBA.toByte(), 0x43.toByte(), 0xDC.toByte(), 0x65.toByte())
            )
        }


    }

}
