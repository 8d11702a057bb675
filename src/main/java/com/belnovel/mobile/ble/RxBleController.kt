package com.belnovel.mobile.ble

import com.polidea.rxandroidble2.RxBleConnection
import com.polidea.rxandroidble2.RxBleDevice
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import java.util.UUID
import java.util.concurrent.TimeUnit

/**
 * Connects to a device, reads its device information and collects the measurements
 * [handleConnection] yields until that stream ends or the peripheral's reading timeout passes.
 *
 * @param bluetoothDevice the device being communicated with
 * @param bluetoothPeripheral the peripheral describing how to talk to it
 */
abstract class RxBleController<R : Measurement>(
    val bluetoothDevice: RxBleDevice,
    val bluetoothPeripheral: BluetoothPeripheral
) : BluetoothOperationDriver<BluetoothControllerResult<R>> {

    private var disposable: Disposable? = null

    abstract fun handleConnection(connection: RxBleConnection): Observable<R>

    /**
     * The values the characteristic with this UUID sends.
     */
    fun setupCharacteristic(connection: RxBleConnection, uuid: UUID): Observable<ByteArray> =
        connection.setupCharacteristic(uuid)

    /**
     * Manufacturer name ("2A29") and model number ("2A24") from the device information service;
     * values the device does not have are left out.
     */
    fun readDeviceInfo(connection: RxBleConnection): Single<Map<String, String>> =
        Observable.fromIterable(DEVICE_INFORMATION_KEYS)
            .concatMapMaybe { key ->
                connection.readCharacteristic(CompatBluetoothUuid.getUUIDfrom16BitCode(key))
                    .map { key to String(it, Charsets.UTF_8).trim { c -> c <= ' ' } }
                    .toMaybe()
                    .onErrorComplete()
            }
            .toMap({ it.first }, { it.second })
            .map { it.toMap() }

    /**
     * The device's address without separators, in lower case, identifies it; e.g.
     * "AA:BB:CC:DD:EE:FF" becomes "aabbccddeeff".
     */
    open fun getDeviceMetadata(connection: RxBleConnection): Single<BluetoothControllerMetadata> =
        readDeviceInfo(connection).map { info ->
            BluetoothControllerMetadata(bluetoothDevice.macAddress.replace(":", "").lowercase(), info)
        }

    open fun prepareRxDevice(device: RxBleDevice): Observable<BluetoothControllerResult<R>> =
        device.establishConnection(false)
            .take(1)
            .flatMapSingle { connection ->
                getDeviceMetadata(connection).flatMap { metadata ->
                    handleConnection(connection)
                        .take(bluetoothPeripheral.readingTimeoutInterval.toLong(), TimeUnit.SECONDS)
                        .toList()
                        .map { measurements -> BluetoothControllerResult(device, bluetoothPeripheral, measurements, metadata) }
                }
            }

    override fun performOperation(listener: BluetoothOperationListener<BluetoothControllerResult<R>>) {
        disposable = prepareRxDevice(bluetoothDevice)
            .firstOrError()
            .subscribe(
                { result -> listener.onSuccess(this, result) },
                { error -> listener.onFail(this, error) }
            )
    }

    override fun cancelOperation() {
        disposable?.dispose()
        disposable = null
    }

    private companion object {
        val DEVICE_INFORMATION_KEYS = listOf(
            BLEStandard.DeviceInformationService.Characteristics.MANUFACTURER_NAME,
            BLEStandard.DeviceInformationService.Characteristics.MODEL_NUMBER,
        )
    }
}
