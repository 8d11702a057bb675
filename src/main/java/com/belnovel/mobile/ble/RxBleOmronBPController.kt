package com.belnovel.mobile.ble

import com.polidea.rxandroidble2.RxBleConnection
import com.polidea.rxandroidble2.RxBleDevice
import io.reactivex.Observable

/**
 * Pairs with and reads an Omron blood pressure monitor: its clock is set first (a failed write is
 * ignored), then its readings come through the SIG blood pressure profile.
 */
internal class RxBleOmronBPController(
    device: RxBleDevice,
    peripheral: BluetoothPeripheral
) : RxBluetoothSIGBloodPressureController(device, peripheral) {

    override fun handleConnection(connection: RxBleConnection): Observable<BloodPressureMeasurement> =
        BluetoothController.writeSIGCurrentTime(connection)
            .ignoreElement()
            .onErrorComplete()
            .andThen(super.handleConnection(connection))
}
