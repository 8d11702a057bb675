/*
 * Feeds Android background scanning into a reactive stream. scanInBackground pushes a filter list,
 * and backgroundScanResults waits for Bluetooth, starts the platform scan with the latest filters,
 * then relays each result that onBackgroundScanResult decodes from an incoming intent, storing
 * each device's last scan time.
 */
package com.belnovel.mobile.ble

import android.bluetooth.le.ScanFilter
import android.content.Intent

import com.polidea.rxandroidble2.RxBleClient
import com.polidea.rxandroidble2.scan.ScanResult

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

@Suppress("MemberVisibilityCanPrivate", "unused")
internal class RxBackgroundPeripheralScanner(
    private val rxBleClient: RxBleClient,
    private val peripheralScanner: RxBlePeripheralScanner,
    private val backgroundPeripheralScanner: BackgroundPeripheralScanner,
    private val lastScanTimes: MutableMap<String, Long>
) {

    private val scanFilterRelay = BehaviorSubject.create<List<ScanFilter>>()
    /**
     * Results decoded while nothing subscribes to backgroundScanResults are dropped, because this
     * subject keeps no replay.
     */
    private val scanResultPublishRelay = PublishSubject.create<ScanResult>()

    internal fun onBackgroundScanResult(intent: Intent) {
        val results = rxBleClient.backgroundScanner.onScanResultReceived(intent)
        results.forEach { scanResultPublishRelay.onNext(it) }
    }

    internal fun scanInBackground(filters: List<ScanFilter>) {
        scanFilterRelay.onNext(filters)
    }

    internal fun backgroundScanResults(): Observable<ScanResult> =
        scanFilterRelay
            .switchMap { filters ->
                peripheralScanner.observeScanState()
                    // wait until Bluetooth is available before starting the background scan
                    .filter { it.ordinal > RxBleClient.State.BLUETOOTH_NOT_ENABLED.ordinal }
                    .take(1)
                    .doOnNext { backgroundPeripheralScanner.startScan(filters) }
                    .flatMap { scanResultPublishRelay }
            }
            .doOnNext { result -> lastScanTimes[result.bleDevice.macAddress] = result.timestampNanos }
}
