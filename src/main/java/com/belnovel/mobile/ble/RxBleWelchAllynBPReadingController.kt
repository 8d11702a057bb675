/*
 * Reads blood pressure measurements over an open BLE connection, reusing the parent's connection
 * handling and turning each raw record into a measurement through
 * WelchAllynHelper.parseBloodPressure.
 */
package com.belnovel.mobile.ble

import com.polidea.rxandroidble2.RxBleConnection
import com.polidea.rxandroidble2.RxBleDevice
import io.reactivex.Observable
import java.util.concurrent.TimeUnit

internal class RxBleWelchAllynBPReadingController(
    bluetoothDevice: RxBleDevice, bluetoothPeripheral: BluetoothPeripheral
) : RxBleWelchAllynReadingController<BloodPressureMeasurement>(bluetoothDevice, bluetoothPeripheral) {
    override fun handleConnection(connection: RxBleConnection): Observable<BloodPressureMeasurement> {
        // If no measurement arrives within 2 seconds of subscribing or of the previous one, the
        // timeout switches to the empty fallback, so the stream completes quietly instead of
        // failing.
        return super.handleConnection(connection)
            .timeout(2,TimeUnit.SECONDS, Observable.empty())
    }
    override fun parseRecord(bytes: ByteArray): BloodPressureMeasurement = WelchAllynHelper.parseBloodPressure(bytes)

}
