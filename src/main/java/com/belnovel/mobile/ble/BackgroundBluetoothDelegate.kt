/*
 * Streams background BLE scan results for the stored passive peripherals and the monitored device
 * addresses. Those two state flows together build the native scan filters, and each change to them
 * restarts the underlying scan. Results are turned into peripheral results and then dropped while
 * a foreground scan is active, while a request for that address is in flight, or within 15 seconds
 * of its last completed request. Calls to onRequestStart and onRequestComplete should be paired so
 * that an address leaves currentDevices and gets a timestamp.
 */
package com.belnovel.mobile.ble

import android.bluetooth.le.ScanFilter
import android.os.Handler
import android.os.Looper
import com.polidea.rxandroidble2.scan.ScanResult
import java.time.Instant
import java.util.NoSuchElementException
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch

class BackgroundBluetoothDelegate internal constructor(
    internal val backgroundScanner: RxBackgroundPeripheralScanner
) {
    /**
     * Seeded from shared prefs, and onPeripheralsChanged updates both together.
     */
    private val _peripherals = MutableStateFlow(BLESharedPrefsManager.getPassivePeripherals())
    /**
     * Starts in background mode, so results flow until a foreground scan starts.
     */
    internal val isBackground = AtomicBoolean(true)
    private val backgroundDevices = MutableStateFlow(BLESharedPrefsManager.getMonitoredDevices())
    /**
     * Every change to either flow recomputes the list. For example, two peripherals and one
     * monitored address give three filters.
     */
    private val scanFilters: Flow<List<ScanFilter>> = _peripherals.map { peripherals ->
        peripherals.map { peripheral ->
            with(PeripheralScanHelper) { peripheral.toScanFilterBuilder().build().toNative() }
        }
    }.combine(backgroundDevices) { peripheralScanFilters, monitoredDevices ->
        peripheralScanFilters.plus(monitoredDevices.map { address ->
            ScanFilter.Builder().setDeviceAddress(address).build()
        })
    }
    /**
     * Addresses with a request in progress. Scan results for them are suppressed.
     */
    internal var currentDevices: MutableSet<String> = mutableSetOf()
    /**
     * Epoch millis of each address's last completed request, used for the 15 second cooldown
     * below.
     */
    internal val lastReadAttemptTimes: MutableMap<String, Long> = mutableMapOf()

    /**
     * Known devices narrowed to those whose address is in the monitored set.
     */
    fun getMonitoredDevices() = BLESharedPrefsManager.getKnownDevices().filter {
        backgroundDevices.value.contains(it.key)
    }

    val peripherals: Set<BluetoothPeripheral>
        get() = _peripherals.value

    @Throws(BelnovelBluetoothException::class)
    fun onBackgroundMonitorRequest(request: MonitorDeviceRequest) {
        // Disabling always removes the address from prefs. The live set shrinks only if the
        // address is still a known device.
        if (!request.enable) {
            BLESharedPrefsManager.removeMonitoredDevice(request.device.address)
            if (BLESharedPrefsManager.getKnownDevices()[request.device.address] != null) {
                backgroundDevices.value -= request.device.address
            }
        } else {
            // Enabling requires a known device. Otherwise it throws and changes neither prefs nor
            // the flow.
            if (BLESharedPrefsManager.getKnownDevices().containsKey(request.device.address)) {
                BLESharedPrefsManager.addMonitoredDevice(request.device.address)
                backgroundDevices.value += request.device.address
            } else {
                throw BelnovelBluetoothException(
                    error = BluetoothError.Cancelled,
                    throwable = NoSuchElementException("Device not associated with a BluetoothPeripheral. Please pair or read from the device first")
                )
            }
        }

    }

    fun onForegroundScanStart() {
        // Only flips when in background mode, so repeated calls have no further effect.
        isBackground.compareAndSet(true, false)
    }

    fun onForegroundScanStop() {
        // The reset runs on the main thread five seconds later.
        Handler(Looper.getMainLooper()).postDelayed({
            // return to background mode 5 seconds after the foreground scan stops
            isBackground.compareAndSet(false, true)
        }, 5_000)
    }

    fun onPeripheralsChanged(peripherals: Set<BluetoothPeripheral>) {
        BLESharedPrefsManager.setPassivePeripherals(peripherals)
        _peripherals.value = peripherals
    }

    fun onRequestComplete(address: String, timeInMillis: Long = System.currentTimeMillis()) {
        currentDevices.remove(address)
        lastReadAttemptTimes[address] = timeInMillis
    }

    fun onRequestStart(address: String) {
        currentDevices.add(address)
    }

    fun scanResults(): Flow<PeripheralScanResult> {
        // transformLatest cancels the previous callbackFlow when filters change. Its awaitClose
        // then disposes the old subscription before a scan with the new filters begins.
        return scanFilters.transformLatest { filters ->
            emitAll(callbackFlow<ScanResult> {
                val scanner = backgroundScanner.backgroundScanResults()
                // setup background scanning
                val scanSub =
                    scanner.doOnSubscribe { backgroundScanner.scanInBackground(filters) }.subscribe(
                        { scanResult -> launch { send(scanResult) } },
                        {
                            throw CancellationException("Cancelled background scanning", it)
                        })
                awaitClose {
                    scanSub.dispose()
                }
            })
        }.mapNotNull { scanResult ->
            PeripheralScanHelper.mapToPeripheralResult(scanResult, this.peripherals)
        }
            .filter {
                if (it.peripheral.peripheralID != 39) {
                    true
                } else {
                    // only pass advertisements whose 0x181D service data carries the paired user index
                    it.peripheral.getSessionData(it.device.macAddress)
                        ?.let { sessionData ->
                            val index = sessionData["pairedUserIndex"] as Int? ?: return@filter false

                            // For example, with index 2 the result passes if any service data byte
                            // equals 2.
                            it.scanRecord.getServiceData(CompatBluetoothUuid.getParcelUUIDfrom16BitCode("181D"))
                                ?.any { byte -> byte == index.toByte() }
                                ?: false
                        } ?: false
                }
            }
            .filter { isBackground.get() }
            .filter { !currentDevices.contains(it.device.macAddress) }
            .filter {
                // If the last completion was at t, a result at t+10s is dropped and one at t+16s
                // passes. An address that has never completed a request uses 0 and always passes.
                val lastTime = lastReadAttemptTimes[it.device.macAddress]
                Instant.ofEpochMilli(lastTime ?: 0)
                    .isBefore(Instant.now().minusSeconds(15))
            }
    }
}
