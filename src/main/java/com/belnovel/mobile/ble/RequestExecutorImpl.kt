/*
 * Turns each BluetoothRequest into a suspending call: a scan bridges an Rx Single into a
 * cancellable coroutine, while pairing, reading and monitoring run inline. Pair and read requests
 * choose a controller class from the peripheral ID, suspend until it finishes, convert its
 * measurements into records sorted newest first, and store the device as known. Each path calls
 * onStart before work and onCompleted with null on success or with the failure. Pair and read
 * bracket their work with backgroundDelegate onRequestStart and onRequestComplete on the device
 * address. Failures leave as BelnovelBluetoothException, except non-Bluetooth exceptions raised by
 * a monitor request.
 */
package com.belnovel.mobile.ble

import com.belnovel.common.BelnovelLog
import com.belnovel.mobile.InvalidUserException
import com.belnovel.mobile.Peripheral
import com.belnovel.mobile.User

import io.reactivex.Single
import io.reactivex.functions.Function

import java.util.concurrent.TimeoutException

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Runs each BluetoothRequest according to its subtype. Pair and read pick a controller by
 * peripheral ID, report through onStart and onCompleted, and rethrow every failure as a
 * BelnovelBluetoothException.
 */
internal class RequestExecutorImpl(private val module: RxBluetoothModule) : RequestExecutor {

