package com.belnovel.mobile.ble

import com.polidea.rxandroidble2.RxBleConnection
import com.polidea.rxandroidble2.RxBleDevice
import io.reactivex.Observable

/**
 * Pairs an A&D device: the clock is set as for any SIG device, then the device's reading buffer
 * is cleared, so that only readings taken after pairing are read later.
 */
internal class ADPairingController(
    device: RxBleDevice,
    peripheral: BluetoothPeripheral
) : RxBluetoothSIGPairingController<Measurement>(device, peripheral) {

    override fun handleConnection(connection: RxBleConnection): Observable<Measurement> =
        super.handleConnection(connection)
            .concatWith(resetBuffer(connection).onErrorComplete())
}
