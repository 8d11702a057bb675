/*
 * Runs one foreground Bluetooth operation at a time: a scan for the given peripheral, followed by
 * either pairing or reading, with progress and results reported to an optional listener. Each
 * operation is a coroutine held in bluetoothRequest, which both gates new calls and is cleared by
 * the job's completion handler. PassiveBluetoothManager is told when a foreground operation starts
 * and stops. Records gathered by pair or read are sent to the session unless the listener's
 * onSuccess returns false.
 */
package com.belnovel.mobile.ble

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.Context
import com.belnovel.mobile.Session
import com.belnovel.mobile.BelnovelMobile
import com.belnovel.mobile.auth.PackageAccessException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BluetoothPeripheralController internal constructor(
    internal val session: Session,
    private val scope: CoroutineScope,
    private val bluetoothDispatcher: CoroutineDispatcher
) {

    /**
     * Holds the current operation's job; it stays set until that job's completion handler clears
     * it.
     */
    internal var bluetoothRequest: Job? = null

    /**
     * Builds a scope on a SupervisorJob so that one failed operation does not cancel the scope for
     * later ones.
     */
    @JvmOverloads
    constructor(
        scope: CoroutineScope = CoroutineScope(SupervisorJob() + BluetoothDispatchers.bluetooth)
    ) : this(Session.getInstance(appContext), scope, BluetoothDispatchers.bluetooth)

    /**
     * Cancelling makes the job complete with a CancellationException, which the completion handler
     * reports to the listener as BluetoothError.Cancelled.
     */
    fun cancel() {
        bluetoothRequest?.cancel()
    }

    /**
     * Returns false when there is no job and also once the job has finished; a job that is being
     * cancelled also counts as not active.
     */
    fun operationInProgress(): Boolean {
        return bluetoothRequest?.isActive ?: false
    }

    /**
     * Returns true when a scan-then-pair job was started, and false when another operation is
     * active or there is no session user.
     */
    fun pairPeripheral(
        peripheral: BluetoothPeripheral,
        listener: BluetoothPeripheralControllerListener?
    ): Boolean {
        if (operationInProgress()) {
            return false
        }
        // With no user, the NoUser failure is sent asynchronously through scope, so the listener
        // hears of it only after this call has returned false.
        if (session.user == null) {
            scope.launch {
                listener?.onFail(
                    this@BluetoothPeripheralController,
                    peripheral,
                    null,
                    BelnovelBluetoothException(BluetoothError.NoUser)
                )
            }
            return false
        }

        // Runs on bluetoothDispatcher. Listener callbacks are switched to Dispatchers.Main with
        // withContext, while the requests themselves stay on the Bluetooth dispatcher.
        bluetoothRequest = scope.launch(bluetoothDispatcher) {
            // Paired with onForegroundOperationStopped in the completion handler, which runs
            // however the job ends.
            PassiveBluetoothManager.getInstance(appContext).onForegroundOperationStart()

            try {
                // Only these peripheral IDs are scanned with a predicate
                val scanPredicate = when (peripheral.peripheralID) {
                    21, 22, 36, 40 -> ScanPredicate()
                    else -> null
                }
                val request = ScanRequest(peripheral, scanPredicate = scanPredicate)
                val scanResult = request.enqueue() as BluetoothScanResult
                withContext(Dispatchers.Main) {
                    listener?.onPeripheralDiscovered(
                        this@BluetoothPeripheralController,
                        scanResult.peripheral,
                        scanResult.device
                    )
                }

                try {
                    val request = PairRequest(scanResult.peripheral, scanResult.device, scanResult.advertisementData)
                    val pairResult = request.enqueue() as PairResult
                    // A missing listener yields true, so its records are submitted. A listener
                    // that returns false keeps them from the session.
                    val submitRecords = withContext(Dispatchers.Main) {
                        listener?.onSuccess(
                            this@BluetoothPeripheralController,
                            peripheral,
                            pairResult.device,
                            pairResult.gatheredRecords ?: emptyList()
                        ) ?: true
                    }
                    // The session is skipped when the pair result has no gathered records, either
                    // null or empty.
                    if (submitRecords && !pairResult.gatheredRecords.isNullOrEmpty()) {
                        session.submitRecords(pairResult.gatheredRecords)
                    }
                } catch (e: BelnovelBluetoothException) {
                    withContext(Dispatchers.Main) {
                        listener?.onFail(this@BluetoothPeripheralController, scanResult.peripheral, scanResult.device, e)
                    }
                }
            } catch (e: BelnovelBluetoothException) {
                withContext(Dispatchers.Main) {
                    listener?.onFail(this@BluetoothPeripheralController, peripheral, null, e)
                }
            }
        }.also { job ->
            job.invokeOnCompletion {
                // This handler is not switched to Dispatchers.Main, so these onFail calls run on
                // whatever thread completes the job. Any exception that is not a
                // BelnovelBluetoothException or a cancellation is reported as CommunicationFailure.
                if (it != null) {
                    if (it is BelnovelBluetoothException) {
                        listener?.onFail(this, peripheral, null, it)
                    } else if (it is CancellationException) {
                        listener?.onFail(this, peripheral, null, BelnovelBluetoothException(BluetoothError.Cancelled))
                    } else {
                        listener?.onFail(this, peripheral, null, BelnovelBluetoothException(BluetoothError.CommunicationFailure))
                    }
                }
                // The identity check guards against clearing a newer job. A cancelled job stops
                // being active before this handler runs, so another call may already have stored
                // its own job here.
                if (bluetoothRequest === job) {
                    bluetoothRequest = null
                    PassiveBluetoothManager.getInstance(appContext).onForegroundOperationStopped()
                }
            }
        }
        return true
    }

    /**
     * Follows the same scan, callback and completion flow as pairPeripheral, but sends a
     * ReadRequest after the scan instead of a PairRequest.
     */
    @Throws(PackageAccessException::class)
    fun readFromPeripheral(
        peripheral: BluetoothPeripheral,
        listener: BluetoothPeripheralControllerListener?
    ): Boolean {
        if (operationInProgress()) {
            return false
        }
        if (session.user == null) {
            scope.launch {
                listener?.onFail(
                    this@BluetoothPeripheralController,
                    peripheral,
                    null,
                    BelnovelBluetoothException(BluetoothError.NoUser)
                )
            }
            return false
        }

        bluetoothRequest = scope.launch(bluetoothDispatcher) {
            PassiveBluetoothManager.getInstance(appContext).onForegroundOperationStart()

            try {
                // Only these peripheral IDs are scanned with a predicate
                val scanPredicate = when (peripheral.peripheralID) {
                    21, 22, 36, 40 -> ScanPredicate()
                    else -> null
                }
                val scanRequest = ScanRequest(peripheral, scanPredicate = scanPredicate)
                val scanResult = scanRequest.enqueue() as BluetoothScanResult
                withContext(Dispatchers.Main) {
                    listener?.onPeripheralDiscovered(this@BluetoothPeripheralController, scanResult.peripheral, scanResult.device)
                }

                try {
                    // ReadRequest takes the device first and the peripheral second, the reverse of
                    // PairRequest's argument order.
                    val readRequest = ReadRequest(scanResult.device, scanResult.peripheral, scanResult.advertisementData)
                    val readResult = readRequest.enqueue() as ReadResult
                    val submitRecords = withContext(Dispatchers.Main) {
                        listener?.onSuccess(this@BluetoothPeripheralController, peripheral, readResult.device, readResult.gatheredRecords) ?: true
                    }
                    // Unlike pairing, the read's gathered records are submitted even when the list
                    // is empty.
                    if (submitRecords) {
                        session.submitRecords(readResult.gatheredRecords)
                    }
                } catch (e: BelnovelBluetoothException) {
                    withContext(Dispatchers.Main) {
                        listener?.onFail(this@BluetoothPeripheralController, scanResult.peripheral, scanResult.device, e)
                    }
                }
            } catch (e: BelnovelBluetoothException) {
                withContext(Dispatchers.Main) {
                    listener?.onFail(this@BluetoothPeripheralController, peripheral, null, e)
                }
            }
        }.also { job ->
            job.invokeOnCompletion {
                if (it != null) {
                    if (it is BelnovelBluetoothException) {
                        listener?.onFail(this, peripheral, null, it)
                    } else if (it is CancellationException) {
                        listener?.onFail(this, peripheral, null, BelnovelBluetoothException(BluetoothError.Cancelled))
                    } else {
                        listener?.onFail(this, peripheral, null, BelnovelBluetoothException(BluetoothError.CommunicationFailure))
                    }
                }
                // Clears the slot and ends the foreground operation only if this job is still the
                // current one, as in pairPeripheral.
                if (bluetoothRequest === job) {
                    bluetoothRequest = null
                    PassiveBluetoothManager.getInstance(appContext).onForegroundOperationStopped()
                }
            }
        }
        return true
    }

    companion object {

        /**
         * Looks up the adapter through the application context, so it needs no controller
         * instance.
         */
        @JvmStatic
        fun enableBluetooth() {
            val bluetoothManager =
                BelnovelMobile.getApplicationContext().getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
            val bluetoothAdapter = bluetoothManager.adapter
            val state = bluetoothAdapter.state
            // enable is called only when the adapter is off or turning off. When it is on or
            // turning on, nothing is done.
            if (state == BluetoothAdapter.STATE_OFF || state == BluetoothAdapter.STATE_TURNING_OFF) {
                bluetoothAdapter.enable()
            }
        }
    }
}
