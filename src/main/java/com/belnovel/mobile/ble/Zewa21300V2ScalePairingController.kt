/*
 * Runs the pairing handshake on one connection and produces no measurements. A scan record byte
 * picks the path. If byte 24 is zero, the device is registered first. Otherwise registration is
 * skipped and the control notification uses quick setup. Both paths finish by binding user 1.
 */
package com.belnovel.mobile.ble

import com.polidea.rxandroidble2.NotificationSetupMode
import com.polidea.rxandroidble2.RxBleConnection
import com.polidea.rxandroidble2.RxBleDevice

import io.reactivex.Observable
import io.reactivex.functions.BiFunction

class Zewa21300V2ScalePairingController(device: RxBleDevice, peripheral: BluetoothPeripheral, private val scanRecord: CompatScanRecord) : RxBluetoothSIGPairingController<Measurement>(device, peripheral) {


    override fun handleConnection(connection: RxBleConnection): Observable<Measurement> {

        val observable = if (scanRecord.bytes[24] == 0x00.toByte()) {
            val ack = connection.setupNotification(ACK_UUID)
            val control = connection.setupNotification(CONTROL_NOTIFICATION_UUID)
            // Registration, login and initialization are merged, so each waits for its own control
            // frame type at the same time. bindUser starts only after all three complete.
            Observable.zip(ack, control, BiFunction<Observable<ByteArray>, Observable<ByteArray>, Observable<Unit>> { ack, control ->
                registerDevice(connection, ack, control, byteArrayOf(1, 2, 3, 4, 5, 6)).mergeWith(handleLogin(connection, ack, control, 0)).mergeWith(handleInitialization(connection, ack, control)).andThen(bindUser(connection, ack, control, 1)).andThen(Observable.just(Unit))
            })
        } else {
            val ack = connection.setupNotification(ACK_UUID)
            val control = connection.setupNotification(CONTROL_NOTIFICATION_UUID, NotificationSetupMode.QUICK_SETUP)
            Observable.zip(ack, control, BiFunction<Observable<ByteArray>, Observable<ByteArray>, Observable<Unit>> { ack, control ->
                handleLogin(connection, ack, control, 0).mergeWith(handleInitialization(connection, ack, control)).andThen(bindUser(connection, ack, control, 1)).andThen(Observable.just(Unit))
            })
        }

        // take(1) stops at the first Unit and disposes the notification subscriptions. The
        // returned stream then completes empty, so success appears only as completion and protocol
        // failures as errors.
        return observable.flatMap {
            it
        }.take(1).ignoreElements().andThen( Observable.empty<Measurement>())
    }


}
