package com.belnovel.mobile.ble

import com.polidea.rxandroidble2.RxBleConnection
import com.polidea.rxandroidble2.RxBleDevice
import io.reactivex.Observable

/**
 * Pairs with and reads an Omron scale: its clock is set first (a failed write is ignored), then
 * its readings come through the SIG weight scale profile.
 */
internal class RxBleOmronScaleController(
    device: RxBleDevice,
    peripheral: BluetoothPeripheral
) : RxBluetoothSIGWeightScaleController(device, peripheral) {

    override fun handleConnection(connection: RxBleConnection): Observable<BodyWeightMeasurement> =
        BluetoothController.writeSIGCurrentTime(connection)
            .ignoreElement()
            .onErrorComplete()
            .andThen(super.handleConnection(connection))
}
