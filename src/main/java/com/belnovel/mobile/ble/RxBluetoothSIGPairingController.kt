package com.belnovel.mobile.ble

import com.polidea.rxandroidble2.RxBleConnection
import com.polidea.rxandroidble2.RxBleDevice
import io.reactivex.Observable

/**
 * Pairs with a device that follows the Bluetooth SIG profiles: once connected (and bonded by the
 * OS where the peripheral needs it), the device clock is set through the current time service.
 * A device without that service pairs all the same. No measurements are read.
 */
open class RxBluetoothSIGPairingController<M : Measurement>(
    device: RxBleDevice,
    peripheral: BluetoothPeripheral
) : RxBleController<M>(device, peripheral) {

    override fun handleConnection(connection: RxBleConnection): Observable<M> =
        BluetoothController.writeSIGCurrentTime(connection)
            .ignoreElement()
            .onErrorComplete()
            .andThen(Observable.empty())
}
