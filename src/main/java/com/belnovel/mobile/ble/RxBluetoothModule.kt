/*
 * Builds the Bluetooth component over an RxBleClient. It installs a process-wide RxJava error
 * handler, routes the BLE library's logging into the app log, and lazily creates the scanners,
 * request executor and background delegate. Supported peripherals come from a bundled JSON asset.
 * Peripherals marked disabled are included only when the licence token enables them by numeric ID.
 * When the session stops, the background peripheral set is emptied and the stored BLE data is
 * cleared.
 */
package com.belnovel.mobile.ble

import android.content.Context
import android.util.Log
import com.polidea.rxandroidble2.LogConstants
import com.polidea.rxandroidble2.LogOptions
import com.polidea.rxandroidble2.RxBleClient
import com.polidea.rxandroidble2.internal.RxBleLog
import com.belnovel.common.GsonUtil
import com.belnovel.common.BelnovelLog
import com.belnovel.mobile.Session
import com.belnovel.mobile.User
import com.belnovel.mobile.auth.LicenseManager
import com.belnovel.mobile.record.Record
import io.reactivex.plugins.RxJavaPlugins
import java.io.InputStreamReader

internal class RxBluetoothModule(
        internal val context: Context,
        override val bluetoothClient: RxBleClient,
        internal val session: Session = Session.getInstance(context),
        // Loaded on first use, so a missing licence refuses the peripherals that need it (PackageAccessException)
        // instead of the module's creation at the process start.
        private val licenseManager: Lazy<LicenseManager> = lazy { LicenseManager.getInstance(context) }
): BluetoothComponent {
    // Read and parsed only on first access, so an unreadable or malformed asset fails there rather
    // than at construction.
    private val peripherals: List<BluetoothPeripheral> by lazy {
        val reader = InputStreamReader(context.applicationContext.assets.open("json/bluetooth.json"), Charsets.UTF_8)
        reader.use { GsonUtil.instance.fromJson(it.readText(), Array<BluetoothPeripheral>::class.java).toList() }
    }

    // The same map instance goes to both scanners, so each sees the other's updates.
    private val lastSeenScanTimes = mutableMapOf<String, Long>()

    val peripheralScanner: RxBlePeripheralScanner by lazy {
        RxBlePeripheralScanner(bluetoothClient, lastSeenScanTimes)
    }

    private val backgroundScanner: BackgroundPeripheralScanner by lazy {
        BackgroundPeripheralScanner(context)
    }

    // This reuses peripheralScanner, so creating it also creates the foreground scanner.
    private val backgroundPeripheralScanner: RxBackgroundPeripheralScanner by lazy {
        RxBackgroundPeripheralScanner(bluetoothClient, peripheralScanner, backgroundScanner, lastSeenScanTimes)
    }

    override val requestExecutor: RequestExecutor by lazy {
        RequestExecutorImpl(this)
    }

    override val backgroundDelegate: BackgroundBluetoothDelegate by lazy {
        BackgroundBluetoothDelegate(backgroundPeripheralScanner)
    }

    // Example: with A enabled, B disabled with ID 7, C disabled with ID 8, and vbt.p =
    // {"7":{"enabled":true},"8":{}}, the result is A then B. C stays out because optBoolean
    // defaults to false.
    override fun getSupportedPeripherals(): List<BluetoothPeripheral> {
        val basePeripherals = peripherals.filterNot { it.isDisabled }
        val additionPeripheralsList = peripherals.filter { it.isDisabled }

        val payload = licenseManager.value.getTokenPayload()

        if(!payload.has("vbt")) return basePeripherals
        val vbtStructure = payload.getJSONObject("vbt")

        val additionPeripherals = mutableListOf<BluetoothPeripheral>()

        if(vbtStructure.has("p")) {
            val peripheralsObject = vbtStructure.getJSONObject("p")
            peripheralsObject.keys().forEach { peripheralID ->
                val asInt = peripheralID.toIntOrNull()

                if(asInt != null) {
                    val enabled = peripheralsObject.getJSONObject(peripheralID).optBoolean("enabled")
                    // Only disabled peripherals are searched, so an ID that matches an already
                    // enabled peripheral adds no duplicate.
                    val peripheral = additionPeripheralsList.firstOrNull { p -> p.peripheralID == asInt }

                    if(peripheral != null && enabled) {
                        additionPeripherals.add(peripheral)
                    }
                }
            }
        }

        return basePeripherals + additionPeripherals
    }

    init {
        // This replaces any global RxJava error handler for the whole process.
        RxJavaPlugins.setErrorHandler(errorHandler)

        RxBleLog.updateLogOptions(LogOptions.Builder()
                .setLogLevel(LogConstants.VERBOSE)
                .setLogger { level, tag, msg ->
                    BelnovelLog.setNextTag(tag.removePrefix("RxBle#"))

                    when (level) {
                        Log.VERBOSE -> BelnovelLog.v(msg)
                        Log.DEBUG -> BelnovelLog.d(msg)
                        Log.INFO -> BelnovelLog.i(msg)
                        Log.WARN -> BelnovelLog.w(msg)
                        Log.ERROR -> BelnovelLog.e(msg)
                    }
                }
                .setMacAddressLogSetting(3)
                .setUuidsLogSetting(LogConstants.VERBOSE)
                .setShouldLogAttributeValues(true)
                .build())
    }

    init {
        // Clear the background peripherals and the stored BLE data when the session stops.
        session.addSessionConnectionListener(object: Session.SessionConnectionListener {
            override fun onSessionStarted(user: User) {

            }

            override fun onSessionStopped(user: User, unsentRecords: List<Record>?) {
                // Reading backgroundDelegate here creates it and its scanners if nothing has used
                // them yet.
                backgroundDelegate.onPeripheralsChanged(emptySet())
                BLESharedPrefsManager.clear()
            }
        })
    }
}