    /**
     * Each branch casts its result to T unchecked; the branch builds the result type that matches
     * its request subtype.
     */
    @Suppress("UNCHECKED_CAST")
    @Throws(BelnovelBluetoothException::class)
    override suspend fun <T : BluetoothResult> enqueue(request: BluetoothRequest<T>): T {
        // For a scan, firstOrError takes the first advertisement whose peripheral ID matches the
        // request and that also passes ScanPredicateFilter. If the scan stream ends first, the
        // Single fails with NoSuchElementException, which becomes CommunicationFailure.
        // Subscribing fires onStart, a log line and onForegroundScanStart. The doFinally steps end
        // the foreground scan state and log on success, error or disposal.
        return when (request) {
            is ScanRequest -> suspendCancellableCoroutine<T> { continuation ->
                val disposable = module.peripheralScanner.scanInForeground(request.peripheral)
                    .map { ScanResultToBluetoothResult(it) as BluetoothScanResult }
                    .filter { it.peripheral.getPeripheralID() == request.peripheral.getPeripheralID() }
                    .filter { ScanPredicateFilter(request)(it) }
                    .firstOrError()
                    .doOnSubscribe { request.onStart?.onStart() }
                    .doOnSubscribe { BelnovelLog.d("ScanRequest started with peripheral ${request.peripheral.getPeripheralID()}") }
                    .doOnSubscribe { module.backgroundDelegate.onForegroundScanStart() }
                    .doOnEvent { _, error ->
                        request.onCompleted?.onComplete(error?.let {
                            // A non-Bluetooth error is wrapped here for onCompleted, and
                            // onErrorResumeNext below applies the same mapping for the coroutine.
                            // The two therefore get the same kind of exception, but as two
                            // separate instances.
                            it as? BelnovelBluetoothException ?: BelnovelBluetoothException(BluetoothError.CommunicationFailure, exception = it)
                        })
                    }
                    .doFinally { module.backgroundDelegate.onForegroundScanStop() }
                    .onErrorResumeNext(Function<Throwable, Single<BluetoothScanResult>> { error ->
                        Single.error(error as? BelnovelBluetoothException ?: BelnovelBluetoothException(BluetoothError.CommunicationFailure, exception = error))
                    })
                    .doFinally { BelnovelLog.d("ScanRequest completed with peripheral ${request.peripheral.getPeripheralID()}") }
                    .subscribe({ continuation.resume(it as T) }, { continuation.resumeWithException(it) })
                // Cancelling the coroutine disposes the subscription, which stops the scan and
                // runs both doFinally actions. doOnEvent does not fire on disposal, so onCompleted
                // is not called for a cancelled scan.
                continuation.invokeOnCancellation { disposable.dispose() }
            }
            is PairRequest -> try {
                BelnovelLog.d("PairRequest started with peripheral ${request.peripheral.getPeripheralID()} and device ${request.device.address}")
                request.onStart?.onStart()

                // Marks the start of work on this address for the background delegate; the finally
                // block calls onRequestComplete for the same address on every exit.
                module.backgroundDelegate.onRequestStart(request.device.address)
                // OS bonding, when the peripheral requires it, happens before any controller is
                // created. A bonding failure reaches the catch as PairingFailure unless it is
                // already a BelnovelBluetoothException or a TimeoutException.
                if (request.peripheral.requiresOSPairing) {
                    request.device.pairWithOS(module.context)
                }

                // Each ID list maps to one controller class, and IDs not listed fall back to the
                // generic SIG pairing controller. The pair and read tables are independent, so one
                // ID can use different classes in each; for example, 14 pairs with one class and
                // reads with another.
                val pairingController = when (request.peripheral.getPeripheralID()) {
                    2, 14, 31, 50 -> ADPairingController(module.bluetoothClient.getBleDevice(request.device.address), request.peripheral)
                    15, 38 -> TrueMetrixPairingController(module.bluetoothClient.getBleDevice(request.device.address), request.peripheral)
                    21, 22, 36, 37, 40 -> RxBleWelchAllynPairingController(module.bluetoothClient.getBleDevice(request.device.address), request.peripheral)
                    23, 29, 30, 48 -> RocheRxAccuCheckScanningController(module.bluetoothClient.getBleDevice(request.device.address), request.peripheral)
                    24, 34, 42, 47 -> RxBleOmronBPController(module.bluetoothClient.getBleDevice(request.device.address), request.peripheral)
                    27 -> RxBleOmronScaleController(module.bluetoothClient.getBleDevice(request.device.address), request.peripheral)
                    32 -> RxBleAgamatrixPairingController(module.context, module.bluetoothClient.getBleDevice(request.device.address), request.peripheral)
                    // Same class as ID 32, with an extra license file name argument.
                    33 -> RxBleAgamatrixPairingController(module.context, module.bluetoothClient.getBleDevice(request.device.address), request.peripheral, "cvs_advanced.license")
                    35 -> RxBleMicrolifeBPReadingController(module.bluetoothClient.getBleDevice(request.device.address), request.peripheral)
                    39, 41 -> RxBuererScalePairingController(module.bluetoothClient.getBleDevice(request.device.address), request.peripheral)
                    43, 46 -> RxReliOnGlucosePairingController(module.bluetoothClient.getBleDevice(request.device.address), request.peripheral)
                    // scanRecord is forced non-null for this ID; a missing record throws
                    // NullPointerException, which the catch reports as PairingFailure.
                    44 -> Zewa21300V2ScalePairingController(module.bluetoothClient.getBleDevice(request.device.address), request.peripheral, request.scanRecord!!)
                    else -> RxBluetoothSIGPairingController<Measurement>(module.bluetoothClient.getBleDevice(request.device.address), request.peripheral)
                }
                // Suspends until the controller finishes; a result that is not a
                // BluetoothControllerResult fails the cast and is reported as PairingFailure.
                val result = pairingController.suspend() as BluetoothControllerResult<*>

                // Records are built from the device, peripheral and metadata the controller
                // returned, then sorted so the newest activityDate comes first.
                PairResult(request.device, request.peripheral, result.measurements.map {
                    it.toRecord(result.bluetoothDevice, result.bluetoothPeripheral, result.metadata)
                }.sortedByDescending { it.activityDate }).also {
                    // The device is saved as known before onCompleted(null) is called. An
                    // exception from saving is therefore reported through the catch, not as
                    // success.
                    BLESharedPrefsManager.addKnownDevice(it.device.address, it.peripheral)
                    request.onCompleted?.onComplete(null)
                } as T
            } catch (e: Throwable) {
                // A BelnovelBluetoothException is kept as is, and a TimeoutException becomes
                // ConnectionTimeout. Any other failure during pairing, including a failed result
                // cast, becomes PairingFailure.
                val belnovelException = when (e) {
                    is BelnovelBluetoothException -> e
                    is TimeoutException -> BelnovelBluetoothException(BluetoothError.ConnectionTimeout, exception = e)
                    else -> BelnovelBluetoothException(BluetoothError.PairingFailure, exception = e)
                }
                // onCompleted receives the same instance that is rethrown below.
                request.onCompleted?.onComplete(belnovelException)
                throw belnovelException
            } finally {
                // Runs after success and failure alike, so it matches onRequestStart even when the
                // controller threw.
                module.backgroundDelegate.onRequestComplete(request.device.address)
                BelnovelLog.d("PairRequest completed with peripheral ${request.peripheral.getPeripheralID()} and device ${request.device.address}")
            }
            is ReadRequest -> try {
                BelnovelLog.d("ReadRequest started with peripheral ${request.peripheral.getPeripheralID()} and device ${request.device.address}")
                request.onStart?.onStart()
                module.backgroundDelegate.onRequestStart(request.device.address)

                // Read controllers are picked by peripheral ID; IDs not listed fall through to a
                // choice by peripheral type below.
                val result = when (request.peripheral.getPeripheralID()) {
                    3 -> PyleBPReadingController(module.bluetoothClient.getBleDevice(request.device.address), request.peripheral).suspend()
                    11 -> PyleScaleReadingController(module.bluetoothClient.getBleDevice(request.device.address), request.peripheral).suspend()
                    13 -> RxNoninReadingController(module.context, module.bluetoothClient.getBleDevice(request.device.address), request.peripheral).suspend()
                    14 -> ADScaleReadingController(module.bluetoothClient.getBleDevice(request.device.address), request.peripheral).suspend()
                    15, 38 -> TrueMetrixReadingController(module.bluetoothClient.getBleDevice(request.device.address), request.peripheral).suspend()
                    // Both IDs share one controller class, told apart by the scale config the
                    // factory returns for the ID; this controller is also given the peripheral
                    // scanner.
                    16, 17 -> RxScaleAdvertisedController(
                        module.peripheralScanner,
                        module.bluetoothClient.getBleDevice(request.device.address),
                        request.peripheral,
                        RxScaleAdvertisedConfigFactory.getScaleConfig(request.peripheral.getPeripheralID())
                    ).suspend()
                    18 -> RxForacareThermometerReadingController(module.bluetoothClient.getBleDevice(request.device.address), request.peripheral).suspend()
                    21 -> RxBleWelchAllynScaleReadingController(module.bluetoothClient.getBleDevice(request.device.address), request.peripheral).suspend()
                    22, 40 -> RxBleWelchAllynBPReadingController(module.bluetoothClient.getBleDevice(request.device.address), request.peripheral).suspend()
                    24, 34, 42, 47 -> RxBleOmronBPController(module.bluetoothClient.getBleDevice(request.device.address), request.peripheral).suspend()
                    25 -> ChoiceMmedSPO2ReadingController(module.bluetoothClient.getBleDevice(request.device.address), request.peripheral).suspend()
                    26 -> ChoiceMMedScaleReadingController(module.bluetoothClient.getBleDevice(request.device.address), request.peripheral).suspend()
                    27 -> RxBleOmronScaleController(module.bluetoothClient.getBleDevice(request.device.address), request.peripheral).suspend()
                    32 -> RxBleAgamatrixReadingController(module.context, module.bluetoothClient.getBleDevice(request.device.address), request.peripheral).suspend()
                    33 -> RxBleAgamatrixReadingController(module.context, module.bluetoothClient.getBleDevice(request.device.address), request.peripheral, "cvs_advanced.license").suspend()
                    35 -> RxBleMicrolifeBPReadingController(module.bluetoothClient.getBleDevice(request.device.address), request.peripheral).suspend()
                    36 -> ZewaScaleReadingController(module.bluetoothClient.getBleDevice(request.device.address), request.peripheral).suspend()
                    37 -> RxZewaPulseOxReadingController(module.bluetoothClient.getBleDevice(request.device.address), request.peripheral).suspend()
                    39, 41 -> RxBuererScaleReadingController(module.bluetoothClient.getBleDevice(request.device.address), request.peripheral).suspend()
                    43 -> RxReliOnGlucoseReadingController(module.bluetoothClient.getBleDevice(request.device.address), request.peripheral).suspend()
                    44 -> Zewa21300V2ScaleReadingController(module.bluetoothClient.getBleDevice(request.device.address), request.peripheral).suspend()
                    51 -> {
                        // The device needs the encryption key the user stored for it
                        val encryptionKey = request.peripheral.getSessionData(request.device.address)?.get("UserDefinedEncryptionKey") as String?
                        encryptionKey?.getOrNull(0)?.let {
                            // getOrNull(0) is non-null only for a non-empty key, so a missing
                            // entry and an empty string both end in InvalidUserStoredData without
                            // reaching the controller. A stored value that is not a String fails
                            // the cast above and becomes CommunicationFailure.
                            CoaguChekReadingController(module.bluetoothClient.getBleDevice(request.device.address), request.peripheral, encryptionKey).suspend()
                        } ?: throw BelnovelBluetoothException(BluetoothError.InvalidUserStoredData, "No Encryption Key available for device")
                    }
                    52 -> RxZewaThermometerReadingController(module.bluetoothClient.getBleDevice(request.device.address), request.peripheral).suspend()
                    53 -> ADPulseOxRealTimeController(module.bluetoothClient.getBleDevice(request.device.address), request.peripheral).suspend()
                    // Peripherals without a dedicated controller use the Bluetooth SIG profile for their type
                    else -> when (request.peripheral.type) {
                        // Peripheral types outside this list throw UnsupportedOperationException,
                        // which the catch reports as CommunicationFailure.
                        Peripheral.PeripheralType.Thermometer -> RxBluetoothSIGThermometerController(module.bluetoothClient.getBleDevice(request.device.address), request.peripheral).suspend()
                        Peripheral.PeripheralType.BloodPressure -> RxBluetoothSIGBloodPressureController(module.bluetoothClient.getBleDevice(request.device.address), request.peripheral).suspend()
                        Peripheral.PeripheralType.GlucoseMeter -> RxBluetoothSIGBloodGlucoseController(module.bluetoothClient.getBleDevice(request.device.address), request.peripheral).suspend()
                        Peripheral.PeripheralType.WeightScale -> RxBluetoothSIGWeightScaleController(module.bluetoothClient.getBleDevice(request.device.address), request.peripheral).suspend()
                        Peripheral.PeripheralType.PulseOximeter -> RxBluetoothSIGPulseOxController(module.bluetoothClient.getBleDevice(request.device.address), request.peripheral).suspend()
                        Peripheral.PeripheralType.HeartRate -> RxHeartRateReadingController(module.bluetoothClient.getBleDevice(request.device.address), request.peripheral).suspend()
                        else -> throw UnsupportedOperationException()
                    }
                } as BluetoothControllerResult

                // An empty measurement list counts as a failed read. NoReading goes to onCompleted
                // and is rethrown, and the device is not saved as known.
                if (result.measurements.isEmpty()) {
                    throw BelnovelBluetoothException(BluetoothError.NoReading)
                }

                // Unlike pairing, records get their device by looking up the address in
                // bluetoothClient again, not from the controller result; they are also sorted
                // newest first.
                ReadResult(request.device, request.peripheral, result.measurements.map {
                    it.toRecord(module.bluetoothClient.getBleDevice(request.device.address), request.peripheral, result.metadata)
                }.sortedByDescending { it.activityDate }).also {
                    BLESharedPrefsManager.addKnownDevice(it.device.address, it.peripheral)
                    request.onCompleted?.onComplete(null)
                } as T
            } catch (e: Throwable) {
                // Same mapping as pairing, except that the fallback error is CommunicationFailure
                // instead of PairingFailure.
                val belnovelException = when (e) {
                    is BelnovelBluetoothException -> e
                    is TimeoutException -> BelnovelBluetoothException(BluetoothError.ConnectionTimeout, exception = e)
                    else -> BelnovelBluetoothException(BluetoothError.CommunicationFailure, exception = e)
                }
                request.onCompleted?.onComplete(belnovelException)
                throw belnovelException
            } finally {
                // Always calls onRequestComplete for the address registered with onRequestStart,
                // whatever the outcome.
                module.backgroundDelegate.onRequestComplete(request.device.address)
                BelnovelLog.d("ReadRequest completed with peripheral ${request.peripheral.getPeripheralID()} and device ${request.device.address}")
            }
            is MonitorDeviceRequest -> {
                BelnovelLog.d("MonitorDeviceRequest started with device ${request.device.address}")

                // Only BelnovelBluetoothException is reported to onCompleted here. Other exceptions
                // propagate without a callback.
                try {
                    request.onStart?.onStart()
                    // Only enabling monitoring is blocked for the default user; a request with
                    // enable false goes ahead for any user.
                    if (request.enable && module.session.user == User.DEFAULT_USER) {
                        throw BelnovelBluetoothException(BluetoothError.NoUser, exception = InvalidUserException("Default user cannot perform this action"))
                    }

                    // There is no onRequestStart or onRequestComplete bracket here; the whole
                    // request object is handed to the background delegate.
                    module.backgroundDelegate.onBackgroundMonitorRequest(request)

                    MonitorDeviceResult(request.device, request.enable).also {
                        request.onCompleted?.onComplete(null)
                        // The completion log is written only on success; a failed monitor request
                        // logs just its start.
                        BelnovelLog.d("MonitorDeviceRequest completed with device ${request.device.address}")
                    } as T
                } catch (e: BelnovelBluetoothException) {
                    request.onCompleted?.onComplete(e)
                    throw e
                }
            }
        }
    }
}
