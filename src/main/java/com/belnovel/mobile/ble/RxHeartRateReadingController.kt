package com.belnovel.mobile.ble

import com.polidea.rxandroidble2.RxBleConnection
import com.polidea.rxandroidble2.RxBleDevice

import io.reactivex.Observable

import java.util.concurrent.TimeUnit

/**
 * Watch the heart rate characteristic for hr measurements from the device.
 * Keep watching for the reading timeout interval, at most one minute.  Fail if the interval
 * expires and no valid data is provided.
 */
internal class RxHeartRateReadingController(
    device: RxBleDevice,
    peripheral: BluetoothPeripheral
) : RxBleReadingController<HeartRateMeasurement>(device, peripheral) {

    /**
     * Set up the heart rate characteristic, keep the valid values that arrive within the
     * interval, then wrap the last one together with the earlier ones into a [HeartRateMeasurement]
     */
    override fun handleConnection(connection: RxBleConnection): Observable<HeartRateMeasurement> {
        // Wait for data for interval or max of 1 minute
        val interval = minOf(bluetoothPeripheral.readingTimeoutInterval.toInt(), 60)

        // Invalid raw bytes are dropped before parsing, and the stream ends after interval
        // seconds, capped at 60 (a timeout of 90 waits 60). With no valid reading it fails with
        // NoReading. Otherwise the last valid reading is the result and earlier ones are carried
        // with it.
        return setupCharacteristic(connection, bluetoothPeripheral.characteristic)
            .filter { isValidBytes(it) }
            .take(interval.toLong(), TimeUnit.SECONDS)
            .map { BLEStandard.HeartRateService.Measurement(it) }
            .filter { it.isValid }
            .switchIfEmpty(Observable.error(BelnovelBluetoothException(BluetoothError.NoReading)))
            .toList()
            .map { HeartRateMeasurement(it.last(), it.dropLast(1), it.last().data) }
            .toObservable()
    }
}
