/*
 * Runs Bluetooth LE scans through RxAndroidBle and turns raw scan results into
 * PeripheralScanResult items for known peripherals. Each scan entry point, apart from the
 * createScanObservable overloads, starts from observeScanState. Its state stream drives a
 * switchMap that starts a scan when the client is READY and otherwise errors or waits.
 * Multi-peripheral scans go through createScanObservable, which matches each result against the
 * peripherals, while scanForDevice filters by a single MAC address. Foreground scans record each
 * result's timestamp in the lastSeenTimes map supplied by the caller.
 */
package com.belnovel.mobile.ble

import com.polidea.rxandroidble2.RxBleClient
import com.polidea.rxandroidble2.RxBleDevice
import com.polidea.rxandroidble2.scan.ScanFilter
import com.polidea.rxandroidble2.scan.ScanSettings
import com.belnovel.common.BelnovelLog
import com.belnovel.mobile.ble.BluetoothError.BluetoothTurnedOff
import com.belnovel.mobile.ble.BluetoothError.InvalidPermissions
import com.belnovel.mobile.ble.BluetoothError.LocationIsOff
import io.reactivex.Observable
import java.util.concurrent.TimeUnit

/**
 * lastSeenTimes comes from the caller and is keyed by MAC address; within this class it is written
 * only by scanInForeground.
 */
internal class RxBlePeripheralScanner(private val client: RxBleClient, private val lastSeenTimes: MutableMap<String, Long>) {

    /**
     * The two presets differ only in scan mode: balanced for background and low latency for
     * foreground. Both report every matching advertisement.
     */
    companion object {
        private val backgroundScanSettings: ScanSettings = ScanSettings.Builder()
                .setScanMode(ScanSettings.SCAN_MODE_BALANCED)
                .setCallbackType(ScanSettings.CALLBACK_TYPE_ALL_MATCHES)
                .build()

        private val foregroundScanSettings: ScanSettings = ScanSettings.Builder()
                .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
                .setCallbackType(ScanSettings.CALLBACK_TYPE_ALL_MATCHES)
                .build()
    }

    /**
     * Scans with the given settings and emits results only for devices matching one of the peripherals.
     *
     * @param scanSettings settings used for the scan
     * @param peripherals peripherals being scanned for
     *
     * @return observable emitting a scan result for each matching device found.
     */
    fun createScanObservable(scanSettings: ScanSettings, peripherals: Collection<BluetoothPeripheral>): Observable<PeripheralScanResult> {
        val filters: Collection<ScanFilter> = PeripheralScanHelper.createFilters(peripherals)
        // The filters narrow results at scan level, but the filter below still drops any result
        // that mapToPeripheralResult cannot match to a peripheral, so the non-null assertion in
        // map holds.
        return client.scanBleDevices(scanSettings, *filters.toTypedArray())
                .filter { PeripheralScanHelper.mapToPeripheralResult(it, peripherals) != null }
                .map { PeripheralScanHelper.mapToPeripheralResult(it, peripherals)!! }
                .doOnNext {
                    BelnovelLog.i("Processed Scan result for peripheral")
                    BelnovelLog.d(it.toString())
                }
    }

    /**
     * Creates an Observable for tracking the bluetooth client status
     */
    fun observeScanState(): Observable<RxBleClient.State> = client.observeStateChanges()
            .mergeWith(Observable.never())
            .startWith(client.state)
            .distinctUntilChanged()

    /**
     * Starts a scan for a given bluetooth device
     *
     * @param bluetoothDevice   bluetooth device to search for
     * @param peripheral bluetooth peripheral being searched for
     *
     * @return observable listening for scan results
     */
    fun scanForDevice(bluetoothDevice: RxBleDevice, peripheral: BluetoothPeripheral): Observable<PeripheralScanResult> {
        val filter = ScanFilter.Builder().setDeviceAddress(bluetoothDevice.macAddress).build()
        // observeScanState emits the current state first, then only changes, and does not complete
        // on its own. Because of switchMap, each state change disposes the running scan, and each
        // return to READY starts a fresh one.
        return observeScanState().switchMap {
            when (it) {
                // Results are not matched against peripheral here. Every result that passes the
                // address filter is wrapped with the given peripheral.
                RxBleClient.State.READY -> client.scanBleDevices(foregroundScanSettings, filter)
                // The when covers every client state, turning each non-ready state into a
                // BelnovelBluetoothException carrying the matching BluetoothError.
                RxBleClient.State.LOCATION_SERVICES_NOT_ENABLED -> Observable.error(BelnovelBluetoothException(LocationIsOff))
                RxBleClient.State.BLUETOOTH_NOT_AVAILABLE, RxBleClient.State.BLUETOOTH_NOT_ENABLED -> Observable.error(BelnovelBluetoothException(BluetoothTurnedOff))
                RxBleClient.State.LOCATION_PERMISSION_NOT_GRANTED -> Observable.error(BelnovelBluetoothException(InvalidPermissions))
            }
        }.map { PeripheralScanResult(peripheral, it.bleDevice, it.scanRecord, it.callbackType, it.timestampNanos) }
        .doOnNext {
            BelnovelLog.i("Processed Scan result for peripheral")
            BelnovelLog.d(it.toString())
        }
    }

    /**
     * Scans in the background for any of the peripherals.
     */
    fun scanInBackground(peripherals: Collection<BluetoothPeripheral>): Observable<PeripheralScanResult> = observeScanState()
            .switchMap {
                when (it) {
                    RxBleClient.State.READY -> createScanObservable(backgroundScanSettings, peripherals)
                    // Only an unavailable adapter ends the background stream with an error.
                    // Disabled Bluetooth, location off or a missing permission yield never(), so
                    // the scan idles until the state becomes READY again.
                    RxBleClient.State.BLUETOOTH_NOT_AVAILABLE -> Observable.error(BluetoothStateException(it))
                    else -> Observable.never()
                }
            }

    fun createScanObservable(peripherals: Collection<BluetoothPeripheral>): Observable<PeripheralScanResult> {
        // Only the scan mode is set here, so the callback type stays at the builder's default
        // instead of the presets' all-matches setting.
        val scanSettings = ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_BALANCED).build()
        return createScanObservable(scanSettings, peripherals)
    }

    /**
     * Scans in the foreground for any of the peripherals.
     */
    fun scanInForeground(peripheral: BluetoothPeripheral): Observable<PeripheralScanResult> = observeScanState()
            .switchMap {
                when (it) {
                    // Each result's timestamp is then stored in lastSeenTimes. The timeout fails
                    // the stream with a TimeoutException if no result arrives within
                    // connectionTimeoutInterval seconds of subscribing or of the previous result.
                    // For example, with an interval of 30, a device silent for 31 seconds ends the
                    // scan.
                    RxBleClient.State.READY -> createScanObservable(foregroundScanSettings, setOf(peripheral))
                    RxBleClient.State.LOCATION_SERVICES_NOT_ENABLED -> Observable.error(BelnovelBluetoothException(LocationIsOff))
                    RxBleClient.State.BLUETOOTH_NOT_AVAILABLE, RxBleClient.State.BLUETOOTH_NOT_ENABLED -> Observable.error(BelnovelBluetoothException(BluetoothTurnedOff))
                    RxBleClient.State.LOCATION_PERMISSION_NOT_GRANTED -> Observable.error(BelnovelBluetoothException(InvalidPermissions))
                }
            }
            .doOnNext { lastSeenTimes[it.device.macAddress] = it.timestampNanos }
            .timeout(peripheral.connectionTimeoutInterval.toLong(), TimeUnit.SECONDS)

}
