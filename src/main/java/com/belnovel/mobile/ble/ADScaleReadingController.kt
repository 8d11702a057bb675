package com.belnovel.mobile.ble

import com.polidea.rxandroidble2.RxBleConnection
import com.polidea.rxandroidble2.RxBleDevice
import io.reactivex.Observable

/**
 * Reads an A&D scale through the SIG weight scale profile; once the readings are in, the
 * device's reading buffer is cleared so they are not sent again.
 */
internal class ADScaleReadingController(
    device: RxBleDevice,
    peripheral: BluetoothPeripheral
) : RxBluetoothSIGWeightScaleController(device, peripheral) {

    override fun handleConnection(connection: RxBleConnection): Observable<BodyWeightMeasurement> =
        super.handleConnection(connection)
            .concatWith(resetBuffer(connection).onErrorComplete())
}
