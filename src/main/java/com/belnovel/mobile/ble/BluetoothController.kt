package com.belnovel.mobile.ble

import android.bluetooth.BluetoothGattCharacteristic
import com.polidea.rxandroidble2.RxBleConnection
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import java.util.UUID

/**
 * GATT helpers shared by the device controllers.
 */
internal object BluetoothController {

    fun findRxCharacteristic(connection: RxBleConnection, uuid: UUID): Single<BluetoothGattCharacteristic> =
        connection.discoverServices().flatMap { services -> services.getCharacteristic(uuid) }

    /**
     * The values the characteristic sends, by indication where it indicates and by notification
     * otherwise.
     */
    fun setupCharacteristic(connection: RxBleConnection, characteristic: BluetoothGattCharacteristic): Observable<ByteArray> =
        if (characteristic.properties and BluetoothGattCharacteristic.PROPERTY_INDICATE != 0) {
            connection.setupIndication(characteristic).flatMap { it }
        } else {
            connection.setupNotification(characteristic).flatMap { it }
        }

    /**
     * Sets the device clock through the Bluetooth SIG current time characteristic.
     */
    @JvmStatic
    fun writeSIGCurrentTime(connection: RxBleConnection): Single<ByteArray> =
        connection.writeCharacteristic(
            CompatBluetoothUuid.getUUIDfrom16BitCode(BLEStandard.CurrentTimeService.CurrentTime.UUID),
            BLEStandard.CurrentTimeService.getCurrentTime()
        )
}

/**
 * The values a characteristic sends, found by its UUID.
 */
internal fun RxBleConnection.setupCharacteristic(uuid: UUID): Observable<ByteArray> =
    BluetoothController.findRxCharacteristic(this, uuid)
        .flatMapObservable { BluetoothController.setupCharacteristic(this, it) }

/**
 * For a stream whose one inner stream carries the data (such as notification setups that never
 * complete by themselves): the outer stream completes once that inner stream has.
 */
internal fun <T : Any> Observable<Observable<T>>.completeOnChildCompletion(): Observable<Observable<T>> =
    Observable.defer {
        val childCompleted = PublishSubject.create<Unit>()
        map { child -> child.doOnComplete { childCompleted.onNext(Unit) } }
            .takeUntil(childCompleted)
    }
