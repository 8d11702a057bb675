package com.belnovel.mobile.ble

import com.polidea.rxandroidble2.RxBleConnection
import com.polidea.rxandroidble2.RxBleDevice
import com.polidea.rxandroidble2.exceptions.BleDisconnectedException
import com.belnovel.common.BelnovelLog
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.BiFunction

/**
 * Base class for Welch Allyn RxBle based controllers. The Welch Allyn devices have to be verified
 * by writing a code built from the stored session password and a random number sent by the device,
 * and the time is written afterwards, before the indicated records are read.
 *
 * Only bytes accepted by [isValidBytes] are parsed into records.
 */
internal abstract class RxBleWelchAllynReadingController<R : Measurement>(device: RxBleDevice, peripheral: BluetoothPeripheral) : RxBleReadingController<R>(device, peripheral) {

    private companion object {

        /**
         * Looks up the saved password data for the device and emits it, or fails with a
         * communication error if there is none.
         */
        private fun getPasswordFromSession(device: RxBleDevice, bluetoothPeripheral: BluetoothPeripheral): Single<ByteArray> {
            // Without a saved password the device cannot be verified, so fail before any write.
            val passwordBytes = WelchAllynHelper.getPasswordFromSessionData(bluetoothPeripheral, device.macAddress)
                    ?: return Single.error(BelnovelBluetoothException(BluetoothError.CommunicationFailure))

            return Single.just(passwordBytes).doOnSuccess {
                BelnovelLog.i("Password from session")
            }
        }

        /**
         * Completes once the verification code is written; errors if the password is missing or
         * the write fails.
         */
        private fun sendVerification(device: RxBleDevice, bluetoothPeripheral: BluetoothPeripheral, connection: RxBleConnection, pairingObservable: Observable<ByteArray>): Completable {
            val passwordBytesObservable = getPasswordFromSession(device, bluetoothPeripheral)
            val randomNumberObservable = WelchAllynHelper.getRandomNumber(pairingObservable)
            // zip waits for both the stored password and the device's random number; if either
            // fails, nothing is written.
            return Single.zip(passwordBytesObservable, randomNumberObservable, BiFunction { bytes: ByteArray, random: ByteArray ->
                WelchAllynHelper.createVerificationCode(bytes, random)
            })
                    .flatMap { connection.writeCharacteristic(WelchAllynHelper.WELCH_ALLYN_PAIRING_CHARACTERISTIC_WRITE, it) }
                    .ignoreElement()
        }
    }

    /**
     * Both notification setups must exist before the verification is written, so the device's
     * random number and indicated records are not missed; setupIndication emits its observable
     * once, so the merged stream runs once.
     */
    override fun handleConnection(connection: RxBleConnection): Observable<R> {
        //Combine the observable of the notification
        return Observable.combineLatest(WelchAllynHelper.registerForPairing(connection),
                setupIndications(connection),
                BiFunction { pairingObservable: Observable<ByteArray>, message: Observable<ByteArray> ->
                    message
                            .mergeWith(
                                    sendVerification(bluetoothDevice, bluetoothPeripheral, connection, pairingObservable)
                                            .andThen(WelchAllynHelper.writeTime(connection)))
                            .onErrorResumeNext { error: Throwable ->
                                if (error is BleDisconnectedException) {
                                    //Disconnected probably because auth failed
                                    Observable.error(WelchAllynVerificationFailedException())
                                } else {
                                    Observable.error(error)
                                }
                            }
                })
                .flatMap { it }
                .filter { isValidBytes(it) }
                .map { parseRecord(it) }
    }

    /**
     * Sets up indications on the peripheral's characteristic.
     */
    internal open fun setupIndications(connection: RxBleConnection): Observable<Observable<ByteArray>> {
        // Subclasses override this to register further notifications; the emitted observable must
        // carry the bytes that reach isValidBytes and parseRecord.
        return connection.setupIndication(bluetoothPeripheral.characteristic)
    }
}
