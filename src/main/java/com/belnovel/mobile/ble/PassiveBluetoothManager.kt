package com.belnovel.mobile.ble

import android.bluetooth.BluetoothDevice
import android.content.Context
import com.belnovel.common.BelnovelLog
import com.belnovel.common.WeakReferenceDelegate
import com.belnovel.mobile.Session
import com.belnovel.mobile.User
import com.belnovel.mobile.record.Record
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * A [PassiveBluetoothManager] is responsible for managing connection with a [BluetoothPeripheral] in the "passive" way.
 *
 * This means that a [BluetoothPeripheral] must be registered with this class using the [passivePeripherals] property.
 * Once that happens, the process of monitoring starts: discovered peripherals are read in the background and the
 * gathered records are submitted to the [Session].
 */
class PassiveBluetoothManager private constructor(
    context: Context,
    private val bluetoothComponent: BluetoothComponent,
    private val session: Session = Session.getInstance(context),
    scope: CoroutineScope = CoroutineScope(SupervisorJob() + BluetoothDispatchers.bluetooth)

) {
    interface BluetoothListener {

        /**
         * This method is invoked on the main thread while starting a scan in the background for a given set of
         * [BluetoothPeripheral]
         *
         * @param bluetoothPeripherals The set of passive peripherals
         */
        fun onBackgroundScanStart(bluetoothPeripherals: Set<BluetoothPeripheral>)

        /**
         * This method is invoked on the main thread while stopping a scan in the background
         */
        fun onBackgroundScanStop()

        /**
         * This method is invoked on the main thread when one of the active peripherals is discovered while scanning
         * in the background.
         *
         * @param bluetoothPeripheral The [BluetoothPeripheral] that was discovered
         * @param bluetoothDevice The actual [BluetoothDevice] that was discovered
         */
        fun onPeripheralDiscovered(bluetoothPeripheral: BluetoothPeripheral, bluetoothDevice: BluetoothDevice)

        /**
         * This function will be invoked on the main thread after a background read succeeds. The [records]
         * parameter represents the actual data received.
         *
         * @param bluetoothPeripheral The [BluetoothPeripheral] that this information came from
         * @param bluetoothDevice The [BluetoothDevice] that was read
         * @param records The [List] of [Record] returned from the device
         */
        fun onSuccess(
            bluetoothPeripheral: BluetoothPeripheral,
            bluetoothDevice: BluetoothDevice,
            records: List<Record>
        )

        /**
         * This function will be invoked on the main thread when there is a failure while performing a background
         * read.
         *
         * @param bluetoothPeripheral The [BluetoothPeripheral] that this information came from
         * @param bluetoothDevice The [BluetoothDevice] that was read
         * @param error The [BluetoothError] that occured
         */
        fun onFail(bluetoothPeripheral: BluetoothPeripheral, bluetoothDevice: BluetoothDevice, error: BluetoothError)
    }

    /**
     * Listener notified of background scanning and reading events. It is only weakly referenced.
     */
    var bluetoothListener: BluetoothListener? by WeakReferenceDelegate()

    /**
     * Child supervisor of the outer scope's job: cancelling the outer scope also cancels reads,
     * but cancelling this scope's children stops only in-flight reads, never the scan collection,
     * and one failed read does not cancel the others.
     */
    private val readingScope = CoroutineScope(SupervisorJob(scope.coroutineContext[Job]))

    /**
     * A [Flow] of background [PeripheralScanResult] items that notifies the [bluetoothListener] and performs a
     * passive read for each result.
     */
    private val observable: Flow<PeripheralScanResult> by lazy {
        // Built lazily, on the first collect in init; readingScope is declared above init, so it
        // exists before collection starts.
        bluetoothComponent.backgroundDelegate
            .scanResults()
            .onEach {

                BelnovelLog.i("Peripheral Discovered while scanning in the background")
                BelnovelLog.d(it.toString())

                // Listener callbacks switch to Main to keep the interface's main-thread contract;
                // the listener is weakly held, so it may already be null.
                withContext(Dispatchers.Main) {
                    bluetoothListener?.onPeripheralDiscovered(
                        it.peripheral,
                        it.device.bluetoothDevice
                    )
                }
            }
            .onStart {
                BelnovelLog.i("Starting Background Scanning")
                withContext(Dispatchers.Main) {
                    // Reports the peripheral set as it is when collection starts; later changes
                    // through passivePeripherals are not reported here.
                    bluetoothListener?.onBackgroundScanStart(bluetoothComponent.backgroundDelegate.peripherals)
                }
            }
            .onCompletion {
                BelnovelLog.i("Stopped Background Scanning")
                withContext(Dispatchers.Main) {
                    bluetoothListener?.onBackgroundScanStop()
                }
            }
            .onEach {

                // This onEach comes after the discovery one, so onPeripheralDiscovered always
                // fires before the read for the same result begins.
                BelnovelLog.i("Attempting read with peripheral ${it.peripheral.peripheralID} with device: ${it.device.macAddress}")

                try {
                    // Running under readingScope's job makes this read a child of it, so
                    // onForegroundOperationStart can cancel it while scanning goes on.
                    withContext(readingScope.coroutineContext) {
                        val request = ReadRequest(it.device.bluetoothDevice, it.peripheral)
                        val result = bluetoothComponent.requestExecutor
                            .enqueue(request = request)
                        BelnovelLog.i("Collected ${result.gatheredRecords.size} records for peripheral: ${result.peripheral.peripheralID}")

                        // Records are submitted before onSuccess; if submitting throws, the
                        // listener gets onFail instead of onSuccess.
                        session.submitRecords(result.gatheredRecords)

                        withContext(Dispatchers.Main) {
                            bluetoothListener?.onSuccess(result.peripheral, result.device, result.gatheredRecords)
                        }
                    }
                } catch (err: Throwable) {

                    // Catching Throwable, including cancellation, keeps one failed or cancelled
                    // read from ending the flow, so later scan results are still read.
                    BelnovelLog.i("Passive Read failed")
                    BelnovelLog.e(err)

                    withContext(Dispatchers.Main) {
                        // A BelnovelBluetoothException keeps its own error; a cancellation maps to
                        // Cancelled; anything else maps to CommunicationFailure.
                        if (err is BelnovelBluetoothException) {
                            bluetoothListener?.onFail(
                                it.peripheral,
                                it.device.bluetoothDevice,
                                err.error
                            )
                        } else if (err is CancellationException) {
                            bluetoothListener?.onFail(
                                it.peripheral,
                                it.device.bluetoothDevice,
                                BluetoothError.Cancelled
                            )
                        } else {
                            bluetoothListener?.onFail(
                                it.peripheral,
                                it.device.bluetoothDevice,
                                BluetoothError.CommunicationFailure
                            )
                        }
                    }
                }

            }

    }

    init {
        scope
            .launch {
                // All work happens in the onEach and onStart/onCompletion stages; collecting only
                // drives the flow until the outer scope is cancelled.
                observable.collect {
                    BelnovelLog.i("Passive Bluetooth Peripheral Scan")
                }
            }
    }

    /**
     * A [Map] containing the [BluetoothDevice] address (MAC address) as key and the supported [BluetoothPeripheral] as
     * value
     *
     * @return [Map] conataining monitored peripherals.
     */
    val monitoredDevices: Map<String, BluetoothPeripheral>
        get() = bluetoothComponent.backgroundDelegate.getMonitoredDevices()

    /**
     * A [BluetoothPeripheral] must be registered with this class using the [passivePeripherals] property. Once that
     * happens, the process of monitoring starts. The default user cannot change this set.
     */
    var passivePeripherals: Set<BluetoothPeripheral>
        get() = bluetoothComponent.backgroundDelegate.peripherals
        set(value) {
            // For the default user, the new set is dropped with only a warning; the getter keeps
            // returning the old set.
            if (User.DEFAULT_USER == session.user) {
                BelnovelLog.w("Default user cannot perform this action")
                return
            }

            bluetoothComponent
                .backgroundDelegate
                .onPeripheralsChanged(value)
        }

    /**
     * The delegate is told first, then in-flight background reads are cancelled; each reports
     * onFail with Cancelled.
     */
    internal fun onForegroundOperationStart() {
        bluetoothComponent.backgroundDelegate.onForegroundScanStart()
        val exception =
            CancellationException("Foreground operation starting. Cancelling all background readings")
        readingScope.coroutineContext.cancelChildren(cause = exception)
    }

    internal fun onForegroundOperationStopped() {
        bluetoothComponent.backgroundDelegate.onForegroundScanStop()
    }

    companion object {

        /**
         * Volatile so the unlocked first read in getInstance sees a fully built instance published
         * by another thread.
         */
        @Volatile
        private var instance: PassiveBluetoothManager? = null

        /**
         * @return A general [PassiveBluetoothManager] instance
         *
         * @deprecated Please replace with PassiveBluetoothManager.getInstance(Context)
         */
        @JvmStatic
        @Deprecated(
            message = "Please replace with PassiveBluetoothManager.getInstance(Context)",
            replaceWith = ReplaceWith("PassiveBluetoothManager.getInstance(Context)")
        )
        fun getInstance(): PassiveBluetoothManager {
            return getInstance(appContext)
        }

        /**
         * @param context The application Context
         *
         * @return A general [PassiveBluetoothManager] instance
         */
        @JvmStatic
        fun getInstance(context: Context): PassiveBluetoothManager {
            // Double-checked locking: only the first call builds the instance. Later calls return
            // it and ignore their context argument.
            return instance ?: synchronized(this) {
                var inst = instance
                if (null == inst) {
                    inst =
                        PassiveBluetoothManager(
                            context,
                            bluetoothComponent = BelnovelBluetoothInitializer.bluetoothComponent
                        )
                    instance = inst
                }
                inst
            }
        }
    }
}
