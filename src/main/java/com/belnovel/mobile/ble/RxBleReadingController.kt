package com.belnovel.mobile.ble

import com.polidea.rxandroidble2.RxBleConnection
import com.polidea.rxandroidble2.RxBleDevice
import com.belnovel.mobile.ble.BluetoothError.CommunicationFailure
import com.belnovel.mobile.ble.BluetoothError.ReadingTimeout
import io.reactivex.Observable
import io.reactivex.functions.Function
import java.util.concurrent.TimeoutException

/**
 * Base Rx bluetooth controller for each bluetooth device type.
 *
 * @param <R> Record Type returned from this device.
 * @constructor
 *
 * @param device Bluetooth Device being communicated with.
 * @param peripheral Bluetooth Peripheral used to coordinate communication with this device.
 */
open class RxBleReadingController<R: Measurement>(
        device: RxBleDevice,
        peripheral: BluetoothPeripheral): RxBleController<R>(
        device, peripheral
) {

    /**
     * Finds the peripheral's characteristic on the connection, sets it up and parses the
     * received bytes into valid records.
     *
     * @param connection RxBleConnection object representing the bluetooth connection.
     */
    override fun handleConnection(
            connection: RxBleConnection): Observable<R> = BluetoothController.findRxCharacteristic(connection, bluetoothPeripheral.characteristic)
            .flatMapObservable { characteristic -> BluetoothController.setupCharacteristic(connection, characteristic)}
            .filter { bytes -> isValidBytes(bytes) }
            .map { bytes: ByteArray -> parseRecord(bytes) }
            .filter { isValidRecord(it) }


    open fun isValidBytes(bytes: ByteArray): Boolean {
        // Empty payloads are dropped here, so parseRecord never receives an empty array.
        return bytes.size != 0
    }

    open fun parseRecord(bytes: ByteArray): R {
        // Subclasses that use handleConnection must override this. Otherwise the first valid
        // payload ends the stream with an error.
        throw UnsupportedOperationException()
    }

    /**
     * Builds the Observable Reactive stream to communicate with a bluetooth device.
     *
     * @param device bluetooth device being communicated with.
     *
     * @return Observable for communicating with the bluetooth device. Once subscribed to the
     * flow will be initiated.
     */
    override fun prepareRxDevice(device: RxBleDevice): Observable<BluetoothControllerResult<R>> {
        return super.prepareRxDevice(device).onErrorResumeNext(Function<Throwable, Observable<BluetoothControllerResult<R>>> { throwable ->
            when (throwable) {
                is BelnovelBluetoothException -> Observable.error<BluetoothControllerResult<R>>(throwable)
                is TimeoutException -> Observable.error<BluetoothControllerResult<R>>(BelnovelBluetoothException(ReadingTimeout, cause = throwable))
                else -> Observable.error<BluetoothControllerResult<R>>(BelnovelBluetoothException(CommunicationFailure, cause = throwable))
            }
        })
    }

    /**
     * Verifies a measurement has valid (non-null) fields.
     *
     * @param record Measurement that may or may not have valid fields.
     *
     * @return True if record is valid.
     */
    open fun isValidRecord(record: R): Boolean {
        // Accepts every parsed record by default. Subclasses override this to drop records with
        // missing fields.
        return true
    }
}
